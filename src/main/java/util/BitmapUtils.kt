/*
 * Decodes an image file from a path into a full-size Bitmap.
 */
package util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {

    /**
     * 按路径解码图片，解码不了时为 null
     */
    fun getBitmap(path: String): Bitmap? = BitmapFactory.decodeFile(path)
}
