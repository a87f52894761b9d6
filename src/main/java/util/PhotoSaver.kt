/*
 * Writes images synchronously on the calling thread and reports every outcome through callbacks
 * rather than exceptions. saveBitmap creates a JPEG in the app's private photo folder and passes
 * its path on. saveToGallery copies an existing file into the shared Pictures collection through
 * MediaStore and passes on a message for the user.
 */
package util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import utils.PhotoFileManager

object PhotoSaver {

    /**
     * 把图片写成 jpg 文件。在调用线程上同步完成：返回前已回调 onSuccess(文件路径) 或 onError(提示文字)
     */
    fun saveBitmap(bitmap: Bitmap, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // Declared outside the try so onSuccess can read it after the file is written.
        var path = ""
        val saved = try {
            path = PhotoFileManager.newPhotoPath()
            // compress returns false when encoding fails, which also ends in onError; 90 is the
            // JPEG quality on a 0 to 100 scale.
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            false
        }
        if (saved) onSuccess(path) else onError("图片保存失败")
    }

    /**
     * 把图片文件复制到系统相册（MediaStore 的 Pictures 目录），回调“保存成功”或“保存失败”
     */
    fun saveToGallery(context: Context, path: String, onMessage: (String) -> Unit) {
        val file = File(path)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // From Android 10 the entry names a folder relative to shared storage and MediaStore
            // picks the file. Older versions need the absolute target path in DATA, so the public
            // Pictures folder is created first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                put(MediaStore.Images.Media.DATA, File(dir, file.name).absolutePath)
            }
        }
        val resolver = context.contentResolver
        val saved = try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // A null URI or a null stream means nothing can be written, and that counts as
            // failure.
            val out = uri?.let { resolver.openOutputStream(it) }
            if (out != null) {
                // Streams the source bytes into the new entry; both streams are closed even if the
                // copy throws.
                out.use { stream -> file.inputStream().use { it.copyTo(stream) } }
                true
            } else {
                false
            }
        } catch (e: IOException) {
            false
        } catch (e: SecurityException) {
            // A SecurityException also ends in the failure message instead of escaping to the
            // caller.
            false
        }
        onMessage(if (saved) "保存成功" else "保存失败")
    }
}
