// Stand-in for the app's ad module (ad.AdHelper, interstitial / reward ad of the paid UI): shows no
// content and reports the ad started, then closed (never finished), on the main thread.
package ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import listener.AdCallback

class AdHelper(private val activity: Activity, private val flag: Boolean, private var callback: AdCallback?) {

    private val handler = Handler(Looper.getMainLooper())

    fun showAd(userId: String, adUnitId: String, slotName: String, count: Int) {
        handler.post { callback?.onAdStart() }
        handler.post { callback?.onAdClose() }
    }

    fun destroy() {
        callback = null
        handler.removeCallbacksAndMessages(null)
    }
}
