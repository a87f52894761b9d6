/*
 * Builds the same dialog_permission layout but handles the clicks itself, for asking before a
 * request is made. With isCancelable false, neither back nor a touch outside closes it, so the
 * user leaves through agree or cancel.
 */
package com.ralnodor.common.ui.widgets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ralnodor.common.R

/**
 * Tells why a permission is needed before it is asked. Each button dismisses the dialog, then
 * reports to the callback.
 */
class PermissionDialog(private val content: String, private val callback: Callback) : DialogFragment() {

    interface Callback {
        fun onConfirm()
        fun cancel()
    }

    /**
     * A named subtype of Callback that adds nothing to it.
     */
    interface PermissionDialogCallback : Callback

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        val view = inflater.inflate(R.layout.dialog_permission, container, false)
        view.requireViewById<TextView>(R.id.tv_content).text = content
        view.requireViewById<View>(R.id.tv_agree).setOnClickListener {
            // Dismissed before the callback runs, so the callback can open the system request or
            // another dialog with this one already gone.
            dismiss()
            callback.onConfirm()
        }
        view.requireViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            callback.cancel()
        }
        return view
    }
}
