/*
 * Shows one bitmap full-screen, with a back button that closes the screen. The companion start
 * method wraps the bitmap in a binder and puts it in the launch extras under imgBitmap. initView
 * reads the binder back under the same key and sets its bitmap on the photo view. The binding is
 * lazy, so the first access to binding inflates the layout and sets it as content.
 */
package com.ralnodor.app_real.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.ralnodor.app_real.databinding.ActivityRealBigImageBinding
import com.ralnodor.common.ui.base.BaseActivity
import utils.RealBitmapBinder

class RealBigImageActivity : BaseActivity() {

    private val bindingLazy: Lazy<ViewBinding> = lazy(ActivityBindingInitializer(this))

    private val binding: ActivityRealBigImageBinding
        get() = bindingLazy.value as ActivityRealBigImageBinding

    private var imgBitmap: Bitmap? = null

    companion object {
        fun start(bitmap: Bitmap) {
            Intent(Utils.getApp(), RealBigImageActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putBinder("imgBitmap", RealBitmapBinder(bitmap))
                putExtras(bundle)
                ActivityUtils.startActivity(this)
            }
        }
    }

    override fun initView() {
        // The cast fails if the extras lack the imgBitmap binder, so launch only through start.
        val imgBitmapBinder = intent.extras?.getBinder("imgBitmap") as RealBitmapBinder
        imgBitmap = imgBitmapBinder.getData()

        binding.photoView.setImageBitmap(imgBitmap)
        // 关闭按钮点击事件
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun initData() {}
}
