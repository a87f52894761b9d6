/*
 * Shows an ad page whose outcome goes back to the caller: a tap anywhere gives RESULT_OK and
 * closes, while back gives RESULT_CANCELED.
 */
package com.ralnodor.scan.activity

import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.scan.databinding.ActivityAdBinding

class AdActivity : BaseActivity() {
    /**
     * Inflating it also sets the content view, so first access in initView shows the layout.
     */
    val binding by lazy {
        ActivityAdBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    companion object {}

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(RESULT_CANCELED)
    }

    override fun initView() {
        binding.root.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }


    }

    override fun initData() {

    }
}
