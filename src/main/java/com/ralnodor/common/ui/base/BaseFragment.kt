/*
 * Base fragment that inflates layoutId through the Fragment constructor and calls initView, then
 * loadData, each time its view is created. Lifecycle flags record whether the view exists and
 * whether the fragment is resumed and visible. A loading dialog reference can be dismissed from
 * any thread through mContext.
 */
package com.ralnodor.common.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dialog.LoadingDialog

abstract class BaseFragment(@LayoutRes val layoutId:Int): Fragment(layoutId) {
    var viewCreated = false
    var visible = false
    var resumed=false
    var contentView:View?=null
    /**
     * Set in onCreate; the host must be a FragmentActivity or the cast throws, and dismissLoading
     * before onCreate throws because the property is lateinit.
     */
    lateinit var mContext: FragmentActivity

    abstract fun initView()
    var loadingDialog:LoadingDialog?=null

    fun dismissLoading(){
        mContext.runOnUiThread {
            dismissLoadingDialog(this)
        }
    }

    abstract fun loadData()

    companion object {
        fun dismissLoadingDialog(context: BaseFragment) {
            val loadingDialog = context.loadingDialog
            if (loadingDialog != null) {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
            context.loadingDialog = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context as FragmentActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        contentView=null
    }

    // Clears the flags once the view is created and the fragment is visible
    fun tryLoadData(){
        if(viewCreated&&visible){
            viewCreated=false
            visible=false
        }
    }

    override fun onPause() {
        super.onPause()
        resumed=false
        visible=false
    }

    override fun onResume() {
        super.onResume()
        resumed=true
        visible=true
        // onResume follows onViewCreated, so on first display both flags hold by this call.
        tryLoadData()

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated=true
        initView()
        // Runs on every view creation, whatever the flags say.
        loadData()
        tryLoadData()
    }
}
