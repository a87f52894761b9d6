/*
 * Shows a text result passed in through the "content" extra in an editable field, titles the
 * screen from the scan type stored in HistoryStore, and lets the user go home, go back to the
 * camera, or copy the edited text to the clipboard. launch builds the intent from the application
 * context, so callers need no Activity reference. initView wires the buttons, starts the banner ad
 * and sets first-visit flags in AppConfig. onResume, onPause and onDestroy forward to the banner
 * manager, which stays null until loadAd runs, and each resume also reports a page event keyed by
 * scan type.
 */
package com.ralnodor.app_real.activity

import analytics.EventTracker
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.ads.AdSlots
import app.config.AppConfig
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.ralnodor.ad_lib.manager.AdBannerManager
import com.ralnodor.app_real.databinding.ActivityRealTextResultBinding
import com.ralnodor.common.ui.base.BaseActivity
import constant.ScanType
import store.HistoryStore
import v6.AdLogger
import v6.ToastUtils
import x5.AdBannerListener

class RealTextResultActivity : BaseActivity() {

    /**
     * The apply block calls setContentView, so the first read of binding (in initView) is what
     * attaches the layout to the screen.
     */
    private val binding: ActivityRealTextResultBinding by lazy {
        ActivityRealTextResultBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    companion object {

        // 进入此页面
        fun launch(content: String?) {
            val intent = Intent(Utils.getApp(), RealTextResultActivity::class.java)
            // A null content is stored as an empty string, so launch never hands the result field
            // a null.
            intent.putExtra("content", content ?:"")
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initView() {
        val content = intent.getStringExtra("content")
        binding.etResult.setText(content)

        val scanCode = HistoryStore.getScanType()
        // Only FOUR_CODE gets the text-extraction title; THREE_CODE and every other code, ONE_CODE
        // and TWO_CODE included, fall back to the photo-translation title.
        val titleText = when(scanCode) {
            ScanType.THREE_CODE.code -> {
                "拍照翻译"
            }
            ScanType.FOUR_CODE.code -> {
                "文字提取"
            }
            else -> {
                "拍照翻译"
            }
        }
        binding.tvTitle.text = titleText

        binding.ivGoHome.let {
            // Each button makes itself unclickable on tap and posts a re-enable 1000 ms later, so
            // a quick double tap cannot start the next screen twice.
            it.setOnClickListener { view ->
                view.isClickable = false
                // finish runs before the next screen starts, so this result page is dropped from
                // the back stack instead of staying under it.
                finish()
                RealMainActivity.start()
                it.postDelayed({
                    view.isClickable = true
                }, 1000)

            }
        }

        binding.tvToCamera.let {
            it.setOnClickListener { view ->
                view.isClickable = false
                finish()
                RealCameraActivity.launch()

                it.postDelayed({
                    view.isClickable = true
                }, 1000)
            }
        }

        // 保存，复制到剪切板
        binding.tvSave.let {
            it.setOnClickListener { view ->
                view.isClickable = false
                val cm = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Reads the field's current text, not the original extra, so any edits the user
                // made are what gets copied.
                val content = binding.etResult.text.toString()
                cm.setText(content)
                ToastUtils.show("已经复制到剪切板")
                it.postDelayed({
                    view.isClickable = true
                }, 1000)
            }
        }

        loadAd()

        // Runs only while is_not_new_people reads false: it sets that flag and also sets
        // not_show_interstitial_flag, and later visits change neither.
        if (!AppConfig.getInstance().getBoolean("is_not_new_people")) {
            AppConfig.getInstance().put("is_not_new_people", true)
            AppConfig.getInstance().put("not_show_interstitial_flag", true)
        }
    }

    override fun initData() {

    }

    private fun loadAd() {
        // The listener only logs events, and a failed show also calls dismissLoading.
        adBannerManager = AdBannerManager(this, object : AdBannerListener {
            override fun onShowFail() {
                AdLogger.log("onShowFail")

                dismissLoading()
            }

            override fun onAdShow() {}

            override fun onAdClose() {
                AdLogger.log("onAdClose")
            }
        })

        adBannerManager?.loadBanner(AdSlots.getBannerAdId(), AdSlots.getBannerVideoSlot())
    }

    /**
     * Null until loadAd assigns it; the safe calls in onResume, onPause and onDestroy do nothing
     * while it is null.
     */
    private var adBannerManager: AdBannerManager? = null

    override fun onDestroy() {
        super.onDestroy()
        // 横幅页面销毁
        adBannerManager?.destroy()
    }

    override fun onResume() {
        super.onResume()
        // The page event below is reported on every resume, so returning to this screen from
        // another one reports it again.
        adBannerManager?.resume()

        // 结果页：上报页面事件
        reportResultPage(HistoryStore.getScanType())
    }

    override fun onPause() {
        super.onPause()
        // 横幅页面暂停
        adBannerManager?.pause()
    }

    /**
     * 结果页：上报页面事件
     */
    fun reportResultPage(scanCode: Int) {
        // A code that matches none of the four ScanType values reports no event.
        when {
            scanCode == ScanType.ONE_CODE.code -> {
                EventTracker.onEvent("文档扫描结果页")
            }
            scanCode == ScanType.TWO_CODE.code -> {
                EventTracker.onEvent("证件扫描结果页")
            }
            scanCode == ScanType.THREE_CODE.code -> {
                EventTracker.onEvent("拍照翻译结果页")
            }
            scanCode == ScanType.FOUR_CODE.code -> {
                EventTracker.onEvent("提取文字结果页")
            }
        }
    }
}
