/*
 * The setters are protected, so only subclasses such as AppConfigBuilder change the defaults: not
 * debug, not release, empty channel and name.
 */
package m6

/**
 * The app's build config, held by CommonApplication.appConfig.
 */
abstract class AppConfigBase {
    var debug: Boolean = false
        protected set
    var releaseFlag: ReleaseFlag = ReleaseFlag(false)
        protected set
    var channel: String = ""
        protected set
    var appName: String = ""
        protected set
}
