/*
 * Shows the membership card and a set of settings rows, with the card's title, button text and
 * badge following ProjectUtils.isVip(). For a member, the card button opens a confirm dialog that
 * sends a cancel request through the view model. For anyone else, it records the order entrance in
 * AppConfig and opens one of two pay URLs, chosen by the "isStrategyA" flag. A successful cancel
 * result posts a RefreshUserInfoEvent on the application-scope event bus. The card is redrawn by
 * refreshVipStatus on load, on every resume and whenever a RefreshMineEvent arrives.
 */
package com.ralnodor.app_real.mine

import android.content.Intent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.config.AppConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import coil.size.Scale
import com.ralnodor.app_real.R
import com.ralnodor.app_real.activity.PayWebViewActivity
import com.ralnodor.app_real.activity.RealCommonWebActivity
import com.ralnodor.app_real.databinding.RealFragmentMineBinding
import com.ralnodor.app_real.dialog.CancelRightDialog
import com.ralnodor.app_real.model.event.RefreshMineEvent
import com.ralnodor.app_real.model.event.RefreshUserInfoEvent
import com.ralnodor.app_real.order.activity.RealBoughtOrderActivity
import com.ralnodor.app_real.viewmodel.RealMineViewModel
import com.ralnodor.common.activity.AboutActivity
import com.ralnodor.common.activity.PrivacyActivity
import com.ralnodor.common.api.base.BaseResponse
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.common.ui.base.BaseFragment
import com.jxzy.task.Manager
import com.jxzy.task.api.models.BindUserWechatReq
import kotlinx.coroutines.Dispatchers
import order.OrderEntrance
import v6.ProjectUtils
import v6.ToastUtils

class RealMineFragment : BaseFragment(R.layout.real_fragment_mine), View.OnClickListener {
    private val logTag = "RealMineFragment"


    private val viewModel by viewModels<RealMineViewModel>()

    private val binding by viewBinding(RealFragmentMineBinding::bind)

    /**
     * Registers the RefreshMineEvent observer, which runs only while at least STARTED and on the
     * main dispatcher, then watches the cancel result. It ends with one redraw so the card is
     * right before any event arrives.
     */
    override fun loadData() {
        // 会员更新事件
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
            .observeEvent(
                this,
                RefreshMineEvent::class.java.name,
                Lifecycle.State.STARTED,
                Dispatchers.Main.immediate,
                false
            ) { _: RefreshMineEvent ->
                refreshVipStatus()
            }

        // 解除权益结果回调
        viewModel.resultLiveData.observe(this) { response: BaseResponse<Boolean> ->
            if (response.succ && response.data) {
                // Success needs both succ and data to be true, and then a
                // RefreshUserInfoEvent(true) is posted with no delay. Any other response,
                // including succ with data false, shows the failure toast.
                val event = RefreshUserInfoEvent(true)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
                    .postEvent(RefreshUserInfoEvent::class.java.name, event, 0L)

                ToastUtils.showSuccess()
            } else {
                ToastUtils.show("解除失败")
            }
        }
        refreshVipStatus()
    }

    override fun initView() {
        val openVipView = binding.openVipText
        openVipView.setOnClickListener {
            // The button stays disabled until the delayed post below re-enables it 1000 ms later,
            // so a quick double tap cannot open two dialogs or two pay pages.
            openVipView.isClickable = false
            if (ProjectUtils.isVip()) {
                CancelRightDialog(object : CancelRightDialog.ConfirmListener {
                    override fun onConfirm() {
                        // The cancel request is filled with the device id, app code and uuid taken
                        // from Manager, and an empty code.
                        val req = BindUserWechatReq()
                        req.deviceId = Manager.getInstance().getDeviceId()
                        req.code = ""
                        req.appCode = Manager.getInstance().getAppCode()
                        req.userId = Manager.getInstance().getUuid()
                        viewModel.cancelRight(req)
                    }

                    override fun cancel() {

                    }

                }).show(requireFragmentManager(), "SplashDialog")
            } else {
                // The MINE entrance value is stored before the pay page opens, so whatever reads
                // "tracker_order_entrance" sees where the purchase began.
                AppConfig.getInstance()
                    .put("tracker_order_entrance", OrderEntrance.MINE.value)

                // When "isStrategyA" is true, the page opens at "isPayUrlA". Otherwise, including
                // when the flag is unset, it opens at "isPayUrlB".
                if (AppConfig.getInstance().getBoolean("isStrategyA")) {
                    // 开通页面A
                    val payUrl = AppConfig.getInstance().getString("isPayUrlA")
                    PayWebViewActivity.start(payUrl)
                } else {
                    // 开通页面B
                    val payUrl = AppConfig.getInstance().getString("isPayUrlB")

                    PayWebViewActivity.start(payUrl)
                }
            }
            openVipView.postDelayed({
                openVipView.setClickable(true)
            }, 1000)
        }
        binding.connectLayout.setOnClickListener(this)
        binding.privacyLayout.setOnClickListener(this)
        binding.serviceLayout.setOnClickListener(this)
        binding.orderLayout.setOnClickListener(this)
        binding.refundLayout.setOnClickListener(this)
        binding.aboutLayout.setOnClickListener(this)

        binding.avatarIcon.let {
            val imageLoader = Coil.imageLoader(it.context)
            // Loads the bundled avatar mipmap into the icon, circle-cropped and scaled to fill,
            // through Coil's shared image loader.
            val request = ImageRequest.Builder(it.context).data(R.mipmap.ic_avatar).target(it)
            request.transformations(coil.transform.CircleCropTransformation())
            request.scale(Scale.FILL)
            imageLoader.enqueue(request.build())
        }
    }

    /**
     * 刷新ViP状态
     */
    private fun refreshVipStatus() {
        // For a member, the title keeps only the text before the first space of invalidTime. For
        // example, "A B" becomes "A". A null invalidTime is joined into the title as is, and a
        // missing "user_info" object leaves the title unchanged.
        if (ProjectUtils.isVip()) {
            var userInfo = AppConfig.getInstance()
                .getObject("user_info", UserInfoModel::class.java)
            userInfo?.let {
                var date = it.invalidTime
                if (null != date) {
                    date = date.split(" ")[0];
                }
                binding.titleText.setText("超级会员" + " | 到期：" + date)
            }
            binding.openVipText.setText("解除权益")
            // The badge is shown only for members and set to GONE otherwise. The checks skip
            // setting a visibility the badge already has.
            if (binding.vipLogo.visibility != View.VISIBLE) {
                binding.vipLogo.visibility = View.VISIBLE
            }
        } else {
            binding.titleText.setText("超级会员")
            binding.openVipText.setText("立即开通")
            if (binding.vipLogo.visibility == View.VISIBLE) {
                binding.vipLogo.visibility = View.GONE
            }
        }
    }

    /**
     * Redrawing on every resume shows a status that changed while another screen was in front.
     */
    override fun onResume() {
        super.onResume()

        // 页面刷新vip状态
        refreshVipStatus()
    }

    /**
     * Dispatches by view id. The privacy, service and contact rows open PrivacyActivity with 1, 0
     * and 2, and the refund row opens a web page at the "refund_url" value. Ids not listed here do
     * nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clPrivacy -> {
                PrivacyActivity.start(1, requireActivity())
            }

            R.id.clService -> {
                PrivacyActivity.start(0, requireActivity())
            }

            R.id.clConnect -> {
                PrivacyActivity.start(2, requireActivity())
            }

            R.id.clAbout -> {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }

            R.id.clOrder -> {
                RealBoughtOrderActivity.start()  //购买记录
            }

            R.id.clRefund -> {
                val url = AppConfig.getInstance().getString("refund_url")
                RealCommonWebActivity.start("退款服务", url)
            }
        }
    }
}
