// Stand-in for the app's ad module: callback of y5.AdHelper (interstitial / reward ad).
package x5

interface AdListener {
    fun onShowSuccess()
    fun onAdClose()
    fun onAdFailed()
}
