package util

import android.content.ContentUris
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.ExifInterface
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

// Robolectric's native graphics decode, rotate and scale real pixels and write real image files.
@RunWith(RobolectricTestRunner::class)
class ImageRulesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun photo(name: String, width: Int, height: Int): String {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // left half red, right half blue
        Canvas(bitmap).apply { drawColor(Color.BLUE); drawRect(0f, 0f, width / 2f, height.toFloat(), Paint().apply { color = Color.RED }) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.path
    }

    // A photo whose EXIF says "turn 90°" comes out upright (sides swapped, its left half on
    // top), as the generating screens rotate it; a photo without the tag needs no rotation.
    @Test
    fun exifRotatedPhotoComesOutUpright() {
        val path = photo("exif.jpg", 40, 20)
        assertFalse(ImageProcessor.needsRotation(path))
        ExifInterface(path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }
        assertTrue(ImageProcessor.needsRotation(path))
        val rotated = ImageProcessor.rotateBitmap(BitmapFactory.decodeFile(path))!!
        assertEquals(20 to 40, rotated.width to rotated.height)
        fun red(pixel: Int) = Color.red(pixel) > 200 && Color.blue(pixel) < 60
        assertTrue(red(rotated.getPixel(10, 5)) && !red(rotated.getPixel(10, 35)))
        val loaded = ImageProcessor.loadBitmap(path)!!
        assertEquals(20 to 40, loaded.width to loaded.height)
    }

    // A photo longer than 2048 px is large and scaled down to 2048 on its long side, keeping
    // its aspect; a smaller one is left as it is.
    @Test
    fun largePhotoIsScaledDown() {
        val big = photo("big.jpg", 2560, 640)
        val small = photo("small.jpg", 2048, 1000)
        assertTrue(v6.ImageProcessor.isLargeImage(big))
        assertFalse(v6.ImageProcessor.isLargeImage(small))
        val scaled = v6.ImageProcessor.compress(BitmapFactory.decodeFile(big))
        assertEquals(2048 to 512, scaled.width to scaled.height)
        val kept = BitmapFactory.decodeFile(small)
        assertSame(kept, v6.ImageProcessor.compress(kept))
    }

    // A result image saved to the gallery is a MediaStore picture under Pictures whose
    // bytes read back as the same image (Robolectric's fake MediaStore); a failed copy is reported.
    @Test
    fun savedPhotoReachesTheGalleryReadable() {
        var path = ""
        PhotoSaver.saveBitmap(Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888), { path = it }, { throw AssertionError(it) })
        val messages = mutableListOf<String>()
        PhotoSaver.saveToGallery(app, path) { messages += it }
        PhotoSaver.saveToGallery(app, "$path.missing") { messages += it }
        assertEquals(listOf("保存成功", "保存失败"), messages)

        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH)
        val uri = app.contentResolver.query(
            images, columns, "${MediaStore.Images.Media.DISPLAY_NAME} = ?", arrayOf(File(path).name), null
        )!!.use {
            assertTrue(it.moveToFirst())
            assertTrue(it.getString(1), it.getString(1).startsWith("Pictures"))
            ContentUris.withAppendedId(images, it.getLong(0))
        }
        val image = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(30 to 50, image.width to image.height)
    }
}
