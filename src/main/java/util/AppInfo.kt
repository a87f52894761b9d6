/*
 * One eagerly created instance reads the channel and the debug flag from the application's
 * appConfig on every call.
 */
package util

import com.ralnodor.common.CommonApplication

/**
 * Reads the build config the application set up (CommonApplication.appConfig).
 */
class AppInfo private constructor() {

    fun getChannel(): String = CommonApplication.instance.appConfig.channel

    /**
     * Returns the debug flag as is.
     */
    fun isAdTipsEnabled(): Boolean = CommonApplication.instance.appConfig.debug

    companion object {
        private val appInfo = AppInfo()

        @JvmStatic
        fun getInstance(): AppInfo = appInfo
    }
}
