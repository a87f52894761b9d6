/*
 * Forwards the application to WebViewCacheHolder so it can build cached views later.
 */
package com.ralnodor.common.webView

import android.app.Application

object WebViewInitTask {

    /**
     * Gives the WebView cache the application it makes its views on.
     */
    fun init(application: Application) {
        WebViewCacheHolder.init(application)
    }
}
