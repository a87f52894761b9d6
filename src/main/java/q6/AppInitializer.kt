package q6

import android.app.Application

/**
 * App start-up work. The store is opened by AppConfig.init and the SDKs by the splash once the
 * user has agreed to the privacy policy, so nothing is left to do here.
 */
object AppInitializer {

    fun init(app: Application) {
    }

    fun init() {
    }
}
