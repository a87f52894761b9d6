/*
 * Hosts the main screen: a bottom navigation bar bound to a nav controller, a rewarded-ad manager
 * whose close callback opens the camera screen, and startup requests for a guest user and a config
 * entry. initView builds navigation and the ad manager. initData starts the SDK, registers
 * observers on the view model's results before sending each request, and subscribes to
 * application-scoped refresh and hide events. Results are written into AppConfig under string
 * keys, and onDestroy releases the tracking SDK, the ad manager and the user-refresh event.
 */
package com.ralnodor.app_real.activity

import adcallback.AdCallback
import adreward.AdRewardManager
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.config.AppConfig
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.ralnodor.app_real.R
import com.ralnodor.app_real.databinding.ActivityRealMainBinding
import com.ralnodor.app_real.model.event.HideIAAEvent
import com.ralnodor.app_real.model.event.RefreshMineEvent
import com.ralnodor.app_real.model.event.RefreshUserInfoEvent
import com.ralnodor.app_real.viewmodel.RealMainViewModel
import com.ralnodor.app_real.widgets.FixFragmentNavigator
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.model.ConfigModelReq
import com.ralnodor.common.model.CreateUserReq
import com.ralnodor.common.model.ReYunBean
import com.ralnodor.common.ui.base.BaseActivity
import com.jxzy.task.Manager
import com.reyun.tracking.sdk.Tracking
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import startup.StartupSdk
import v6.AdLogger

class RealMainActivity : BaseActivity() {
    companion object {
        /**
         * Starts the activity through ActivityUtils with no extras.
         */
        fun start() {
            ActivityUtils.startActivity(RealMainActivity::class.java)
        }
    }

    /**
     * Building the binding also calls setContentView, so the layout is attached on the first
     * access to binding, which happens in setupNavigation.
     */
    private val binding: ActivityRealMainBinding by lazy {
        ActivityRealMainBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val viewModel: RealMainViewModel by viewModels()
    /**
     * Assigned in initAdReward from initView; onDestroy reads it, so initView must have run or
     * that access throws UninitializedPropertyAccessException.
     */
    lateinit var mAdRewardManager: AdRewardManager

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        // A ClassCastException from the NavHostFragment or NavHostController casts is reported as
        // a caught exception instead of crashing, leaving the bottom bar unbound.
        try {
            setupNavigation()
        } catch (e: ClassCastException) {
            CrashReport.postCatchedException(e)
        }
        initAdReward()
    }

    private fun setupNavigation() {
        // A null tint keeps menu icons in their own drawable colours, and a null item background
        // removes the default item background.
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.itemBackground = null
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.real_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController

        // 添加自定义的FixFragmentNavigator
        val navigator = FixFragmentNavigator(
            this,
            navHostFragment.childFragmentManager,
            navHostFragment.id
        )
        // The custom navigator is registered before any graph is set.
        navHostFragment.navController.navigatorProvider.addNavigator(navigator)
        // Navigation 2.8+ leaves system back to the fragment back stack, which this navigator does not
        // use, so back is handed to the nav controller, which pops to the previous tab.
        (navController as NavHostController).setOnBackPressedDispatcher(onBackPressedDispatcher)
        binding.bottomNavigationView.setupWithNavController(navController)

        // The money graph and menu are used only when is_audit is true, is_sign is false and the
        // task Manager has a main set; otherwise the regular graph is used. The menu is cleared
        // first so the layout's items are not kept alongside the new ones.
        if (AppConfig.getInstance().getBoolean("is_audit") && !AppConfig.getInstance().getBoolean("is_sign") && Manager.getInstance().main != null) {
            navHostFragment.navController.setGraph(R.navigation.real_nav_graph_money)
            binding.bottomNavigationView.menu.clear()
            binding.bottomNavigationView.inflateMenu(R.menu.real_bottom_nav_menu_money)
            // Moves to the task destination right after the graph is set, so the screen opens on
            // it whatever the graph's start destination is.
            navController.navigate(R.id.taskMainFragment)
        } else {
            navHostFragment.navController.setGraph(R.navigation.real_nav_graph)
        }

        // Runs after any menu swap so the resized titles apply to the items actually shown.
        adjustBottomNavItems()
    }

    private fun initAdReward() {
        // On a show failure only the loading state is dismissed, so the camera screen opens only
        // through onAdClose; onVerify does nothing.
        mAdRewardManager = AdRewardManager(this, false,
            object : AdCallback {
                override fun onShowFail() {
                    AdLogger.log("onShowFail")
                    dismissLoading()
                }

                override fun onVerify() {
                }

                override fun onAdClose() {
                    AdLogger.log("onAdClose")
                    onAdFinished()
                }
            })
    }

    private fun onAdFinished() {
        //对激励视频结果做处理
        dismissLoading()
        // Opens the camera screen after every ad close, with no check on whether the reward was
        // verified.
        RealCameraActivity.launch()
    }

    private fun adjustBottomNavItems() {
        binding.bottomNavigationView.itemIconSize = resources.getDimensionPixelSize(
            com.ralnodor.common.R.dimen.dp_25
        )
        // Each title gets a span sized in dp: the sp_12 dimension in pixels converted back to dp,
        // with dip=true. On a 3x density device with font scale 1, 36px becomes 12dp and renders
        // at 36px again.
        for (i in 0 until binding.bottomNavigationView.menu.size()) {
            val menuItem = binding.bottomNavigationView.menu.getItem(i)
            val sizeSpan = AbsoluteSizeSpan(SizeUtils.px2dp(resources.getDimension(
                com.ralnodor.common.R.dimen.sp_12)),true)
            val spannableStringBuilder = SpannableStringBuilder(menuItem.title)
            spannableStringBuilder.setSpan(sizeSpan, 0, spannableStringBuilder.length,0)
            menuItem.title = spannableStringBuilder
        }
    }

    override fun initData() {
        StartupSdk.init()
        // Registered before requestCreateUser sends anything. On success it stores the user data,
        // a vip flag (isMember equal to "1") and a bind-phone flag (isBindPhone equal to 1), then
        // posts a mine-refresh event.
        viewModel.userInfoResult.observe(this) {
            if (it.succ) {
                //保存用户信息
                AppConfig.getInstance().putObject("user_info", it.data)
                //是否vip
                AppConfig.getInstance().putBoolean("is_vip","1" == it.data.isMember)
                //是否绑定手机号
                AppConfig.getInstance().putBoolean("is_bind_phone",1 == it.data.isBindPhone)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
                    .postEvent(RefreshMineEvent::class.java.name, RefreshMineEvent(true), 0L)
                AppConfig.getInstance().getBoolean("is_not_new_people")
                "1" == it.data.isMember
                // Both flags are set to true on every successful result.
                AppConfig.getInstance().putBoolean("is_not_new_people",true)
                AppConfig.getInstance().putBoolean("not_show_interstitial_flag",true)
                // Calls onResume directly on each fragment in the activity's own fragment manager,
                // not its nested children, without any lifecycle change.
                val fragments = supportFragmentManager.fragments
                for (item in fragments) {
                    item.onResume()
                }
            }
        }

        //先去请求游客身份
        requestCreateUser()

        viewModel.configResult.observe(this){
            if (it.succ) {
                //保存config信息
                AppConfig.getInstance().putObject("config_info",it.data)
                // refund_url is stored only when the returned profileKey matches; otherwise an
                // empty string overwrites any earlier value.
                val refundUrl = if ("refund_url" == it.data?.profileKey) it.data!!.profileValue else ""
                AppConfig.getInstance().putString("refund_url",refundUrl)
                AdLogger.info(it.data?.profileValue)
            }
        }
        viewModel.getConfigInfo(ConfigModelReq("044", "refund_url"))

        // Each RefreshUserInfoEvent with refresh set to true sends the guest-user request again.
        // Delivery happens on the main dispatcher while the activity is at least STARTED.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
            .observeEvent(this,
                RefreshUserInfoEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: RefreshUserInfoEvent ->
                if (event.refresh)
                    requestCreateUser()
            }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
            .observeEvent(this,
                HideIAAEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { event: HideIAAEvent ->
                if (event.hidden){
                    // Removing the menu item hides only the tab; the destination stays in the
                    // graph that is set.
                    binding.bottomNavigationView.menu.removeItem(R.id.taskMainFragment)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        Tracking.exitSdk()
        mAdRewardManager.destroy()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
            .removeEvent(RefreshUserInfoEvent::class.java.name)
    }

    /**
     * 请求游客身份
     */
    private fun requestCreateUser() {
        val appId = "044"
        val oaIdOrImei = AppConfig.getInstance().getString("oaIdOrImei")
        //是否是自然量
        val isNatural = if (AppConfig.getInstance().getBoolean("isGenuine")) "1" else "2"
        //来源
        val push = AppConfig.getInstance().getString("attribution")
        // Attribution is stored as JSON and parsed into ReYunBean. A result of "organic" and a
        // missing attribution string both give the natural-traffic label; any other result is sent
        // unchanged.
        val resultStr = if (!TextUtils.isEmpty(push)) {
            val pushChannel = GsonUtils.fromJson(push, ReYunBean::class.java)
            if ("organic" != pushChannel.info.result) pushChannel.info.result else "自然量"
        } else {
            "自然量"
        }
        //手机型号
        val phoneModel = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel()
        //操作系统
        val os = "安卓" + DeviceUtils.getSDKVersionName()
        //渠道号
        val channel = if (oaIdOrImei != DeviceUtils.getAndroidID()) oaIdOrImei else ""
        // isStrategyA defaults to false, which gives "B".
        val addressBookPermission = 
            if (AppConfig.getInstance().getBoolean("isStrategyA", false)) "A" else "B"
        // CreateUserReq takes positional arguments, so the order here has to match its
        // constructor.
        val createUserRequest = CreateUserReq(
            appId, oaIdOrImei,
            isNatural,phoneModel,os, "V1.0.6", resultStr,channel, DeviceUtils.getAndroidID(),addressBookPermission
        )
        viewModel.createUserOrQuery(createUserRequest)
    }

}
