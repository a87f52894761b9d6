/*
 * Fills the shared dialog_permission layout with the message. It exposes the layout's agree and
 * cancel views and the permission list through the three getters that PermissionX calls.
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
import com.permissionx.guolindev.dialog.RationaleDialogFragment
import com.ralnodor.common.R

/**
 * The reason dialog PermissionX shows before asking again for the denied permissions; PermissionX
 * wires its two buttons.
 */
class CustomDialog(private val message: String, private val permissions: List<String>) :
    RationaleDialogFragment() {

    private lateinit var positiveButton: View
    private lateinit var negativeButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Window setup runs before inflation; with no title and a transparent background, the
        // layout draws its own shape.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_permission, container, false)
        view.requireViewById<TextView>(R.id.tv_content).text = message
        // lateinit: the button getters throw if they are called before onCreateView has run.
        positiveButton = view.requireViewById(R.id.tv_agree)
        negativeButton = view.requireViewById(R.id.tv_cancel)
        return view
    }

    override fun getPositiveButton(): View = positiveButton

    override fun getNegativeButton(): View = negativeButton

    override fun getPermissionsToRequest(): List<String> = permissions
}
