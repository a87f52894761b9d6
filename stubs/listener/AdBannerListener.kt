// Stand-in for the app's ad module: banner callback, the same type as x5.AdBannerListener, since
// com.ralnodor.ad_lib.manager.AdBannerManager takes both.
package listener

typealias AdBannerListener = x5.AdBannerListener
