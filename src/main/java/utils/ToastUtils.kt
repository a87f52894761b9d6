package utils

/**
 * Toasts.
 */
typealias ToastUtils = v6.ToastUtils
