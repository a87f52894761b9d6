/*
 * Callback contract for a page's title, load progress and finished URL, each paired with the
 * reporting RobustWebView.
 */
package com.ralnodor.common.webView

interface WebViewListener {
    fun onReceivedTitle(webView: RobustWebView, title: String)

    fun onProgressChanged(webView: RobustWebView, newProgress: Int)

    fun onPageFinished(webView: RobustWebView, url: String)
}
