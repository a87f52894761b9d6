package utils

/**
 * The app's key-value store.
 */
typealias AppConfig = app.config.AppConfig
