/*
 * Shows one of three agreement or contact pages in a WebView, chosen by an integer passed through
 * the intent. initView creates the WebView, adds it to the container and enables JavaScript, then
 * initData loads the URL and sets the title. initView must run first, or the lateinit webView
 * throws. The loading indicator shown in initView is dismissed only when a page finishes loading.
 */
package com.ralnodor.common.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.BarUtils
import com.ralnodor.common.databinding.ActivityPrivacyBinding
import com.ralnodor.common.ui.base.BaseActivity
import n6.AgreementUrls

/**
 * 隐私政策
 */
@SuppressLint("SetJavaScriptEnabled")
class PrivacyActivity : BaseActivity() {
    val binding: ActivityPrivacyBinding by lazy {
        ActivityPrivacyBinding.inflate(this.layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Each URL is resolved once, when the activity is constructed.
     */
    private val userAgreementUrl = AgreementUrls.userAgreementUrl()
    private val privacyPolicyUrl = AgreementUrls.privacyPolicyUrl()
    private val contactUrl = AgreementUrls.contactUrl()

    private lateinit var webView: WebView


    companion object {


        /**
         * type selects the page: 0 is the user agreement, 1 the privacy policy, 2 the contact
         * page.
         */
        fun start(type:Int, activity: FragmentActivity) {
            val intent = Intent(activity, PrivacyActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    override fun initData() {
        // A missing extra defaults to 0, the user agreement. Any value other than 0, 1 or 2 loads
        // nothing and leaves the title unset.
        val type = intent.getIntExtra("type", 0)
        when (type) {
            0->{
                webView.loadUrl(userAgreementUrl)
                binding.titleText.text = "用户协议"
            }
            1->{
                webView.loadUrl(privacyPolicyUrl)
                binding.titleText.text = "隐私政策"
            }
            2->{
                webView.loadUrl(contactUrl)
                binding.titleText.text = "联系客服"
            }
        }
    }

    override fun initView() {
        showLoading()
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this,true)
        webView = WebView(this)
        binding.containerLayout.addView(webView)
        binding.backIcon.setOnClickListener {
            finish()
        }
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissLoading()
            }
        }
    }

}
