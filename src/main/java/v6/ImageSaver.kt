package v6

import android.content.Context
import android.graphics.Bitmap
import util.PhotoSaver

object ImageSaver {

    fun save(bitmap: Bitmap, onSaved: (String) -> Unit, onError: (String) -> Unit) =
        PhotoSaver.saveBitmap(bitmap, onSaved, onError)

    fun notifySaveResult(context: Context, fileName: String, onMessage: (String) -> Unit) =
        PhotoSaver.saveToGallery(context, fileName, onMessage)
}
