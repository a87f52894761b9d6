package v6

import android.content.Context
import android.graphics.Bitmap
import util.BitmapHelper
import util.PhotoSaver

object BitmapStore {

    fun loadBitmap(context: Context, path: String, mirror: Boolean): Bitmap? =
        BitmapHelper.decodeBitmap(context, path, mirror)

    fun saveBitmap(bitmap: Bitmap, onSaved: (String) -> Unit, onError: (String) -> Unit) =
        PhotoSaver.saveBitmap(bitmap, onSaved, onError)

    fun writeBitmap(context: Context, path: String, onMessage: (String) -> Unit) =
        PhotoSaver.saveToGallery(context, path, onMessage)
}
