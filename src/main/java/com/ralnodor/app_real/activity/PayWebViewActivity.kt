/*
 * Hosts a pooled RobustWebView that loads the url from EXTRA_URL and gives the page
 * PayJsInterface. A pay call from the page goes to the view model on the UI thread; the view
 * model's payOrderInfo LiveData then starts WXPayEntryActivity when the last channel was weixin.
 * The result comes back on the application-wide event bus. On success, paid is set and the screen
 * finishes; on failure, the channel, order id and code are reported to the backend. On destroy the
 * web view holder is asked to prepare again and, after a success, a refresh event is posted.
 */
package com.ralnodor.app_real.activity

import android.content.Intent
import android.webkit.JavascriptInterface
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.ralnodor.app_real.databinding.ActivityPayWebviewBinding
import com.ralnodor.app_real.model.event.RefreshUserInfoEvent
import com.ralnodor.app_real.viewmodel.PayWebViewViewModel
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.model.PayResultEvent
import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.common.webView.RobustWebView
import com.ralnodor.common.webView.WebViewCacheHolder
import com.ralnodor.scan.wxapi.WXPayEntryActivity
import kotlinx.coroutines.Dispatchers

/**
 * The H5 pay page. The page buys through the JavaScript interface "AndroidPay": pay(sku, payChannel)
 * asks the backend for the order, and a WeChat order goes on to WXPayEntryActivity.
 */
class PayWebViewActivity : BaseActivity() {

    /**
     * Inflating inside lazy also sets the content view, so the layout is attached on the first
     * access to binding.
     */
    private val binding: ActivityPayWebviewBinding by lazy {
        ActivityPayWebviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: PayWebViewViewModel by viewModels()
    private lateinit var webView: RobustWebView
    /**
     * Set only by a success result; onDestroy reads it to decide whether to post the refresh
     * event.
     */
    private var paid = false

    override fun initView() {
        // Taken from WebViewCacheHolder rather than created here; onDestroy calls
        // WebViewCacheHolder.prepareWebView in turn.
        webView = WebViewCacheHolder.acquireWebViewInternal(this)
        // Scripts reach PayJsInterface as window.AndroidPay, and they can call only its
        // @JavascriptInterface methods.
        webView.addJavascriptInterface(PayJsInterface(), JS_INTERFACE_NAME)
        binding.layoutContainer.addView(webView)
    }

    override fun initData() {
        viewModel.payOrderInfo.observe(this) { payOrderInfo ->
            // Only WeChat pay has an SDK in the app; the order is the "params" it reads.
            if (viewModel.lastPayChannel == "weixin") {
                val intent = Intent(this, WXPayEntryActivity::class.java)
                intent.putExtra("params", GsonUtils.toJson(payOrderInfo))
                startActivity(intent)
            }
        }
        // CREATED, because the WeChat screen covers this one when the result is posted.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
            .observeEvent(
                this,
                PayResultEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { event: PayResultEvent ->
                if (event.errCode == 0) {
                    // Set before finish, so onDestroy, which follows finishing, sees it.
                    paid = true
                    finish()
                } else {
                    // A failed result keeps the page open for another attempt. For example,
                    // errCode 1 gives "payChannel:weixin,payOrderId:…,errCode:1", and payOrderId
                    // reads "null" when no order arrived.
                    viewModel.sendOrderFailedInfo(
                        "payChannel:" + viewModel.lastPayChannel +
                                ",payOrderId:" + viewModel.payOrderInfo.value?.payOrderId +
                                ",errCode:" + event.errCode
                    )
                }
            }
        // A missing extra passes "" instead of null.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        // toGoBack returns true only when the web history is empty, so back first steps through
        // the pages and then closes the screen.
        if (webView.toGoBack()) {
            super.onBackPressed()
        }
    }

    /**
     * Opened from the splash for a new user, no main screen is left under this page, so leaving it
     * goes on to the main screen.
     */
    override fun finish() {
        // finish also runs after a successful payment, so that path also ends on the main screen.
        if (!ActivityUtils.isActivityExistsInStack(RealMainActivity::class.java)) {
            RealMainActivity.start()
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        WebViewCacheHolder.prepareWebView()
        // Posted here, when the screen below is started again and observes it.
        if (paid) {
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
                .postEvent(RefreshUserInfoEvent::class.java.name, RefreshUserInfoEvent(true), 0L)
        }
    }

    inner class PayJsInterface {
        @JavascriptInterface
        fun pay(sku: Int, payChannel: String) {
            // JavaScript interface methods run on a WebView thread rather than the main thread, so
            // the call moves to the UI thread before it touches the view model.
            runOnUiThread {
                viewModel.queryPayOrderInfo(sku, payChannel)
            }
        }
    }

    companion object {
        const val EXTRA_URL = "extra_url"
        const val JS_INTERFACE_NAME = "AndroidPay"

        /**
         * The caller supplies only the url; initData reads it back from EXTRA_URL.
         */
        fun start(url: String) {
            val intent = Intent(Utils.getApp(), PayWebViewActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            ActivityUtils.startActivity(intent)
        }
    }
}
