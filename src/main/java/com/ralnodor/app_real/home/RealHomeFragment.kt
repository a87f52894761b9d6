/*
 * Wires the four scan tiles and the VIP button of the home screen to one click handler. A scan
 * tile stores its scan type in HistoryStore, then asks the hosting RealMainActivity to show
 * loading and a reward ad, so the camera opens from the activity's ad flow. The VIP button stores
 * the home entrance for order tracking and opens the payment page through Router.
 */
package com.ralnodor.app_real.home

import android.view.View
import app.ads.AdSlots
import app.config.AppConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ralnodor.app_real.R
import com.ralnodor.app_real.activity.RealMainActivity
import com.ralnodor.app_real.databinding.RealFragmentHomeBinding
import com.ralnodor.common.ui.base.BaseFragment
import constant.ScanType
import f6.Router
import order.OrderEntrance
import store.HistoryStore

/**
 * 首页: the four functions and the VIP entrance.
 */
class RealHomeFragment : BaseFragment(R.layout.real_fragment_home), View.OnClickListener {

    private val binding by viewBinding(RealFragmentHomeBinding::bind)

    override fun initView() {
        binding.homeIvOne.setOnClickListener(this)
        binding.homeIvTwo.setOnClickListener(this)
        binding.homeIvThree.setOnClickListener(this)
        binding.homeIvFour.setOnClickListener(this)
        binding.homeIvBuyVip.setOnClickListener(this)
    }

    /**
     * Nothing to load; the tiles are fixed in the layout.
     */
    override fun loadData() {
    }

    /**
     * The scan type is stored first; the camera opens when RealMainActivity's reward ad closes.
     */
    private fun startScan(type: Int) {
        HistoryStore.setCode(type)
        // The cast throws if another activity hosts this fragment; mAdRewardManager and
        // showLoading come from RealMainActivity.
        val activity = requireActivity() as RealMainActivity
        activity.showLoading()
        activity.mAdRewardManager.showAd(
            AppConfig.getInstance().getString("oaIdOrImei"),
            AdSlots.getInterstitialAdId(),
            AdSlots.getRewardVideoSlot()
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.home_iv_one -> startScan(ScanType.ONE_CODE.code)
            R.id.home_iv_two -> startScan(ScanType.TWO_CODE.code)
            R.id.home_iv_three -> startScan(ScanType.THREE_CODE.code)
            R.id.home_iv_four -> startScan(ScanType.FOUR_CODE.code)
            R.id.home_iv_buy_vip -> {
                // Recorded before the pay page opens, so an order placed there carries it.
                AppConfig.getInstance().put("tracker_order_entrance", OrderEntrance.HOME.value)
                Router.openPayment()
            }
        }
    }
}
