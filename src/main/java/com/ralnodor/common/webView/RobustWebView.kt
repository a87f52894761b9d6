/*
 * Turns on JavaScript and DOM storage at construction and installs its own WebViewClient and
 * WebChromeClient. These forward page finished, title and progress to one optional
 * WebViewListener. Setting webViewClient or webChromeClient elsewhere replaces them and stops the
 * forwarding.
 */
package com.ralnodor.common.webView

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView with JavaScript on, which reports title, progress and page finished to one listener.
 */
@SuppressLint("SetJavaScriptEnabled")
class RobustWebView(context: Context) : WebView(context) {

    /**
     * One listener at a time: setting another replaces it, and events are dropped until one is
     * set.
     */
    private var webViewListener: WebViewListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A null url is passed on as an empty string, and so is a null title below.
                webViewListener?.onPageFinished(this@RobustWebView, url ?: "")
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                webViewListener?.onReceivedTitle(this@RobustWebView, title ?: "")
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                webViewListener?.onProgressChanged(this@RobustWebView, newProgress)
            }
        }
    }

    fun setWebViewListener(listener: WebViewListener) {
        webViewListener = listener
    }

    /**
     * Goes back one page when it can. Returns true when there is no page to go back to, so the
     * caller may close.
     */
    fun toGoBack(): Boolean {
        // Example with two pages in history: the first call goes back and returns false, and the
        // second call returns true.
        if (canGoBack()) {
            goBack()
            return false
        }
        return true
    }
}
