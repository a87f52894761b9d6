/*
 * End-to-end Robolectric tests of PhotoGeneratingActivity against StubServer. setUp starts the
 * server and registers MediaStore output-stream suppliers for ids 1 to 8, so every gallery write
 * is collected in gallery. Inputs are drawn with AWT and saved as PNGs in filesDir. open launches
 * the page through start2 as the camera does, and generate idles until the result screen starts.
 * It then checks that the page finished, that the last photo path was forwarded and that each
 * photo was copied to the gallery unchanged. Several scan types run in sequence, so gallery is
 * cleared on each run.
 */
package com.ralnodor.scan.activity

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.scan.TestServer
import constant.ScanType
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
class PhotoGeneratingTest {
    private val app = RuntimeEnvironment.getApplication()

    /** What the page writes to the gallery (MediaStore), one stream per picture. */
    private val gallery = mutableListOf<ByteArrayOutputStream>()

    @Before
    fun setUp() {
        TestServer.start()
        // Each supplier call makes a new stream and appends it, so gallery lists the writes in the
        // order they were opened.
        for (id in 1..8) {
            shadowOf(app.contentResolver).registerOutputStreamSupplier(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$id")) {
                ByteArrayOutputStream().also { gallery += it }
            }
        }
    }

    /** A white picture of w x h, drawn by [draw], written as PNG. */
    private fun picture(name: String, w: Int, h: Int, draw: Graphics2D.() -> Unit): String {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, w, h)
            color = Color.BLACK
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            // Large bold black text on white, so the drawn words stand out clearly.
            font = Font(Font.SANS_SERIF, Font.BOLD, 48)
            draw()
            dispose()
        }
        return File(app.filesDir, name).also { ImageIO.write(image, "png", it) }.path
    }

    /**
     * 900x200 leaves room for one line on the baseline y=120.
     */
    private fun text(name: String, line: String) = picture(name, 900, 200) { drawString(line, 40, 120) }

    /** Opens the page as the camera does and returns its activity. */
    private fun open(type: ScanType, photos: List<String>, from: String? = null, to: String? = null): PhotoGeneratingActivity {
        HistoryStore.setCode(type.code)
        // enterType 3 matches what CameraActivity sends. from and to stay null except for
        // translation.
        PhotoGeneratingActivity.start2(ApiCommonModel(ArrayList(photos), from, to), 3, false)
        return Robolectric.buildActivity(PhotoGeneratingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Runs the page until it opens the result screen; returns that intent. */
    private fun generate(type: ScanType, photos: List<String>, from: String? = null, to: String? = null): Intent {
        gallery.clear()
        val page = open(type, photos, from, to)
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the match is kept in next.
        TestServer.idleUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(CommonResultActivity::class.java.name, next!!.component!!.className)
        assertTrue(page.isFinishing)
        // For the ID card this is the back, the second photo.
        assertEquals(photos.last(), next!!.getStringExtra("extra_file_path"))
        // each photo taken is also kept in the gallery
        assertEquals(photos.map { File(it).readBytes().toList() }, gallery.map { it.toByteArray().toList() })
        return next!!
    }

    // After the ad, each scan type sends its photo(s) to recognition and opens the result
    // screen with what the stand-in server made of them.
    @Test
    fun eachScanTypeReachesResultWithServerAnswer() {
        // ID card: front, then back; the card images come back in that order.
        val front = picture("front.png", 640, 400) { fillRect(40, 40, 200, 100) }
        val back = picture("back.png", 600, 380) { fillRect(40, 40, 200, 100) }
        var result = generate(ScanType.TWO_CODE, listOf(front, back))
        // The card images come back in input order and at input sizes: 640x400, then 600x380.
        val cards = ImageUtils.resultPhotoFileArray.map { ImageIO.read(File(it)) }
        assertEquals(listOf(640 to 400, 600 to 380), cards.map { it.width to it.height })
        // content carries the path of the second card image.
        assertEquals(ImageUtils.resultPhotoFileArray[1], result.getStringExtra("content"))

        // Paper erase: the red handwriting goes, the black print stays.
        val paper = picture("paper.png", 400, 300) {
            // A black band at y 20–80 stands for print; the red band at y 150–210 stands for
            // handwriting.
            fillRect(20, 20, 360, 60)
            color = Color(220, 30, 30)
            fillRect(20, 150, 360, 60)
        }
        result = generate(ScanType.REMOVE_HANDLER, listOf(paper))
        val erased = ImageIO.read(File(result.getStringExtra("content")!!))
        // Mean of the R, G and B channels of one output pixel.
        val gray = { x: Int, y: Int -> erased.getRGB(x, y).let { (it shr 16 and 0xff) + (it shr 8 and 0xff) + (it and 0xff) } / 3 }
        // (200,180) lies in the red band and must turn almost white (above 230). (200,50) lies in
        // the black band and must stay dark (below 40).
        assertTrue(gray(200, 180) > 230 && gray(200, 50) < 40)
        // For paper erase, the result list holds only the erased image.
        assertEquals(listOf(result.getStringExtra("content")), ImageUtils.resultPhotoFileArray)

        // Business licence: the drawn words come back as the licence's name.
        result = generate(ScanType.LICENSE, listOf(text("licence.png", "ACME TRADING")))
        val licence = result.getStringExtra("content")!!
        // The whole text is the failure message, so a missing prefix shows what came back.
        assertTrue(licence, licence.startsWith("单位名称：ACME TRADING"))

        // Translation: the recognised text (the stand-in does not translate).
        result = generate(ScanType.THREE_CODE, listOf(text("page.png", "GOOD MORNING")), "en", "zh")
        // With en to zh, content is the recognised text exactly as drawn.
        assertEquals("GOOD MORNING", result.getStringExtra("content"))
    }

    // A photo the server cannot read ends the page with a toast and no result screen.
    @Test
    fun unreadablePhotoEndsWithFailureToast() {
        // Plain text under a .jpg name, so the picture cannot be read.
        val bad = File(app.filesDir, "bad.jpg").apply { writeText("not a picture") }.path
        val page = open(ScanType.REMOVE_HANDLER, listOf(bad))
        // On failure no intent is started, so the wait ends on isFinishing instead.
        TestServer.idleUntil { page.isFinishing }
        assertEquals("生成失败", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
