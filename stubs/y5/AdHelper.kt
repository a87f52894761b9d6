// Stand-in for the app's ad module (y5.AdHelper, interstitial / reward ad of the free UI): shows no
// content and reports the ad shown, then closed, on the main thread.
package y5

import android.app.Activity
import android.os.Handler
import android.os.Looper
import x5.AdListener

class AdHelper(private val activity: Activity, private val flag: Boolean, private var listener: AdListener?) {

    private val handler = Handler(Looper.getMainLooper())

    fun loadAd(userId: String, adUnitId: String, slotName: String, count: Int) {
        handler.post { listener?.onShowSuccess() }
        handler.post { listener?.onAdClose() }
    }

    fun destroy() {
        listener = null
        handler.removeCallbacksAndMessages(null)
    }
}
