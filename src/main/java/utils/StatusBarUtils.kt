package utils

/**
 * Status bar.
 */
typealias StatusBarUtils = util.StatusBarUtils
