/*
 * Picks the CameraX preview aspect ratio nearest to the screen's ratio of long side to short side.
 */
package utils

import android.app.Activity
import androidx.camera.core.AspectRatio
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object DisplayUtils {

    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    /**
     * CameraX 预览比例：屏幕长宽比更接近 4:3 还是 16:9
     */
    fun aspectRatio(activity: Activity): Int {
        val metrics = activity.resources.displayMetrics
        val ratio = max(metrics.widthPixels, metrics.heightPixels).toDouble() /
                min(metrics.widthPixels, metrics.heightPixels)
        // For example, 1080x2340 gives 2.167, which is 0.389 from 16:9 and 0.833 from 4:3, so 16:9
        // is chosen; an exact tie picks 4:3.
        return if (abs(ratio - RATIO_4_3_VALUE) <= abs(ratio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }
}
