/*
 * Lets the user flip the boolean "individuation" setting in AppConfig and shows its state as an
 * open or closed switch image loaded through Coil. initView draws the stored state and binds the
 * clicks. Each tap on the image writes the opposite value and reloads the matching image.
 */
package com.ralnodor.scan.activity

import android.view.View
import app.config.AppConfig
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.ActivityUtils
import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.scan.databinding.ActivityIndividuationBinding
import com.ralnodor.scan.js.R

class IndividuationActivity : BaseActivity() {

    private val binding: ActivityIndividuationBinding by lazy {
        ActivityIndividuationBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }


    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 切换自定义状态
     */
    private fun onSwitchClick(view: View) {
        // The old value is read before the write, so choosing the image from !currentStatus
        // matches the new stored value; for example, stored false becomes true and shows
        // mine_button_open.
        val currentStatus = AppConfig.getInstance().getBoolean("individuation")
        AppConfig.getInstance().putBoolean("individuation", !currentStatus)

        val imageView = binding.ivIndividuation
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(
                    if (!currentStatus) R.mipmap.mine_button_open
                    else R.mipmap.mine_button_close
                )
                .target(imageView)
                .build()
        )
    }

    override fun initData() {
    }

    override fun initView() {
        // The method reference fits View.OnClickListener, because onBackClick takes the clicked
        // View.
        binding.imgBack.setOnClickListener(::onBackClick)

        // 图标展示
        val imageView = binding.ivIndividuation
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context)
                .data(
                    if (AppConfig.getInstance().getBoolean("individuation")) R.mipmap.mine_button_open
                    else R.mipmap.mine_button_close
                )
                .target(imageView)
                .build()
        )
        binding.ivIndividuation.setOnClickListener(::onSwitchClick)
    }

    companion object{
        fun launch() {
            ActivityUtils.startActivity(IndividuationActivity::class.java)
        }
    }
}
