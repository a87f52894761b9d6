/*
 * Shows a non-cancelable privacy-consent dialog and reports the user's choice through
 * SplashListener. onCreateView configures the window, inflates the layout and wires it in
 * initView, and onStart then sizes the window. The agree button calls onAgree only once the
 * checkbox has set the shared agreed flag, while cancel always dismisses and calls cancel. Two
 * links in the body text open PrivacyActivity with argument 0 or 1.
 */
package com.ralnodor.scan.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ralnodor.common.activity.PrivacyActivity
import com.ralnodor.scan.js.R
import v6.ToastUtils

class SplashDialog(val listener: SplashListener) :DialogFragment(){
    /**
     * Mirrors the checkbox state, and the agree button reads it to choose between showing a toast
     * and closing the dialog.
     */
    private  var agreed=false

    interface SplashListener{
        fun onAgree()
        fun cancel()
    }


    /**
     * Runs from onCreateView before the layout is inflated, which requestFeature needs because
     * window features must be requested before content is added. With both cancel flags off, back
     * presses and outside taps do not close the dialog, so the two buttons are the only ways out.
     */
    fun setupWindow() {
        val window = dialog!!.window
        // Apply attributes
        val lp = window!!.attributes
        lp.gravity = Gravity.CENTER
        dialog!!.window!!.attributes = lp

        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }


    fun initView(view :View) {
        val tvAgree = view.findViewById<View>(R.id.tv_agree)

        tvAgree.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The button stays unclickable for 1000 ms after each tap, which absorbs rapid
                // repeated taps.
                tvAgree.setClickable(false)
                if (!agreed) {
                    ToastUtils.show("您需要同意本隐私政策才能继续使用")
                } else {
                    dismiss()
                    listener.onAgree()
                }
                tvAgree.postDelayed(object : Runnable{
                    override fun run() {
                        tvAgree.setClickable(true)
                    }

                }, 1000)
            }
        })

        view.findViewById<View>(R.id.tv_cancel).setOnClickListener{
            dismiss()
            listener.cancel()
        }

        val checkBox = view.findViewById<CheckBox>(R.id.cb_agree)
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                agreed = true
                tvAgree.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_dialog_button_sure)
            } else {
                agreed = false
                tvAgree.background = ContextCompat.getDrawable(requireContext(),R.drawable.shape_dialog_button_cancel)
            }
        }
        // Tapping the surrounding area toggles the checkbox, which runs the change listener above
        // and so updates agreed and the button background.
        view.findViewById<View>(R.id.view_check).setOnClickListener{
            checkBox.setChecked(!checkBox.isChecked)
        }
        // The change listener fires only on later changes, so the initial checked state is copied
        // here.
        agreed = checkBox.isChecked


        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val spannableString = SpannableString(getString(R.string.splash_dialog_hello_content))
        val start = spannableString.indexOf("《")
        // Adding one makes the span include the closing bracket, because setSpan treats its end
        // index as exclusive.
        val end = spannableString.indexOf("》") + 1
        // The second link covers six characters: the four before 策, 策 itself and one after it. If
        // 策 sits at index 20, policyStart is 16 and policyEnd is 22, so the span covers indices 16
        // to 21.
        val policyStart = spannableString.indexOf("策").minus(4)
        val policyEnd = policyStart.plus(6)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(0, requireActivity())
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(resources.getColor(R.color.color_FF3F6CDE))
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyActivity.start(1, requireActivity())
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setColor(resources.getColor(R.color.color_FF3F6CDE))
                ds.isUnderlineText = false
            }
        }
        spannableString.setSpan(clickSpan2, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps on the text to the ClickableSpan handlers, so without it
        // the links would not respond.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight removes the background flash on a tapped link.
        tvContent.highlightColor = Color.TRANSPARENT
        tvContent.setText(spannableString)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupWindow()
        val view = inflater.inflate(R.layout.dialog_splash,container, false)
        initView(view)
        return view
    }
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Sizing runs in onStart, after the dialog window exists. The width is 75% of the
            // screen width, so 1080 px gives 810 px, and the height wraps the content.
            val width = (dm.widthPixels * 0.75).toInt() // 设置宽度
            val window = dialog.window!!
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}
