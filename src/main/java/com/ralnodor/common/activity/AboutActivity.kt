/*
 * Shows the about screen: a back button closes it, a version label is set, and the about text from
 * resources is rendered with a clickable-styled tail. The binding inflates lazily and calls
 * setContentView on first access, so the layout appears when initView first touches binding. start
 * launches the screen through ActivityUtils.
 */
package com.ralnodor.common.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.ralnodor.common.R
import com.ralnodor.common.databinding.ActivityAboutBinding
import com.ralnodor.common.ui.base.BaseActivity

class AboutActivity : BaseActivity() {
    val binding: ActivityAboutBinding by lazy {
        ActivityAboutBinding.inflate(this.layoutInflater).apply {
            setContentView(root)
        }
    }


    override fun initData() {

    }

    companion object{
        fun start(){
            ActivityUtils.startActivity(AboutActivity::class.java)
        }
    }

    override fun initView() {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this,true)
        binding.backIcon.setOnClickListener {
            finish()
        }
        binding.appVersionText.text = "V1.0.6"
        val spannableString = SpannableString(resources.getString(R.string.activity_about))
        val start = spannableString.indexOf("q")
        val end = spannableString.length
        //从 "q" 起到末尾的文字显示为可点击样式
        spannableString.setSpan(object : ClickableSpan() {
            // Draws the spanned text in the resource color with an underline, replacing the
            // default link paint.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_FF575FF2)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {

            }
        }, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // LinkMovementMethod is what routes touches to the ClickableSpan, and the transparent
        // highlight hides the tint shown while the span is pressed.
        binding.aboutText.movementMethod = LinkMovementMethod.getInstance()
        binding.aboutText.highlightColor = Color.TRANSPARENT
        binding.aboutText.text = spannableString

    }
}
