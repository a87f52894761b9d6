// Stand-in for the app's splash ad (ads.SplashAd over the GroMore splash): shows no content and
// reports the ad shown, then dismissed, on the main thread after loadAd returns.
package ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

class SplashAd(private val activity: Activity, private var listener: AdListener?) {

    interface AdListener {
        fun onAdShow()
        fun onAdLoadFail()
        fun onAdSkip()
        fun onAdDismiss()
    }

    private val handler = Handler(Looper.getMainLooper())

    fun loadAd(userId: String, adUnitId: String, slotName: String, container: ViewGroup) {
        handler.post { listener?.onAdShow() }
        handler.post { listener?.onAdDismiss() }
    }

    fun destroy() {
        listener = null
        handler.removeCallbacksAndMessages(null)
    }
}
