/*
 * Shows a centered confirm/cancel dialog that the user cannot close by the back key or by touching
 * outside it. Window setup runs in onCreateView before inflation. The 80% screen width is applied
 * in onStart, once the dialog window exists. Each button dismisses the dialog and then reports the
 * choice to the ConfirmListener given to the constructor.
 */
package com.ralnodor.app_real.dialog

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

class CancelRightDialog(var listener: ConfirmListener) : DialogFragment() {

    interface ConfirmListener {
        fun onConfirm()
        fun cancel()
    }

    private fun setupWindow() {
        dialog?.window!!.attributes.apply {
            gravity = Gravity.CENTER
        }.also {
            dialog?.window!!.attributes = it
        }

        // requestFeature only works before the dialog's content is set, which is why setupWindow
        // runs from onCreateView rather than later.
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        // With both cancel paths turned off, back presses and outside touches are ignored, so the
        // two buttons are the user's way to close the dialog.
        dialog?.setCancelable(false)

        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun bindButtons(view: View) {
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            dismiss()
            listener.onConfirm()
        }

        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener.cancel()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setupWindow()
        val view = inflater.inflate(R.layout.dialog_cancel_right, container, false)

        bindButtons(view)

        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)

            // 手动设置宽高
            val width = (dm.widthPixels * 0.8).toInt()
            // The width is a fraction of the display width, for example 1080 px × 0.8 = 864 px,
            // while the height follows the content.
            val height = ViewGroup.LayoutParams.WRAP_CONTENT

            it.window!!.setLayout(width, height)
        }
    }
}
