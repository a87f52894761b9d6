package v6

/**
 * Toasts.
 */
typealias ToastHelper = v6.ToastUtils
