/*
 * Result screen for scanned images that pages through ImageUtils.resultPhotoFiles in a ViewPager2
 * with a 1-based index label, choosing its title and analytics event from HistoryStore.scanType.
 * Its buttons go to the main or camera screen, save the current page's bitmap to the gallery, or
 * open it full size. A banner ad is created in initView, and its AdBannerManager is paused,
 * resumed and destroyed along with the activity's lifecycle.
 */
package com.ralnodor.app_real.activity

import analytics.EventTracker
import androidx.viewpager2.widget.ViewPager2
import app.config.AppConfig
import com.blankj.utilcode.util.ActivityUtils
import com.ralnodor.ad_lib.manager.AdBannerManager
import com.ralnodor.app_real.adapter.ViewPageAdapter
import com.ralnodor.app_real.databinding.ActivityRealImageResultBinding
import com.ralnodor.common.ui.base.BaseActivity
import constant.ScanType
import f6.Router
import store.HistoryStore
import util.BitmapUtils
import util.PhotoSaver
import v6.AdLogger
import v6.ImageUtils
import v6.ToastUtils
import v6.UserManager
import x5.AdBannerListener
import app.ads.AdSlots

class RealImageResultActivity : BaseActivity() {

    companion object {
        fun start() {
            ActivityUtils.startActivity(RealImageResultActivity::class.java)
        }
    }

    private val binding: ActivityRealImageResultBinding by lazy {
        ActivityRealImageResultBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private lateinit var adapter: ViewPageAdapter
    /**
     * Stays null until loadAd runs from initView, so the lifecycle callbacks use safe calls and do
     * nothing before then.
     */
    private var adBannerManager: AdBannerManager? = null


    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        adBannerManager?.destroy()
    }

    override fun onPause() {
        super.onPause()
        adBannerManager?.pause()
    }

    override fun onResume() {
        super.onResume()
        adBannerManager?.resume()
        // Fires on every resume, so returning from the big-image screen records the page view
        // again.
        trackPageView(HistoryStore.scanType)
    }



    override fun initView() {
        // Only two scan types get their own title; any other value, including THREE_CODE and
        // FOUR_CODE, shows the same title as ONE_CODE.
        val title = when (HistoryStore.scanType) {
            ScanType.ONE_CODE.code -> "文档扫描"
            ScanType.TWO_CODE.code -> "证件扫描"
            else -> "文档扫描"
        }
        binding.tvTitle.text = title
        initViewPager()
        // Each button is disabled for a second after a click to avoid repeated taps
        binding.ivGoHome.setOnClickListener {
            it.isClickable = false
            this.finish()
            RealMainActivity.start()
            it.postDelayed({
                it.isClickable = true
            },1000)
        }
        binding.tvToCamera.setOnClickListener {
            it.isClickable = false
            this.finish()
            RealCameraActivity.launch()
            it.postDelayed({
                it.isClickable = true
            },1000)
        }
        binding.tvSave.setOnClickListener {
            it.isClickable = false
            // For TWO_CODE scans a non-VIP user is routed to payment instead of saving.
            if (HistoryStore.scanType == ScanType.TWO_CODE.code
                && !UserManager.isVip
            ) {
                Router.openPayment()
            } else if (binding.viewPager.currentItem < ImageUtils.resultPhotoFiles.size) {
                val file = ImageUtils.resultPhotoFiles[binding.viewPager.currentItem]
                val bitmap = BitmapUtils.getBitmap(file)
                if (bitmap == null) {
                    ToastUtils.show("保存失败")
                } else {
                    // Writes the bitmap first; the success callback then passes the resulting file
                    // name to saveToGallery, and messages from both steps go to ToastUtils.show.
                    PhotoSaver.saveBitmap(
                        bitmap,
                        { fileName -> PhotoSaver.saveToGallery(this, fileName, ToastUtils::show) },
                        ToastUtils::show
                    )
                }
            }
            it.postDelayed({
                it.isClickable = true
            },1000)
        }
        binding.tvSeeBig.setOnClickListener {
            it.isClickable = false
            if (binding.viewPager.currentItem < ImageUtils.resultPhotoFiles.size) {
                val file = ImageUtils.resultPhotoFiles[binding.viewPager.currentItem]
                val bitmap = BitmapUtils.getBitmap(file)
                // A bitmap that fails to load is ignored silently here, unlike the save button,
                // which shows a toast.
                if (bitmap != null) {
                    RealBigImageActivity.start(bitmap)
                }
            }
            it.postDelayed({
                it.isClickable = true
            },1000)
        }
        loadAd()
        // Only the first visit finds this flag false; it then also sets
        // not_show_interstitial_flag, and later visits leave both unchanged.
        if (!AppConfig.getInstance().getBoolean("is_not_new_people")) {
            AppConfig.getInstance().put("is_not_new_people", true)
            AppConfig.getInstance().put("not_show_interstitial_flag",true)
        }
    }

    private fun loadAd() {
        adBannerManager = AdBannerManager(this, object : AdBannerListener {
            override fun onAdShow() {
            }
            override fun onAdClose() {
                AdLogger.log("onAdClose")
            }
            override fun onShowFail() {
                AdLogger.log("onShowFail")
                dismissLoading()
            }

        })
        adBannerManager?.load(AdSlots.getBannerAdId(), AdSlots.getBannerVideoSlot())
    }

    private fun initViewPager() {
        adapter = ViewPageAdapter(ImageUtils.resultPhotoFiles)
        binding.viewPager.apply {
            adapter = this@RealImageResultActivity.adapter
            currentItem = 0
            binding.viewpagerIndex.text = "1"
            // Keeps three pages on each side of the current one created.
            offscreenPageLimit = 3
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Positions are 0-based, so the second page (position 1) shows "2".
                    binding.viewpagerIndex.text = "${position + 1}"
                }
            })

        }
    }

    private fun trackPageView(type: Int) {
        when (type) {
            // Only the four listed types send an event; any other value sends nothing.
            ScanType.ONE_CODE.code -> EventTracker.onEvent("文档扫描结果页")
            ScanType.TWO_CODE.code -> EventTracker.onEvent("证件扫描结果页")
            ScanType.THREE_CODE.code -> EventTracker.onEvent("拍照翻译结果页")
            ScanType.FOUR_CODE.code -> EventTracker.onEvent("提取文字结果页")
        }
    }

}
