// Stand-in for the app's ad module (ads.AdManager, the ad preloader): serves no ads, so preloading
// has nothing to fetch and only logs the request.
package ads

import android.app.Activity
import android.util.Log

class AdManager private constructor() {

    fun loadAds(activity: Activity) {
        Log.i("AdManager", "loadAds: no ads to preload (${activity.javaClass.simpleName})")
    }

    companion object {
        private val instance = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
