/*
 * Rotates decoded images upright by their EXIF angle, either in one step with loadBitmap or in two
 * steps, where needsRotation stores the angle that rotateBitmap applies. tempPaths hands out
 * v6.ImageUtils' list itself.
 */
package util

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils as BlankjImageUtils

object ImageProcessor {

    /**
     * 同一个列表：v6.ImageUtils.resultPhotoFiles
     */
    val tempPaths: ArrayList<String>
        get() = v6.ImageUtils.resultPhotoFiles

    /**
     * needsRotation 最近读到的 EXIF 角度，rotateBitmap 按它旋转
     */
    private var degrees = 0

    /**
     * 按 EXIF 判断图片是否需要旋转
     */
    fun needsRotation(path: String): Boolean {
        degrees = BlankjImageUtils.getRotateDegree(path)
        return degrees != 0
    }

    /**
     * Uses the angle from the last needsRotation call (0 before any call), so call needsRotation
     * on the same image first.
     */
    fun rotateBitmap(bitmap: Bitmap): Bitmap? = BlankjImageUtils.rotate(bitmap, degrees, 0f, 0f)

    /**
     * 解码并按 EXIF 转正
     */
    fun loadBitmap(path: String): Bitmap? =
        BitmapUtils.getBitmap(path)?.let { BlankjImageUtils.rotate(it, BlankjImageUtils.getRotateDegree(path), 0f, 0f) }
}
