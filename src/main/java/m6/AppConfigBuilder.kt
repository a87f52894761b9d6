/*
 * Each setter stores its value and returns this, so calls chain, as in
 * AppConfigBuilder().setDebug(true).setChannel(x). The builder is itself the config because it
 * extends AppConfigBase.
 */
package m6

/**
 * Builds the app's config, which CommonApplication holds.
 */
class AppConfigBuilder : AppConfigBase() {

    fun setDebug(debug: Boolean): AppConfigBuilder {
        this.debug = debug
        return this
    }

    fun setReleaseFlag(releaseFlag: ReleaseFlag): AppConfigBuilder {
        this.releaseFlag = releaseFlag
        return this
    }

    fun setChannel(channel: String): AppConfigBuilder {
        this.channel = channel
        return this
    }

    fun setAppName(appName: String): AppConfigBuilder {
        this.appName = appName
        return this
    }
}
