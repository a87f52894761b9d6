/*
 * Decodes an image file through BitmapUtils and, when asked, returns a horizontally mirrored copy
 * instead of the decoded bitmap.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapHelper {

    /**
     * 解码图片；mirror 为 true（前置摄像头拍的）时左右翻转，与预览画面一致
     */
    fun decodeBitmap(context: Context, path: String, mirror: Boolean): Bitmap? {
        val bitmap = BitmapUtils.getBitmap(path) ?: return null
        if (!mirror) return bitmap
        // A scale of -1 on x flips left to right, and the filter flag smooths the copy.
        val matrix = Matrix().apply { postScale(-1f, 1f) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
