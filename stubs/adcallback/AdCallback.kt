// Stand-in for the app's ad module: callback of adreward.AdRewardManager (reward video).
package adcallback

interface AdCallback {
    fun onShowFail()
    fun onVerify()
    fun onAdClose()
}
