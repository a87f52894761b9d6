// Stand-in for the app's analytics event tracker: records each event, page view, user type and ad
// load time to the log.
package analytics

import android.content.Context
import android.util.Log

object EventTracker {
    internal const val TAG = "EventTracker"

    internal var initialized = false

    fun isInitialized(): Boolean = initialized

    fun onEvent(name: String) {
        Log.i(TAG, "event: $name")
    }

    fun onEvent(name: String, params: Map<String, Any>) {
        Log.i(TAG, "event: $name $params")
    }

    fun onPageStart(page: String) {
        Log.i(TAG, "page: $page")
    }

    fun setUserType(context: Context?, type: String) {
        Log.i(TAG, "user type: $type")
    }

    fun trackAdLoad(adId: String, adName: String, loadMs: Int) {
        Log.i(TAG, "ad load: $adId $adName ${loadMs}ms")
    }
}
