/*
 * Shows a centered dialog that the user can close only through its two buttons; each button
 * dismisses the dialog and then calls the matching ClickListener method. onCreateView configures
 * the window before it inflates the layout, and onStart sets the final width once the dialog is
 * starting.
 */
package com.ralnodor.app_real.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.ralnodor.app_real.R

class MorePhotoBackDialog(
    private var onClickListener: MorePhotoBackDialog.ClickListener
) : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //设置窗体样式
        configureWindow()
        val v = inflater.inflate(R.layout.dialog_more_photo, container, false)
        bindButtons(v)
        return v
    }

    /**
     * 配置窗口样式
     */
    fun configureWindow() {
        val window = dialog?.window
        val windowParams = window!!.attributes
        windowParams.gravity = Gravity.CENTER
        dialog?.window!!.attributes = windowParams
        //不需要标题
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Together with setCancelable(false), this leaves the two buttons as the only way to close
        // the dialog: outside taps and the back key are ignored.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        //dialog背景透明
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 绑定dialog中的点击事件
     *
     * @param view DialogView
     */
    fun bindButtons(view: View) {
        view.findViewById<View>(R.id.tv_esc)
            .setOnClickListener {
                // Dismiss runs before the callback, so the listener is invoked while the dialog is
                // already closing.
                dismiss();onClickListener.cancel()
            }
        view.findViewById<View>(R.id.tv_confirm)
            .setOnClickListener {
                dismiss();onClickListener.onConfirm()
            }
    }

    /**
     * 自定义Dialog各项宽高属性
     */
    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // The width is 85% of the display width, truncated to an int: a 1080 px display gives
            // 918 px. The height follows the content.
            dialog.window!!.setLayout((metrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    interface ClickListener {
        fun onConfirm()
        fun cancel()
    }
}
