// Stand-in for the app's analytics SDK start-up (the backend is not named in the code): marks
// EventTracker initialised and logs the start with the device id.
package analytics

import android.content.Context
import android.util.Log

object Analytics {
    fun init(context: Context?, oaId: String) {
        EventTracker.initialized = true
        Log.i(EventTracker.TAG, "init oaId=$oaId")
    }
}
