package m6

/**
 * Builds the app's config. CommonApplication names the channel with setChannel; MainApplication
 * names it with setBuildType and the option with setOption.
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

    fun setOption(option: ReleaseFlag): AppConfigBuilder = setReleaseFlag(option)

    fun setChannel(channel: String): AppConfigBuilder {
        this.channel = channel
        return this
    }

    fun setBuildType(buildType: String): AppConfigBuilder = setChannel(buildType)

    fun setAppName(appName: String): AppConfigBuilder {
        this.appName = appName
        return this
    }
}
