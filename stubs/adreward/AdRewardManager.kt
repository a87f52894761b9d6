// Stand-in for the app's ad module (adreward.AdRewardManager, reward video): shows no content and
// reports the ad closed on the main thread; it never verifies a reward.
package adreward

import adcallback.AdCallback
import android.app.Activity
import android.os.Handler
import android.os.Looper

class AdRewardManager(private val activity: Activity, private val flag: Boolean, private var callback: AdCallback?) {

    private val handler = Handler(Looper.getMainLooper())

    fun showAd(userId: String, adUnitId: String, slotName: String) {
        handler.post { callback?.onAdClose() }
    }

    fun destroy() {
        callback = null
        handler.removeCallbacksAndMessages(null)
    }
}
