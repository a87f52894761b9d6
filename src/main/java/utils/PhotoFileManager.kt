/*
 * Creates an empty, uniquely named IMG_*.jpg under filesDir/photo and returns its path;
 * createTempFile throws IOException if it cannot.
 */
package utils

import com.blankj.utilcode.util.Utils
import java.io.File

object PhotoFileManager {

    /**
     * 新照片文件路径（应用私有目录下，名字唯一）
     */
    fun newPhotoPath(): String {
        val dir = File(Utils.getApp().filesDir, "photo")
        dir.mkdirs()
        return File.createTempFile("IMG_", ".jpg", dir).absolutePath
    }
}
