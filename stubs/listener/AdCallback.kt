// Stand-in for the app's ad module: callback of ad.AdHelper (interstitial / reward ad).
package listener

interface AdCallback {
    fun onAdFinished()
    fun onAdClose()
    fun onAdStart()
}
