/*
 * Shows a centered welcome dialog for new users that loops a bundled video above a list holding a
 * native feed ad. The try and cancel buttons dismiss the dialog and then call the matching
 * NewPeopleListener method. Building the list posts a check on handler 500 ms later: if the
 * mediation SDK config is already loaded the ad request goes out at once, otherwise configCallback
 * starts it when the config arrives. A successful load replaces adList, refreshes the adapter and
 * reports the load time. onDestroyView undoes the video, the pending post and the ad.
 */
package com.ralnodor.app_real.dialog

import analytics.EventTracker
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.core.os.HandlerCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.UIUtils
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption
import com.ralnodor.ad_lib.adapter.FeedAdRecyclerViewAdapter
import com.ralnodor.app_real.R
import com.ralnodor.common.CommonApplication
import app.ads.AdSlots
import v6.AdLogger

class RealNewPeopleDialog : DialogFragment() {
    private var tryButton: TextView? = null

    private var videoView: VideoView? = null
    private var coverImage: ImageView? = null

    /**
     * Must be set before either button is tapped, since both click handlers call it with !!.
     */
    var listener: NewPeopleListener? = null

    // 广告相关
    private var nativeAd: GMUnifiedNativeAd? = null
    /**
     * Must be assigned before onCreateView runs, because setupRecyclerView posts to it with !!.
     */
    var handler: Handler? = null
    var adapter: FeedAdRecyclerViewAdapter? = null
    var recyclerView: RecyclerView? = null

    /**
     * Handed to the adapter at setup and refilled in place on each successful load, followed by
     * notifyDataSetChanged.
     */
    private val adList: MutableList<GMNativeAd> = ArrayList()
    /**
     * Holds the time the current ad request started, so the load duration can be computed when the
     * ads arrive.
     */
    private var loadStartTime: Long = 0

    interface NewPeopleListener {
        fun onConfirm()
        fun cancel()
    }

    private fun setupWindow() {
        dialog?.window!!.attributes.apply {
            gravity = Gravity.CENTER
        }.also {
            dialog?.window!!.attributes = it
        }

        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)

            // 手动设置宽高
            val width = (dm.widthPixels * 0.85).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT

            it.window!!.setLayout(width, height)
        }
    }

    private fun bindViews(view: View) {
        tryButton = view.findViewById(R.id.tv_try)
        tryButton?.setOnClickListener {
            dismissAllowingStateLoss()
            listener!!.onConfirm()
        }

        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
            listener!!.cancel()
        }

        coverImage = view.findViewById(R.id.iv_video)

        videoView = view.findViewById(R.id.videoView)
        recyclerView = view.findViewById(R.id.rv_feed_ad_list)
        setupRecyclerView()
        // Unlike RealFunctionDialog, this dialog always plays the scan_text video, whatever the
        // stored scan type.
        val videoPath = "android.resource://" + requireActivity().packageName + "/" + R.raw.scan_text
        val uri = Uri.parse(videoPath)
        val retriever = MediaMetadataRetriever()
        retriever.apply {
            setDataSource(CommonApplication.context, uri)
        }
        val bitmap = retriever.getFrameAtTime()
        coverImage?.setImageBitmap(bitmap)
        retriever.release()
        videoView?.apply {
            setVideoURI(uri)
            setOnPreparedListener { mediaPlayer ->
                //隐藏封面，播放视频。
                mediaPlayer.start() //开始播放
                mediaPlayer.isLooping = true //重复播放
                mediaPlayer.setOnInfoListener { _, what, _ -> //设置监听
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        videoView?.apply {
                            setBackgroundColor(Color.TRANSPARENT) //背景设置为透明
                        }
                        coverImage?.visibility = View.GONE //封面隐藏

                    }
                    true
                }
            }
            start()
        }
    }

    private fun setupRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        adapter = FeedAdRecyclerViewAdapter(activity, adList)
        recyclerView?.adapter = adapter
        // The fragment itself is the post token, which lets onDestroyView remove this delayed load
        // if the view is gone before the 500 ms elapse.
        HandlerCompat.postDelayed(handler!!, {
            loadAdWhenConfigReady()
        }, this, 500L)
    }

    @SuppressLint("LongLogTag")
    private var configCallback: GMSettingConfigCallback? = GMSettingConfigCallback { loadFeedAd() }

    private fun loadFeedAd() {
        // The request asks for one native ad whose image is as wide as the screen in dp and 340
        // high, with the GDT logo placed 40×13 dp in the top-right corner.
        nativeAd = GMUnifiedNativeAd(CommonApplication.context, AdSlots.getFeedAdId())
        val builder = GMAdOptionUtil.getGMAdSlotGDTOption()
        //设置gdt logo显示位置为右上角
        val layoutParams = FrameLayout.LayoutParams(
            UIUtils.dip2px(CommonApplication.context, 40f),
            UIUtils.dip2px(CommonApplication.context, 13f), Gravity.RIGHT or Gravity.TOP
        )
        builder.setNativeAdLogoParams(layoutParams)
        val gmAdSlotNative = GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(builder.build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setImageAdSize(UIUtils.getScreenWidthDp(CommonApplication.context), 340)
            .setAdCount(1)
            .build()
        loadStartTime = System.currentTimeMillis()
        nativeAd?.loadAd(gmAdSlotNative, object : GMNativeAdLoadCallback {
            override fun onAdLoaded(ads: List<GMNativeAd>) {
                // An empty result only logs and returns, so ads already in the list stay shown.
                if (ads.isEmpty()) {
                    AdLogger.log("on FeedAdLoaded: ad is null!")
                    return
                }
                for (ad in ads) {
                    val showEcpm = ad.showEcpm
                    if (showEcpm != null) {
                        AdLogger.log(
                            ("adNetworkPlatformName: " + showEcpm.getAdNetworkPlatformName()
                                    + "   adNetworkRitId："
                                    + showEcpm.getAdNetworkRitId()
                                    + "   preEcpm: "
                                    + showEcpm.getPreEcpm())
                        )
                    }
                }
                val currentAdCount = ads.size
                AdLogger.info("onAdLoaded feed adCount=$currentAdCount")
                // Clearing before adding replaces any earlier ads instead of appending to them.
                adList.clear()
                adList.addAll(ads)
                adapter?.notifyDataSetChanged()
                if (nativeAd != null) {
                    AdLogger.log("feed adLoadInfos: " + nativeAd?.adLoadInfoList)
                }
                // For example, a request started at 1000 ms that returns at 1750 ms reports 750
                // ms.
                val adLoadTime = System.currentTimeMillis() - loadStartTime
                val natureId = AdSlots.getFeedAdId()
                val natureName = AdSlots.getWelfarePopupSlot()

                // 上报广告加载耗时
                EventTracker.trackAdLoad(natureId, natureName, adLoadTime.toInt())
                // Resetting the start time means a later callback on the same request measures
                // from this point, not from the original request.
                loadStartTime = System.currentTimeMillis()
            }

            // A failure only logs; adList and the adapter stay unchanged.
            override fun onAdLoadedFail(adError: AdError) {
                AdLogger.log(("load feed ad error : ${adError.code}, ${adError.message}"))
                if (nativeAd != null) {
                    AdLogger.log("feed adLoadInfos: " + nativeAd?.adLoadInfoList)
                }
            }
        })
    }

    private fun loadAdWhenConfigReady() {
        // configLoadSuccess decides whether the SDK config is already there; without it, the
        // callback is registered and the load waits for it.
        if (GMMediationAdSdk.configLoadSuccess()) {
            AdLogger.log("load ad " + "当前config配置存在，直接加载广告")
            loadFeedAd()
        } else {
            AdLogger.log("load ad " + "当前config配置不存在，正在请求config配置....")
            //设置Config的回调
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupWindow()
        val view = inflater.inflate(R.layout.dialog_real_new_people, container, false)

        bindViews(view)

        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops playback when the view goes away, so the looping player does not outlive its view.
        // The pending ad request and the loaded ad go with it.
        videoView?.stopPlayback()
        handler?.removeCallbacksAndMessages(this)
        nativeAd?.destroy()
    }
}
