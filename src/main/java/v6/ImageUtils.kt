/*
 * One shared, mutable list of result photo paths for the whole process.
 */
package v6

object ImageUtils {

    /**
     * 正式版流程的结果图片（RealPhotoGeneratingActivity 通过 util.ImageProcessor.tempPaths 填入）
     */
    val resultPhotoFiles = arrayListOf<String>()
}
