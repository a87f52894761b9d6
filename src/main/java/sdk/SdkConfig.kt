package sdk

/**
 * The build config the app hands to CommonApplication.
 */
typealias SdkConfig = m6.AppConfigBuilder
