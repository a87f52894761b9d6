package m6

/**
 * Whether the build is a release build.
 */
class ReleaseFlag(val value: Boolean)
