/*
 * Base screen that subclasses build on. onCreate makes the status bar transparent with dark icons
 * and runs initPreload, initView and initData in that order. It then registers the activity with
 * ActivityCollector and overlays an ad-toggle tip. One LoadingDialog per activity is shared
 * through the loadingDialog field: the companion functions create, reuse and release it, and
 * onDestroy dismisses it and unregisters the activity.
 */
package com.ralnodor.common.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.config.AppConfig
import com.blankj.utilcode.util.BarUtils
import com.ralnodor.common.CommonApplication
import com.ralnodor.common.R
import com.ralnodor.common.databinding.ItemVersionTipsBinding
import dialog.LoadingDialog
import util.ActivityCollector
import util.AppInfo
import util.DensityUtils
import v6.AdLogger

abstract class BaseActivity:AppCompatActivity() {
    /**
     * Null until the first showLoadingDialog and again after dismissLoadingDialog, so an activity
     * holds at most one dialog instance.
     */
    var loadingDialog:LoadingDialog?=null
    lateinit var fragmentActivity: FragmentActivity

    abstract fun initView()

    fun initPreload(){}

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passes null rather than savedInstanceState, so the superclass gets no saved state to
        // restore.
        super.onCreate(null)
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        fragmentActivity=this
        initPreload()
        // initView runs before initData, so initData can rely on the views set up there.
        initView()
        initData()
        ActivityCollector.addActivity(this)
        AdLogger.log(getClassName())
        // Reads the flag with a default of true and writes it back, so it is stored as true on
        // first launch and left unchanged afterwards; this must run before showAdTips, which reads
        // it with no default.
        AppConfig.getInstance().putBoolean("private_is_open_ad",AppConfig.getInstance().getBoolean("private_is_open_ad",true))
        showAdTips()
    }

    fun showAdTips(){
        // On the "julyScan" channel the tips only show when enabled
        if (AppInfo.getInstance().getChannel()=="julyScan"&&!AppInfo.getInstance().isAdTipsEnabled()){
            return
        }
        val adBinding=ItemVersionTipsBinding.inflate(LayoutInflater.from(this),null,false)
        // A var captured by the click listener, so each tap flips the latest value rather than the
        // one read here.
        var flagAd=AppConfig.getInstance().getBoolean("private_is_open_ad")
        adBinding.stateText.text=getString(R.string.private_is_open_ad,if (flagAd) "" else "")
        adBinding.rootAlias.setOnClickListener {
            flagAd=!flagAd
            // The new value is persisted at once, so the next screen's showAdTips starts from it.
            AppConfig.getInstance().putBoolean("private_is_open_ad",flagAd)
            adBinding.stateText.text=getString(R.string.private_is_open_ad,if (flagAd) "" else "")
        }
        val layoutParams= FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.TOP)
        // 100 dp from the top, converted to pixels; addContentView layers the tip over the
        // existing content instead of replacing it.
        layoutParams.topMargin= DensityUtils.dp2px(CommonApplication.context,100f)
        this.addContentView(adBinding.root,layoutParams)
    }


    override fun onDestroy() {
        super.onDestroy()
        dismissLoadingDialog(this)
        ActivityCollector.removeActivity(this)
    }

    /**
     * Open so subclasses can change the name logged in onCreate; falls back to "BaseActivity" if
     * reading the class name throws.
     */
    open fun getClassName(): String {
        return try {
            this::class.java.name
        } catch (e: Exception) {
            "BaseActivity"
        }
    }

    fun showLoading(){
        // Posts to the UI thread, so callers may invoke this from a background thread.
        runOnUiThread {
            BaseActivity.showLoadingDialog(this)
        }
    }

    fun dismissLoading(){
        runOnUiThread {
            dismissLoadingDialog(this)
        }
    }

    companion object {
        fun dismissLoadingDialog(context: BaseActivity) {
            val loadingDialog = context.loadingDialog
            if (loadingDialog != null) {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
            // Cleared even when the dialog was not showing, so the next show builds a fresh
            // dialog.
            context.loadingDialog = null
        }
    
        fun showLoadingDialog(context: BaseActivity) {
            try {
                var loadingDialog = context.loadingDialog
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog(context)
                    context.loadingDialog = loadingDialog
                    // No dim, and it cannot be cancelled by back or outside taps, so only a
                    // dismiss call removes it.
                    loadingDialog.window?.setDimAmount(0f)
                    loadingDialog.setCancelable(false)
                    loadingDialog.setCanceledOnTouchOutside(false)
                    loadingDialog.show()
                } else if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            } catch (e: Exception) {
                // The reference is dropped on failure, so the next call retries creation instead
                // of reusing a broken dialog.
                context.loadingDialog = null
                AdLogger.log(e.message)
            }
        }
    }
}
