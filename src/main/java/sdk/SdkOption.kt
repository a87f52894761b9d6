package sdk

/**
 * Release flag of the build config.
 */
typealias SdkOption = m6.ReleaseFlag
