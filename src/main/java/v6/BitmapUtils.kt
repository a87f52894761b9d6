package v6

import android.graphics.Bitmap

object BitmapUtils {

    fun loadBitmap(path: String): Bitmap? = util.BitmapUtils.getBitmap(path)
}
