// Stand-in for the com.jxzy.task task SDK: what the host app provides to it (loading dialog,
// WeChat login) and is told about its start-up.
package com.jxzy.task

import android.app.Activity
import android.app.Dialog
import android.util.Log
import app.login.LoginCallback

interface TaskListener {
    fun loadDialog(activity: Activity): Dialog

    fun loginIn(amate: Int, listener: LoginCallback)

    fun onInitError(errorMsg: String) {
        Log.e("TaskManager", "init error: $errorMsg")
    }

    fun onInitSuccess()
}
