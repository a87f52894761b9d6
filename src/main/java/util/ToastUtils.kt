package util

/**
 * Toasts.
 */
typealias ToastUtils = v6.ToastUtils
