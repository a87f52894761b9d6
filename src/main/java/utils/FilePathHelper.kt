package utils

object FilePathHelper {

    fun getNewPhotoPath(): String = PhotoFileManager.newPhotoPath()
}
