/*
 * Shows the profile page: four rows, each opening its own screen on click, and a fixed version
 * label.
 */
package com.ralnodor.scan.fragment

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.BarUtils
import com.ralnodor.common.activity.AboutActivity
import com.ralnodor.common.activity.PrivacyActivity
import com.ralnodor.common.ui.base.BaseFragment
import com.ralnodor.scan.activity.IndividuationActivity
import com.ralnodor.scan.databinding.FragmentMineBinding
import com.ralnodor.scan.js.R

/**
 * 我的
 */
class MineFragment : BaseFragment(R.layout.fragment_mine), View.OnClickListener {

    private val binding by viewBinding(FragmentMineBinding::bind)

    /**
     * HomeFragment passes false here, so the status bar icon style depends on which of the two
     * fragments last ran initView.
     */
    override fun initView() {
        BarUtils.setStatusBarLightMode(requireActivity(), true)
        binding.clIndividuation.setOnClickListener(this);
        binding.clService.setOnClickListener(this);
        binding.clAbout.setOnClickListener(this);
        binding.clPrivacy.setOnClickListener(this);
        binding.tvVersion.text = "当前版本：V1.0.6"
    }

    override fun loadData() {
    }

    /**
     * Both the service row and the privacy row open PrivacyActivity; only the first argument
     * differs, 0 for service and 1 for privacy.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clIndividuation -> IndividuationActivity.launch()
            R.id.clService -> PrivacyActivity.start(0, requireActivity())
            R.id.clAbout -> AboutActivity.start()
            R.id.clPrivacy -> PrivacyActivity.start(1, requireActivity())
        }
    }
}
