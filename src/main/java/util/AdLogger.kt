package util

/**
 * Log.
 */
typealias AdLogger = v6.AdLogger
