// Stand-in for the app's ad module: callback of com.ralnodor.ad_lib.manager.AdBannerManager
// (listener.AdBannerListener names this same type).
package x5

interface AdBannerListener {
    fun onAdShow()
    fun onAdClose()
    fun onShowFail()
}
