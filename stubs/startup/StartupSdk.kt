// Stand-in for the app's SDK start-up on the paid main screen: the ad, attribution and task SDKs
// it would start are stand-ins that need no start, so it only logs.
package startup

import android.util.Log

object StartupSdk {
    fun init() {
        Log.i("StartupSdk", "init")
    }
}
