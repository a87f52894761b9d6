package util

/**
 * App start-up work.
 */
typealias AppInitializer = q6.AppInitializer
