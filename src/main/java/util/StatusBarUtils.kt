package util

import android.app.Activity
import com.blankj.utilcode.util.BarUtils

/**
 * Transparent status bar, and dark (light = true) or light status bar icons.
 */
object StatusBarUtils {

    fun setTransparent(activity: Activity) {
        BarUtils.transparentStatusBar(activity)
    }

    fun setLightMode(activity: Activity, light: Boolean) {
        BarUtils.setStatusBarLightMode(activity, light)
    }
}
