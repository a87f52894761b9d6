// Stand-in for the app's ad module: callback of com.ralnodor.ad_lib.manager.AdBannerManager.
package x5

interface AdBannerListener {
    fun onAdShow()
    fun onAdClose()
    fun onShowFail()
}
