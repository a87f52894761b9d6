package utils

/**
 * Log.
 */
typealias AdLogger = v6.AdLogger
