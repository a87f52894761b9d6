/*
 * Detects oversized images from the file header alone and scales bitmaps down so the longer side
 * is at most 2048 pixels. tempFiles hands out util.ImageUtils' list itself.
 */
package v6

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.max
import kotlin.math.roundToInt

object ImageProcessor {

    /**
     * 长边超过这个像素数算大图
     */
    private const val MAX_SIDE = 2048

    /**
     * 同一个列表：util.ImageUtils.resultPhotoFileArray
     */
    val tempFiles: ArrayList<String>
        get() = util.ImageUtils.resultPhotoFileArray

    fun isLargeImage(path: String): Boolean {
        // inJustDecodeBounds reads only the size and allocates no pixels; for an unreadable file
        // the sizes come back as -1, which gives false.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return max(options.outWidth, options.outHeight) > MAX_SIDE
    }

    /**
     * 大图等比缩小到长边 MAX_SIDE，其他原样返回
     */
    fun compress(bitmap: Bitmap): Bitmap {
        val side = max(bitmap.width, bitmap.height)
        if (side <= MAX_SIDE) return bitmap
        // For example, 4000x3000 gives a scale of 0.512 and a result of 2048x1536.
        val scale = MAX_SIDE.toFloat() / side
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true
        )
    }
}
