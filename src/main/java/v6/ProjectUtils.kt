package v6

/**
 * The user's VIP state.
 */
typealias ProjectUtils = v6.UserManager
