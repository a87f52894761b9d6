package v6

/**
 * The app's key-value store.
 */
typealias AppConfig = app.config.AppConfig
