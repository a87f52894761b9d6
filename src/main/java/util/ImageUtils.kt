/*
 * One shared, mutable list of result image paths for the whole process.
 */
package util

object ImageUtils {

    /**
     * 扫描流程的结果图片（PhotoGeneratingActivity 通过 v6.ImageProcessor.tempFiles 填入）
     */
    val resultPhotoFileArray = arrayListOf<String>()
}
