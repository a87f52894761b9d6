/*
 * Runs the launch screen: it holds SDK setup until privacy consent is stored, gets a device id,
 * then starts a 15-second progress timer and attribution tracking. It starts the splash ad once
 * attribution is known or was stored earlier. Remote config values and attribution results are
 * written to AppConfig, which is the state that later steps read, such as the pay page preload and
 * the choice of next screen. Observers registered in initData turn view-model results into stored
 * strategy, pay URL, user, sign and audit flags. Navigation happens when the ad fails, is skipped
 * or dismissed, or when the timer finishes, and then the activity finishes itself.
 */
package com.ralnodor.scan.activity

import ads.AdManager
import ads.SplashAd
import analytics.EventTracker
import app.ads.AdSlots
import analytics.Analytics
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.res.AssetManager
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.ralnodor.app_real.activity.PayWebViewActivity
import com.ralnodor.app_real.activity.RealMainActivity
import com.ralnodor.common.CommonApplication
import com.ralnodor.common.model.ConfigModelReq
import com.ralnodor.common.model.CreateUserReq
import com.ralnodor.common.model.PayConfigModel
import com.ralnodor.common.model.QueryUserSignReq
import com.ralnodor.common.model.ReYunBean
import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.common.utils.OaIdHelper
import com.ralnodor.common.webView.WebViewCacheHolder
import com.ralnodor.common.webView.WebViewInitTask
import com.ralnodor.scan.BuildConfig
import com.ralnodor.scan.MainApplication
import com.ralnodor.scan.databinding.ActivitySplashBinding
import com.ralnodor.scan.viewmodel.SplashViewModel
import com.ralnodor.scan.widgets.SplashDialog
import com.ralnodor.scan.wxapi.WXEntryActivity
import com.zaldemex.xianyan.imagedeal.baidu.BaiDuAi
import com.zaldemex.xianyan.imagedeal.baidu.BaiDuInitListener
import com.jxzy.task.Manager
import com.jxzy.task.TaskListener
import com.jxzy.task.api.models.Login
import com.reyun.tracking.sdk.InitParameters
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport
import dialog.LoadingDialog
import app.login.LoginCallback
import order.OrderEntrance
import org.json.JSONObject
import storage.RemoteConfig
import taskconfig.TaskConfig
import taskparams.TaskParams

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Created by initAdSplash and released in onDestroy.
     */
    private var splashAd: SplashAd? = null
    /**
     * Only the value 1 makes navigateNext open another screen; any other value just finishes this
     * activity.
     */
    private var launchType = 1
    private var progressTimer: ProgressTimer? = null
    /**
     * Set to "1" for users flagged isGenuine and "2" otherwise by reportUserSegment, then sent
     * with the create-user request and the ad segment info.
     */
    private var channel = "2"
    /**
     * Stays empty until handleOaId runs; the ad segment, tracking and create-user request all read
     * it afterwards.
     */
    private var oaId: String = ""
    private val viewModel: SplashViewModel by viewModels()
    /**
     * Keeps the pay page preload to at most once per activity instance, because both the config
     * observer and the attribution callback call loadPayWebView.
     */
    private var webViewLoaded = false
    /**
     * Set by reportUserSegment so that the timer timeout does not report the segment a second
     * time.
     */
    private var segmentReported = false

    /**
     * The content view is only set when binding is first accessed, so any view access must go
     * through binding.
     */
    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    // OaIdHelper 回调：切回主线程处理 oaId/imei
    private fun onOaIdReceived(result: String) {
        // The timer created and the views updated in handleOaId need the main thread.
        runOnUiThread {
            handleOaId(result)
        }
    }

    private fun handleOaId(result: String) {
        // An empty result or the all-zero id is treated as having no id, and the Android ID is
        // used in its place.
        oaId = if (TextUtils.isEmpty(result) || result == "00000000-0000-0000-0000-000000000000") {
            DeviceUtils.getAndroidID()
        } else {
            result
        }

        // Stored under this key so initAdSplash can read it back as the ad user id.
        AppConfig.get().putString("oaIdOrImei", oaId)
        // A tick every 50 ms over 15000 ms gives about 300 ticks, and each adds 1/3, so the bar
        // reaches about 100% near the timeout.
        progressTimer = ProgressTimer(15000, 50)
        progressTimer?.start()

        Analytics.init(CommonApplication.instanceProperty, oaId)
        // Attribution stored on an earlier launch lets the segment report and ads start now
        // instead of waiting for the tracking callback.
        if (AppConfig.get().getString("attribution").isNotEmpty()) {
            reportUserSegment()
            initAdSplash()
            AdManager.getInstance().loadAds(this)
        }

        // Runs on every path; the tracking result later arrives in onAttributionResult.
        initTracking()
    }

    override fun initData() {
        // Starts the strategy probability request; the pay URL request below is a separate
        // coroutine.
        lifecycleScope.launchWhenCreated {
            val configModel = ConfigModelReq(
                "044", "group_probability"
            )
            viewModel.getGroupConfigInfo(configModel)
        }
        viewModel.groupConfigLiveData.observe(this) {
            // The bucket is drawn only when the stored value is 0 or less, so it normally stays
            // the same across launches; a draw of 0 is stored as 0 and is drawn again on a later
            // launch.
            val channelProbability: Int = AppConfig.get().getInt("strategyNum", 0)
            if (channelProbability <= 0) {
                val num = (Math.random() * 100).toInt()
                AppConfig.get().putInt("strategyNum", num)
                // Example: with profileValue "30", a draw of 25 gives strategy A and a draw of 31
                // gives B.
                AppConfig.get().putBoolean("isStrategyA", num <= (it.data!!.profileValue.toInt()))
            }
        }
        lifecycleScope.launchWhenCreated {
            val configModel = ConfigModelReq(
                "044", "pay_url"
            )
            viewModel.getConfigInfo(configModel)
        }
        viewModel.configLiveData.observe(this) {
            // Both URLs are stored before loadPayWebView, which returns early unless both are
            // non-empty and the user is flagged isGenuine.
            val config = GsonUtils.fromJson(it.data!!.profileValue, PayConfigModel::class.java)
            AppConfig.get().putString("isPayUrlA", config.url_a)
            AppConfig.get().putString("isPayUrlB", config.url_b)
            loadPayWebView()
        }
        viewModel.userInfoLiveData.observe(this) {
            if (it.succ) {
                AppConfig.get().putObject("user_info", it.data)
                AppConfig.get().putBoolean("is_vip", "1" == it.data.isMember)
                // Only users flagged isGenuine get the sign query, the audit config request and
                // the task manager.
                if (AppConfig.get().getBoolean("isGenuine")) {
                    val queryUserSignReq = QueryUserSignReq(
                        "044", it.data.userId
                    )
                    viewModel.queryUserSign(queryUserSignReq)
                    val configModel = ConfigModelReq(
                        "044", "submit_audit_status"
                    )
                    viewModel.getAuditStatusConfigInfo(configModel)
                    setupTaskManager(it.data.userId)
                }
            }
        }
        viewModel.userSignLiveData.observe(this) {
            if (it.succ) {
                AppConfig.get().putBoolean("is_sign", "1" == it.data)
            }
        }
        viewModel.auditStatusLiveData.observe(this) {
            if (it.succ) {
                // The profile value is a JSON object keyed by version name; "1" under the current
                // version sets is_audit, and a missing key gives "", which leaves it false.
                val jsonObject = JSONObject(it.data!!.profileValue)
                val isAudit = jsonObject.optString(BuildConfig.VERSION_NAME)
                AppConfig.get().putBoolean("is_audit", isAudit == "1")
            }
        }
    }

    private fun trackEvent(name: String, params: Map<String, Any>) {
        EventTracker.onEvent(name, params)
    }

    /**
     * Points the task SDK at the remote base_url, gives it the app id and secret whatever the int
     * argument is, and runs its login requests through WeChat auth, passing back the auth code.
     */
    private fun setupTaskManager(userId: String) {
        Manager.setHost(RemoteConfig.get().getString("base_url"))
        Manager.getInstance().init(
            MainApplication.context,
            object : TaskConfig() {
                override fun getAppIdValue(i3: Int): String {
                    return TaskParams.appId()
                }

                override fun getAppSecret(i3: Int): String {
                    return TaskParams.appSecret()
                }
            },
            userId.toLong(),
            object : TaskListener {
                override fun loadDialog(activity: Activity): Dialog {
                    return LoadingDialog(activity)
                }

                override fun loginIn(amate: Int, listener: LoginCallback) {
                    WXEntryActivity.sendAuthRequest(
                        MainApplication.context,
                        MainApplication.wxApi,
                        object : WXEntryActivity.AuthCallback {
                            override fun onAuthCode(code: String) {
                                val login = Login()
                                login.code = code
                                listener.onLoginSuccess(login)
                            }

                            override fun onAuthError(errMsg: String) {
                                listener.onLoginError(errMsg)
                            }
                        })
                }

                override fun onInitError(errorMsg: String) {
                    super.onInitError(errorMsg)
                }

                override fun onInitSuccess() {

                }
            },
            oaId,
            "044"
        )
        // Every task SDK statistic is forwarded unchanged to EventTracker.
        Manager.getInstance().registerStatistics { eventName, params ->
            trackEvent(eventName, params)
        }
    }

    override fun initView() {
        // Falls back to 1 when the intent or the extra is missing.
        launchType = intent?.getIntExtra("launch_type", 1) ?: 1
        // No SDK setup or device id request happens before consent; once consent is stored, later
        // launches skip the dialog.
        if (AppConfig.get().getBoolean("agreePrivacy")) {
            initSdks()
            fetchDeviceIds()
        } else {
            showPrivacyDialog()
        }
    }

    private fun fetchDeviceIds() {
        OaIdHelper({ onOaIdReceived(it) }, this).getDeviceIds()
    }

    /**
     * Synchronized with the flag so that concurrent callers from the config and attribution paths
     * start at most one preload.
     */
    @Synchronized
    private fun loadPayWebView() {
        if (webViewLoaded) return
        if (!AppConfig.get().getBoolean("isGenuine")) return
        val urlA = AppConfig.get().getString("isPayUrlA")
        if (urlA.isEmpty()) return
        if (AppConfig.get().getString("isPayUrlB").isEmpty()) return
        // Set before posting, so a call from another thread meanwhile returns early.
        webViewLoaded = true
        runOnUiThread {
            showPayWebView()
        }
    }

    /**
     * The listener is registered before init, so the attribution result the SDK reports is routed
     * to onAttributionResult.
     */
    private fun initTracking() {
        val params = InitParameters().apply {
            appKey = "YOUR_REYUN_APP_KEY"
            channelId = ""
            oid = "YOUR_REYUN_OID"
            oaid = oaId
        }
        Tracking.setAttributionQueryListener { errorCode, attribution ->
            onAttributionResult(errorCode, attribution)
        }
        Tracking.initWithKeyAndChannelId(application, params)
        Tracking.setLoginSuccessBusiness(oaId)
    }

    private fun onAttributionResult(
        errorCode: Int, attribution: String
    ) {
        // The raw attribution and today's date are stored whatever errorCode is, so a later launch
        // sees a non-empty attribution and starts ads straight away in handleOaId.
        AppConfig.get().putString("attribution", attribution)
        AppConfig.get().putString("attribution_date", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))
        // Only a 200 result is parsed; a result other than "organic" marks the user isGenuine and
        // tries the pay page preload.
        if (errorCode == 200) {
            val reYunBean = GsonUtils.fromJson(attribution,
                ReYunBean::class.java
            )
            if (reYunBean?.info != null) {
                if ("organic" != reYunBean.info.result) {
                    AppConfig.get().putBoolean("isGenuine", true)
                    loadPayWebView()
                }
                AppConfig.get().putString("re_yun_info_result", reYunBean.info.result)
            }
        }
        // Segment reporting and ad loading run for every errorCode, including failures.
        reportUserSegment()
        initAdSplash()
        AdManager.getInstance().loadAds(this)
    }

    private fun reportUserSegment() {
        segmentReported = true
        val attribution = AppConfig.get().getString("attribution")
        var isNew = false
        // An empty stored attribution classifies the user as having no attribution; otherwise an
        // attribution date equal to today means a new user, and any other date means an old user.
        if (attribution.isEmpty()) {
            isNew = true
        }
        channel = if (AppConfig.get().getBoolean("isGenuine")) "1" else "2"
        val dateTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        if (!isNew) {
            if (dateTime == AppConfig.get().getString("attribution_date")) {
                EventTracker.setUserType(
                    CommonApplication.instanceProperty,
                    "新用户"
                )
            } else {
                EventTracker.setUserType(
                    CommonApplication.instanceProperty,
                    "老用户"
                )
            }
        } else {
            EventTracker.setUserType(
                CommonApplication.instanceProperty,
                "无归因"
            )
        }
        EventTracker.onEvent("展示隐私协议弹窗")
        EventTracker.onPageStart("启动页")
        // Passes the channel and oaId to the ad mediation SDK for segment targeting before the
        // create-user request is sent.
        val configInfoForSegment = GMConfigUserInfoForSegment().apply {
            this.channel = this@SplashActivity.channel
            userId = oaId
        }
        GMMediationAdSdk.setUserInfoForSegment(configInfoForSegment)
        uploadCreateUser()
    }

    private fun uploadCreateUser() {
        val attribution = AppConfig.get().getString("attribution")
        // Defaults to the organic label; it is replaced only when stored attribution parses to a
        // non-organic result.
        var result = "自然量"
        if (!TextUtils.isEmpty(attribution)) {
            val reYunBean = GsonUtils.fromJson(attribution, ReYunBean::class.java)
            if (reYunBean?.info != null && "organic" != reYunBean.info.result) {
                result = reYunBean.info.result
            }
        }
        val buildInfo =
            DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        val buildCode = "安卓" + DeviceUtils.getSDKVersionName()
        // Non-empty only when oaId came from the OAID lookup rather than the Android ID fallback
        // in handleOaId.
        val authorId = if (oaId != DeviceUtils.getAndroidID())
            oaId
        else ""
        val oaid = DeviceUtils.getAndroidID()
        val version = BuildConfig.VERSION_NAME
        val strategyVersion =
            if (AppConfig.get().getBoolean("isStrategyA", false)) "A" else "B"
        val createUserModel = CreateUserReq(
            "044",
            oaId,
            channel,
            buildInfo,
            buildCode,
            version,
            result,
            authorId,
            oaid,
            strategyVersion
        )
        viewModel.createUserOrQuery(createUserModel)
    }

    private fun showPayWebView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // Uses a webview prepared by WebViewCacheHolder in initSdks and loads the pay page for the
        // user's strategy inside the splash layout.
        val webView = WebViewCacheHolder.acquireWebViewInternal(this)
        binding.webviewContainer.addView(webView)
        if (AppConfig.get().getBoolean("isStrategyA")) {
            webView.loadUrl(AppConfig.get().getString("isPayUrlA"))
        } else {
            webView.loadUrl(AppConfig.get().getString("isPayUrlB"))
        }
    }

    private fun showPrivacyDialog() {
        // Agreeing stores consent and runs the same setup as an already consenting launch;
        // cancelling closes the activity.
        val dialog = SplashDialog(
            listener = object : SplashDialog.SplashListener {
                override fun onAgree() {
                    AppConfig.get().putBoolean("agreePrivacy", true)
                    initSdks()
                    fetchDeviceIds()
                }

                override fun cancel() {
                    finish()
                }
            })
        dialog.show(supportFragmentManager, "SplashDialog")
    }

    private fun navigateNext() {
        // Stops the timer so its onFinish cannot navigate again, and sets the bar to 100%.
        progressTimer?.cancel()
        progressTimer?.updateProgress(0)
        if (launchType == 1) {
            if (AppConfig.get().getBoolean("isGenuine")) {
                // A user flagged isGenuine who is neither VIP nor marked is_not_new_people gets
                // the new-people order entrance and the pay page for their strategy; other genuine
                // users go to RealMainActivity and everyone else to MainActivity.
                if (!AppConfig.get()
                        .getBoolean("is_vip") && !AppConfig.get()
                        .getBoolean("is_not_new_people")
                ) {
                    AppConfig.get().putString(
                        "tracker_order_entrance",
                        OrderEntrance.NEW_PEOPLE_PROCESS.value
                    )
                    if (AppConfig.get().getBoolean("isStrategyA")) {
                        PayWebViewActivity.start(AppConfig.get().getString("isPayUrlA"))
                    } else {
                        PayWebViewActivity.start(AppConfig.get().getString("isPayUrlB"))
                    }
                } else {
                    RealMainActivity.start()
                }
            } else {
                MainActivity.launch()
            }
        }
        // Runs for every launchType, so a launch type other than 1 just closes the splash.
        finish()
    }

    /**
     * Sets up crash reporting, webview warm-up, the BaiDu AI SDK and the WeChat API, and is only
     * reached after privacy consent.
     */
    private fun initSdks() {
        CrashReport.initCrashReport(
            applicationContext, "YOUR_BUGLY_APP_ID", false
        )
        WebViewInitTask.init(application)
        WebViewCacheHolder.prepareWebViewNow()
        BaiDuAi.getInstance().init(
            application,
            object : BaiDuInitListener {
                override fun onError(msg: String) {
                    Log.e("====onError:", msg)
                }

                override fun onSuccess() {
                    Log.e("=====", "onSuccess")
                }
            })
        (application as MainApplication).initWxApi()
    }

    private fun initAdSplash() {
        splashAd = SplashAd(this, object : SplashAd.AdListener {

            override fun onAdShow() {
                // Sets the bar to 100% and cancels the timer so the timeout cannot navigate away
                // while the ad is on screen.
                progressTimer?.updateProgress(0)
                progressTimer?.cancel()
            }

            override fun onAdLoadFail() {
                // A load failure, a skip and a dismiss all lead to the same navigation.
                postNavigate()
            }

            override fun onAdSkip() {
                postNavigate()
            }

            override fun onAdDismiss() {
                postNavigate()
            }

        })
        val adId = AdSlots.getNativeAdId()

        val userId =
            AppConfig.get().getString("oaIdOrImei")
        splashAd?.loadAd(
            userId, adId, AdSlots.getSplashSlot(), binding.splashContainer
        )
    }

    private fun postNavigate() {
        // Ad callbacks and the timer may not run on the main thread, and navigation starts
        // activities and finishes this one.
        runOnUiThread { navigateNext() }
    }

    /**
     * The back key is ignored, so the splash can only be left by navigation or by cancelling the
     * privacy dialog.
     */
    override fun onBackPressed() {
        return
    }

    override fun onResume() {
        super.onResume()
        // Page tracking resumes only when the tracker is set up and consent was given, because
        // before consent no SDK has been initialized.
        if (EventTracker.isInitialized() && AppConfig.get().getBoolean("agreePrivacy")) {
            EventTracker.onPageStart("启动页")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad, which holds this activity and its container, and the timer.
        splashAd?.destroy()
        progressTimer?.cancel()
    }

    /**
     * Asset lookups go through this activity's own Resources.
     */
    override fun getAssets(): AssetManager = resources.assets

    companion object

    /**
     * Inner class so it can read the activity's isFinishing and binding to drive the progress bar
     * and label.
     */
    private inner class ProgressTimer(
        millisInFuture: Long, countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        var progress = 0f

        override fun onTick(millisUntilFinished: Long) {
            // Skips view updates once the activity is finishing.
            if (!isFinishing) {
                updateProgress(1)
            }
        }

        override fun onFinish() {
            if (!isFinishing) {
                updateProgress(0)
            }
            // Timeout path: reports the user segment, unless attribution already did, and
            // navigates even if attribution never arrived.
            if (!segmentReported) reportUserSegment()
            postNavigate()
        }

        /**
         * A value of 0 jumps the bar to 100%; any other value adds value/3, so updateProgress(1)
         * adds about 0.33 and three ticks show 1%.
         */
        fun updateProgress(max: Int) {
            progress = if (max == 0) {
                100f
            } else {
                val step = (1f * max / 3)
                progress + step
            }

            binding.pbProgressbar.progress = progress.toInt()
            binding.tvProgress.text = progress.toInt().toString() + "%"
        }
    }


}
