package log

/**
 * Log.
 */
typealias AdLogger = v6.AdLogger
