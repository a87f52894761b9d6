/*
 * Exercises the image and text result screens and the big-image screen under Robolectric, without
 * a server. Image results read their pages from ImageUtils.resultPhotoFiles and their scan type
 * from HistoryStore, so imageResult fills both before building RealImageResultActivity. Text
 * results take their text from the content extra. Gallery saves are checked through the shadow
 * ContentResolver: insert statements on the external images URI show what was recorded, and a
 * stream registered for row 1 captures the bytes written. Screens opened by a click are read back
 * as the application's next started intent.
 */
package com.ralnodor.app_real.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import app.config.AppConfig
import com.ralnodor.app_real.databinding.ActivityRealBigImageBinding
import com.ralnodor.app_real.databinding.ActivityRealImageResultBinding
import com.ralnodor.app_real.databinding.ActivityRealTextResultBinding
import constant.ScanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import store.HistoryStore
import utils.RealBitmapBinder
import v6.ImageUtils
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class RealResultTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Black RGB JPEGs of the given size; the checks only look at their dimensions.
     */
    private fun page(name: String, width: Int, height: Int): String =
        File(app.cacheDir, "$name.jpg").also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", it) }.path

    /** The image result screen over result pages of the given sizes. */
    private fun imageResult(type: Int, vararg sizes: Pair<Int, Int>): Pair<RealImageResultActivity, ActivityRealImageResultBinding> {
        // The scan type and a fresh page list (result0, result1 and so on, in the given order) are
        // both set before the activity is built.
        HistoryStore.setCode(type)
        ImageUtils.resultPhotoFiles.clear()
        sizes.forEachIndexed { k, (w, h) -> ImageUtils.resultPhotoFiles.add(page("result$k", w, h)) }
        val a = Robolectric.buildActivity(RealImageResultActivity::class.java).setup().get()
        // The layout root is the content view's first child, which the generated binding wraps.
        return a to ActivityRealImageResultBinding.bind(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Only inserts into the external images table are counted.
     */
    private fun galleryInserts() = shadowOf(app.contentResolver).insertStatements
        .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
    /** What the screen's first gallery insert (id 1 of its resolver) writes. */
    private fun galleryFile() = ByteArrayOutputStream().also {
        // Registered before the save click so the bytes written for that row land in this stream.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), it)
    }
    /**
     * Moves the main looper clock 2 seconds ahead, running posts delayed up to then.
     */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    private fun started(i: Intent?, c: Class<*>) = assertEquals(c.name, i!!.component!!.className)

    // The pager shows the document pages and save puts the current one in the gallery.
    @Test
    fun documentPagesSaveToTheGallery() {
        val (_, b) = imageResult(ScanType.ONE_CODE.code, 120 to 80, 90 to 60)
        val gallery = galleryFile()
        assertEquals("文档扫描", b.tvTitle.text.toString())
        // The index label is one-based: page 0 shows "1" and page 1 shows "2".
        assertEquals("1", b.viewpagerIndex.text.toString())
        b.viewPager.setCurrentItem(1, false)
        assertEquals("2", b.viewpagerIndex.text.toString())
        // Save writes the current page, so the gallery gets the 90x60 second page, not the first.
        b.tvSave.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        val saved = galleryInserts().single().contentValues
        assertEquals("image/jpeg", saved.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".jpg"))
        val image = ImageIO.read(ByteArrayInputStream(gallery.toByteArray()))
        assertEquals(90 to 60, image.width to image.height)
        // Saving starts no other screen.
        assertEquals(null, next())
    }

    // Saving an ID card needs VIP: a non-VIP goes to the pay page of their group and nothing is saved.
    @Test
    fun idCardSaveByNonVipOpensThePayPage() {
        // With isStrategyA false the user falls in group B, so the pay URL comes from isPayUrlB.
        AppConfig.getInstance().putBoolean("isStrategyA", false)
        AppConfig.getInstance().putString("isPayUrlB", "http://127.0.0.1:1/pay-b.html")
        val (_, b) = imageResult(ScanType.TWO_CODE.code, 120 to 80)
        assertEquals("证件扫描", b.tvTitle.text.toString())
        b.tvSave.performClick()
        val pay = next()
        started(pay, PayWebViewActivity::class.java)
        assertEquals("http://127.0.0.1:1/pay-b.html", pay!!.getStringExtra(PayWebViewActivity.EXTRA_URL))
        // A non-VIP save writes nothing to the gallery.
        assertTrue(galleryInserts().isEmpty())

        AppConfig.getInstance().putBoolean("is_vip", true) // as the backend's isMember would set it
        val gallery = galleryFile()
        // Lets delayed main-looper work run before the second click.
        later()
        // As VIP the same button saves the 120-wide page and opens no screen.
        b.tvSave.performClick()
        assertEquals(null, next())
        assertEquals(1, galleryInserts().size)
        assertEquals(120, ImageIO.read(ByteArrayInputStream(gallery.toByteArray())).width)
    }

    // The big image opens with the current page, and shows the very bitmap it was handed.
    @Test
    fun bigImageShowsTheCurrentPage() {
        val (_, b) = imageResult(ScanType.ONE_CODE.code, 120 to 80, 90 to 60)
        // The big image is built from the current page, here the 90x60 one at index 1.
        b.viewPager.setCurrentItem(1, false)
        b.tvSeeBig.performClick()
        val intent = next()
        started(intent, RealBigImageActivity::class.java)
        // The bitmap travels as a binder in the extras, and assertSame below shows the big screen
        // displays this very object.
        val handed = (intent!!.extras!!.getBinder("imgBitmap") as RealBitmapBinder).getData()
        assertEquals(90 to 60, handed.width to handed.height)
        val big = Robolectric.buildActivity(RealBigImageActivity::class.java, intent).setup().get()
        val bb = ActivityRealBigImageBinding.bind(big.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertSame(handed, (bb.photoView.drawable as BitmapDrawable).bitmap)
        // The back icon finishes the big-image screen.
        bb.ivBack.performClick()
        assertTrue(big.isFinishing)
    }

    // The text can be edited and copied to the clipboard; home and re-shoot leave for their screens.
    @Test
    fun textResultCopiesEditsAndLeaves() {
        // The stored scan type sets the title.
        HistoryStore.setCode(ScanType.FOUR_CODE.code)
        val intent = Intent(app, RealTextResultActivity::class.java).putExtra("content", "HELLO")
        val a = Robolectric.buildActivity(RealTextResultActivity::class.java, intent).setup().get()
        val b = ActivityRealTextResultBinding.bind(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("文字提取", b.tvTitle.text.toString())
        assertEquals("HELLO", b.etResult.text.toString())
        // Copy takes the edited text, not the original content extra.
        b.etResult.setText("HELLO WORLD")
        b.tvSave.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HELLO WORLD", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("已经复制到剪切板", ShadowToast.getTextOfLatestToast())
        // Home starts RealMainActivity and finishes this screen.
        b.ivGoHome.performClick()
        started(next(), RealMainActivity::class.java)
        assertTrue(a.isFinishing)
        // Re-shoot starts RealCameraActivity.
        b.tvToCamera.performClick()
        started(next(), RealCameraActivity::class.java)
    }
}
