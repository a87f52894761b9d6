/*
 * Sets up the app: on create it fills the shared app config, records itself as the static context,
 * loads a native library and watches the process lifecycle. The observer counts returns to the
 * foreground. After 15 seconds or more in the background, it reopens SplashActivity over the top
 * activity.
 */
package com.ralnodor.scan

import android.app.Application
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.AppConfig
import com.blankj.utilcode.util.ActivityUtils
import com.ralnodor.common.CommonApplication
import com.ralnodor.scan.activity.SplashActivity
import com.ralnodor.scan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.openapi.IWXAPI
import m6.AppConfigBuilder
import m6.ReleaseFlag

class MainApplication : CommonApplication() {
    private val tag = "MainApplication"

    /**
     * Counts foreground entries that pass the early-return check; the first entry makes it 1, so
     * the splash can only reopen from the second one on.
     */
    var activityCount = 0
    /**
     * Holds 0 until the first stop; the activityCount check keeps that huge first gap from
     * mattering.
     */
    var lastStopTime = 0L

    private fun initSdk() {
        val config = AppConfigBuilder()
        appConfig = config
        config.setDebug(false)
            .setReleaseFlag(ReleaseFlag(false))
            .setAppName("julyScan")
            .setChannel("release")

    }

    companion object {
        var context: Application? = null
            private set
        var wxApi: IWXAPI? = null
            private set
    }

    /**
     * Uses the static context, so call it only after onCreate has set it.
     */
    fun initWxApi() {
        AppConfig.get().putString("wx_app_id", "YOUR_WX_APP_ID")
        wxApi = WXEntryActivity.createApi(context, "YOUR_WX_APP_ID")
    }

    override fun onCreate() {
        super.onCreate()
        initSdk()
        context = this
        System.loadLibrary("msaoaidsec")
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver())
    }

    inner class ApplicationObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            // Users flagged isGenuine who are not yet marked is_not_new_people return here without
            // being counted.
            if (AppConfig.getInstance().getBoolean("isGenuine")) {
                if (!AppConfig.getInstance().getBoolean("is_not_new_people")) {
                    return
                }
            }
            activityCount++

            // 计算App处于后台的时间
            val timeInBackground = System.currentTimeMillis() - lastStopTime

            // Example: a stop at 100000 ms and a start at 116000 ms give 16000, which is at least
            // 15000, so the splash opens.
            if (activityCount > 1 && timeInBackground >= 15 * 1000) {
                val currentActivity = ActivityUtils.getTopActivity()
                if (currentActivity != null && currentActivity !is SplashActivity) {
                    val intent = Intent(currentActivity, SplashActivity::class.java)
                    intent.putExtra("launch_type", 2) // 2 表示二次打开进入
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    currentActivity.startActivity(intent)
                }
            }

        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            lastStopTime = System.currentTimeMillis()
        }
    }


}
