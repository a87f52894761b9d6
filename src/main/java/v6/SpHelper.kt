package v6

/**
 * The app's key-value store.
 */
typealias SpHelper = app.config.AppConfig
