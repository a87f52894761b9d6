/*
 * Robolectric tests of CommonResultActivity, opened through its static start method. The intent it
 * starts is taken from the shadow application and built into a live activity. One test covers the
 * text result: copying to the clipboard and the history entry written on opening. The other covers
 * the ID-card layout, whose two images come from ImageUtils.resultPhotoFileArray and are saved
 * through MediaStore, checked byte for byte against shadow output streams.
 */
package com.ralnodor.scan.activity

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.app_real.model.ResultHistoryModel
import com.ralnodor.scan.databinding.ActivtyCommonResultBinding
import constant.ScanType
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import store.HistoryStore
import util.ImageUtils

@RunWith(RobolectricTestRunner::class)
class CommonResultTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the result screen through its own launcher; returns the page and its views. */
    private fun open(type: ScanType, path: String, content: String, fastJump: Boolean): Pair<CommonResultActivity, ActivtyCommonResultBinding> {
        // Set before start, so the page opens for this scan type.
        HistoryStore.setCode(type.code)
        CommonResultActivity.start(path, content, fastJump)
        val page = Robolectric.buildActivity(CommonResultActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return page to ActivtyCommonResultBinding.bind(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    // The text result is copied to the clipboard; the result goes first into the history,
    // which keeps the newest three.
    @Test
    fun textIsCopiedAndHistoryKeepsNewestThree() {
        // Three earlier entries, p1 to p3. After the new result only three remain: the new one
        // first, then p1 and p2, so p3 is dropped.
        HistoryStore.saveHistory(GsonUtils.toJson((1..3).map { ResultHistoryModel("p$it", "d$it", "t", 3) }))
        val (page, b) = open(ScanType.THREE_CODE, "/photo.jpg", "GOOD MORNING", false)
        assertEquals("GOOD MORNING", b.layoutText.etResult.text.toString())
        b.layoutText.tvSave.performClick()
        val clip = (page.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("GOOD MORNING", clip.getItemAt(0).text.toString())
        assertEquals("已经复制到剪切板", ShadowToast.getTextOfLatestToast())
        val history = GsonUtils.fromJson(HistoryStore.getHistory(), Array<ResultHistoryModel>::class.java)
        assertEquals(listOf("/photo.jpg", "p1", "p2"), history.map { it.filePath })
        // The description is the page title, a full-width colon, then the text.
        assertEquals("${b.tvTitle.text}：GOOD MORNING", history[0].desc)
        assertEquals(ScanType.THREE_CODE.code, history[0].code)
    }

    // The ID card's two result images are shown and saved to the gallery (MediaStore
    // Pictures); a fast-jump visit writes no history.
    @Test
    fun idCardImagesAreSavedToGallery() {
        // Real 320x200 PNGs, so the page can decode them into its image views.
        val files = listOf("front", "back").map { name ->
            File(app.filesDir, "$name.png").also { ImageIO.write(BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB), "png", it) }.path
        }
        // The card layout takes both images from this shared list. Clearing it first drops entries
        // left by other tests.
        ImageUtils.resultPhotoFileArray.apply { clear(); addAll(files) }
        val (page, b) = open(ScanType.TWO_CODE, files[0], "", true)
        assertNotNull(b.layoutIdCard.ivCardFront.drawable)
        assertNotNull(b.layoutIdCard.ivCardBack.drawable)
        val resolver = shadowOf(page.contentResolver)
        // Inserts get ids 1 and 2, matching the URIs whose streams are registered just below, so
        // each saved image lands in its own stream in order.
        resolver.setNextDatabaseIdForInserts(1)
        val gallery = (1..2).map { id ->
            ByteArrayOutputStream().also { resolver.registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$id"), it) }
        }
        b.layoutIdCard.tvSave.performClick()
        val inserts = resolver.insertStatements
        assertEquals(2, inserts.size)
        inserts.forEachIndexed { i, insert ->
            val values = insert.contentValues
            assertEquals("Pictures", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
            // The page's own copy is read from filesDir/photo under the DISPLAY_NAME it inserted,
            // and it must equal the bytes sent to the gallery stream.
            val saved = File(File(app.filesDir, "photo"), values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)).readBytes()
            assertTrue(saved.isNotEmpty())
            assertArrayEquals(saved, gallery[i].toByteArray())
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals("", HistoryStore.getHistory())
    }
}
