/*
 * Holds at most one ready-made RobustWebView in a process-wide singleton. init stores the
 * application; prepareWebView queues creation on the calling thread's idle handler, and
 * prepareWebViewNow builds the view on a MutableContextWrapper around that application.
 * acquireWebViewInternal hands the cached view out once, clearing the slot and pointing its
 * wrapper at the caller's context. When nothing is cached, it builds a new view on the spot.
 */
package com.ralnodor.common.webView

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper

/**
 * Keeps one WebView made ahead, so a web page opens without the cost of creating it. The view is made
 * on the application context and moved onto the screen's context when handed out.
 */
object WebViewCacheHolder {

    private var application: Application? = null
    private var cachedWebView: RobustWebView? = null

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Makes the next WebView when the main thread is idle.
     */
    fun prepareWebView() {
        // Several calls before the queue goes idle each add a handler; the second null check in
        // prepareWebViewNow keeps them from building more than one view.
        if (cachedWebView != null) return
        Looper.myQueue().addIdleHandler {
            prepareWebViewNow()
            // Returning false removes the handler after one run, so it does not fire on every
            // later idle.
            false
        }
    }

    fun prepareWebViewNow() {
        // Until init has run, nothing is cached, and acquire builds every view on demand.
        val app = application ?: return
        if (cachedWebView == null) {
            cachedWebView = RobustWebView(MutableContextWrapper(app))
        }
    }

    fun acquireWebViewInternal(context: Context): RobustWebView {
        val webView = cachedWebView
        if (webView == null) {
            return RobustWebView(MutableContextWrapper(context))
        }
        // Emptying the slot gives each cached view to exactly one caller; another is cached only
        // if prepare runs again.
        cachedWebView = null
        (webView.context as MutableContextWrapper).baseContext = context
        return webView
    }
}
