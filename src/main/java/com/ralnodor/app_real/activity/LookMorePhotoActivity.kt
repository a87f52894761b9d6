/*
 * Shows the imported photo paths from an ApiCommonModel in a swipeable pager with a
 * "current/total" counter. From there the user either passes the model on to
 * RealPhotoGeneratingActivity or confirms a dialog to return RESULT_OK to the caller. start packs
 * the model and lens flag into the intent, and initView reads them back before building the pager
 * and handlers, so the screen must be opened through start.
 */
package com.ralnodor.app_real.activity

import android.app.Activity
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.ralnodor.app_real.adapter.MorePhotoViewPageAdapter
import com.ralnodor.app_real.databinding.ActivityLookMorePhotoBinding
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.app_real.widgets.MorePhotoBackDialog
import com.ralnodor.app_real.widgets.ScaleAlphaPageTransformer
import com.ralnodor.common.ui.base.BaseActivity

class LookMorePhotoActivity : BaseActivity() {

    private lateinit var model: ApiCommonModel
    private var isBackLens: Boolean = false
    private var photoPaths: ArrayList<String> = ArrayList()

    companion object {
        fun start(activity: Activity, apiCommonModel: ApiCommonModel, isBackLens: Boolean?, requestCode: Int) {
            val intent = Intent(Utils.getApp(), LookMorePhotoActivity::class.java)
            intent.putExtra("apiCommonModel", apiCommonModel)
            // A null flag is stored as false, so initView always reads a definite value.
            intent.putExtra("isBackLens", isBackLens ?: false)
            ActivityUtils.startActivityForResult(activity, intent, requestCode)
        }
    }

    /**
     * Inflated on first access, and that same access sets it as the content view.
     */
    private val binding by lazy { ActivityLookMorePhotoBinding.inflate(layoutInflater).also{ setContentView(it.root) } }

    override fun initView() {
        model = intent.getSerializableExtra("apiCommonModel") as ApiCommonModel
        isBackLens = intent.getBooleanExtra("isBackLens", false)
        getViewBinding().topTitleBar.setStatusBarHeight(true)
        getViewBinding().topTitleBar.setTitle("多张导入")
        // The !! throws if the model carries no photo list, and an empty list shows "1/0".
        photoPaths = model.morePhotoFileArray!!
        getViewBinding().tvNumLabel.text = "1/" + photoPaths.size
        setupViewPager()
        setupNextButton()
    }

    fun setupViewPager() {
        val adapter = MorePhotoViewPageAdapter(photoPaths)
        val transformer = ScaleAlphaPageTransformer().apply {
            setEffects(true, true)
        }

        getViewBinding().viewPager.setPageTransformer(transformer)

        getViewBinding().viewPager.adapter = adapter
        getViewBinding().viewPager.currentItem = 0 // 起始位置
        // Keeps up to three pages on each side of the current one laid out, so swiping to them
        // does not rebind.
        getViewBinding().viewPager.offscreenPageLimit = 3
        getViewBinding().viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position is zero-based, so the third of five photos shows "3/5".
                getViewBinding().tvNumLabel.text = "${position + 1}/${photoPaths.size}"
            }
        })
    }

    override fun initData() {
    }

    private fun getViewBinding(): ActivityLookMorePhotoBinding {
        return binding
    }

    fun setupNextButton() {
        getViewBinding().tvNext.setOnClickListener {
            // Blocks a second tap from starting the generating screen twice before finish takes
            // effect.
            it.isClickable = false // 点击后立即设置为不可点击
            RealPhotoGeneratingActivity.start(model, 3, isBackLens)
            // Closes any open RealCameraActivity as well as this screen.
            ActivityUtils.finishActivity(RealCameraActivity::class.java)
            finish()
            it.postDelayed({
                it.isClickable = true
            }, 1000) // 1000ms后恢复可点击状态
        }
        getViewBinding().topTitleBar.setOnBackClickListener(this) {
            MorePhotoBackDialog(object : MorePhotoBackDialog.ClickListener{
                override fun onConfirm() {
                    // The caller receives RESULT_OK under the requestCode given to start, and
                    // cancel leaves this screen open.
                    setResult(RESULT_OK)
                    finish()
                }
                override fun cancel() {
                }
            }).show(supportFragmentManager, "SplashDialog")
            true
        }
    }
}
