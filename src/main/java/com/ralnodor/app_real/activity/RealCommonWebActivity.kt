/*
 * Shows a web page whose title and URL arrive as intent extras, in a RobustWebView taken from
 * WebViewCacheHolder and added to the layout container. initView reads the extras and attaches the
 * view, then initData loads the URL. The listener hides loading and logs the elapsed milliseconds
 * once the page finishes. On destroy it calls WebViewCacheHolder.prepareWebView and posts a
 * RefreshUserInfoEvent with the current VIP flag through the application-scoped
 * FlowEventCoreViewModel, keyed by the event's class name.
 */
package com.ralnodor.app_real.activity

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.ralnodor.app_real.databinding.ActivityRealPaymentBinding
import com.ralnodor.app_real.model.event.RefreshUserInfoEvent
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.common.webView.RobustWebView
import com.ralnodor.common.webView.WebViewCacheHolder
import com.ralnodor.common.webView.WebViewListener
import v6.AdLogger
import v6.UserManager

class RealCommonWebActivity : BaseActivity() {
    private val webListener = object : WebViewListener {
        override fun onReceivedTitle(webView: RobustWebView, title: String) {
        }

        override fun onProgressChanged(webView: RobustWebView, newProgress: Int) {
        }

        // Measures from when this activity object was constructed, not from loadUrl. For example,
        // created at 1000 ms and finished at 3500 ms logs "2500".
        override fun onPageFinished(webView: RobustWebView, url: String) {
            dismissLoading()
            val endTime = System.currentTimeMillis()
            val duration = endTime -startTime
            AdLogger.log(duration.toString())
        }

    }
    /**
     * The first read of binding inflates the layout and sets it as the content view, which happens
     * in initView.
     */
    private val binding: ActivityRealPaymentBinding by lazy {
        ActivityRealPaymentBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private lateinit var mTitle: String
    private lateinit var mURL: String
    private var startTime = System.currentTimeMillis()
    private lateinit var webView: RobustWebView

    /**
     * Relies on initView having set the lateinit webView and mURL already; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun initData() {
        webView.loadUrl(mURL)
    }

    override fun initView() {
        // Missing extras fall back to an empty title and URL rather than failing.
        mTitle = intent.getStringExtra(EXTRA_TITLE) ?: ""
        mURL = intent.getStringExtra(EXTRA_URL) ?: ""
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        webView.setWebViewListener(webListener)
        binding.layoutContainer.addView(webView)
        binding.topTitleBar.apply {
            setStatusBarHeight(true)
            setHeadBackgroundMode(3)
            tvTitle?.text = mTitle
        }
    }

    override fun onBackPressed() {
        // The activity's own back handling, which closes it, runs only when toGoBack returns true.
        if (webView.toGoBack()) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewCacheHolder.prepareWebView()
        val event = RefreshUserInfoEvent(UserManager.isVip)
        ApplicationScopeViewModelProvider.get(FlowEventCoreViewModel::class.java).post(
            event::class.java.name,
            event,
            0L
        )
    }

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_URL = "extra_url"
        fun start(title: String, url: String) {
            val intent = Intent(Utils.getApp(), RealCommonWebActivity::class.java)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_URL, url)
            ActivityUtils.startActivity(intent)
        }
    }
}
