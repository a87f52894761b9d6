// Stand-in for the app's ad library (com.ralnodor.ad_lib, banner ads): shows no content and
// reports the banner shown, then closed, on the main thread.
package com.ralnodor.ad_lib.manager

import android.app.Activity
import android.os.Handler
import android.os.Looper
import x5.AdBannerListener

class AdBannerManager(private val activity: Activity, private var listener: AdBannerListener?) {

    private val handler = Handler(Looper.getMainLooper())

    fun load(adUnitId: String, slotName: String) {
        handler.post { listener?.onAdShow() }
        handler.post { listener?.onAdClose() }
    }

    fun loadBanner(adUnitId: String, slotName: String) {
        load(adUnitId, slotName)
    }

    fun pause() {
    }

    fun resume() {
    }

    fun destroy() {
        listener = null
        handler.removeCallbacksAndMessages(null)
    }
}
