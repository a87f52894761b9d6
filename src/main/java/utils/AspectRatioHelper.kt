package utils

import android.app.Activity

object AspectRatioHelper {

    fun getAspectRatio(activity: Activity): Int = DisplayUtils.aspectRatio(activity)
}
