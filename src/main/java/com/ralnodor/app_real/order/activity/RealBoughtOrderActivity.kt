/*
 * Lists the user's purchase history vertically. initData observes the view model's orders result
 * first and only then asks it to load. Only a successful result builds an adapter, so a failed
 * load leaves the list empty.
 */
package com.ralnodor.app_real.order.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.ralnodor.app_real.databinding.ActivityRealBoughtOrderBinding
import com.ralnodor.app_real.order.adapter.RealBoughtOrderAdapter
import com.ralnodor.app_real.order.viewmodel.RealBoughtRecordViewModel
import com.ralnodor.common.ui.base.BaseActivity

/**
 * 购买记录: the user's orders as the backend lists them.
 */
class RealBoughtOrderActivity : BaseActivity() {
    companion object {
        fun start() {
            ActivityUtils.startActivity(RealBoughtOrderActivity::class.java)
        }
    }

    private val binding: ActivityRealBoughtOrderBinding by lazy {
        ActivityRealBoughtOrderBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val viewModel: RealBoughtRecordViewModel by viewModels()

    override fun initView() {
        binding.topTitleBar.apply {
            setStatusBarHeight(true)
            setTitle("购买记录")
            setOnBackClickListener(this@RealBoughtOrderActivity) {
                finish()
                // Returning true tells the title bar that the click was handled, so it does not
                // also call onBackPressed.
                true
            }
        }
        binding.rvContent.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        viewModel.orders.observe(this) {
            if (it.succ) {
                // Each successful result gets a new adapter, which replaces any earlier list
                // instead of updating it.
                binding.rvContent.adapter = RealBoughtOrderAdapter(it.data)
            }
        }
        viewModel.loadOrders()
    }
}
