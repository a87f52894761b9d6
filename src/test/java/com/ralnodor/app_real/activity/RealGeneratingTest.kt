/*
 * Drives RealPhotoGeneratingActivity end to end under Robolectric against the local TestServer,
 * once per scan type, and checks which result screen it opens and what that screen receives. page
 * draws JPEG photos into the app cache with java.awt. generate stores the scan type in
 * HistoryStore, builds the activity with an ApiCommonModel of those paths, pumps until the
 * activity finishes and returns the next started intent. Document and ID-card results come back
 * through the shared ImageUtils.resultPhotoFiles list. Text results come back as the content extra
 * of the started intent.
 */
package com.ralnodor.app_real.activity

import android.content.Intent
import com.ralnodor.app_real.model.ApiCommonModel
import com.ralnodor.scan.TestServer
import constant.ScanType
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
import v6.ImageUtils
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class RealGeneratingTest {
    /**
     * A getter, so each use reads the application of the test now running rather than one captured
     * earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test because generate sends each photo to this server.
     */
    @Before
    fun server() = TestServer.start()

    /** A white page (JPEG) with [text] in large black Latin letters. */
    private fun page(name: String, text: String = "", width: Int = 640, height: Int = 160): String {
        // TYPE_INT_RGB has three bands, so the single-band check in the first test can only pass
        // if the screen converted the page itself.
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, width, height)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.BOLD, 56)
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            // With a 56-point font and a baseline at y=100, the letters fit within the default
            // 160-pixel height. With the empty default text the page stays blank white.
            drawString(text, 24, 100)
            dispose()
        }
        // The file is named after name in cacheDir, so reusing a name overwrites the earlier page.
        return File(app.cacheDir, "$name.jpg").also { ImageIO.write(image, "jpg", it) }.path
    }

    /** Runs the generating screen as the camera starts it, until it closes; the screen it opened, if any. */
    private fun generate(type: Int, vararg paths: String): Intent? {
        // The intent carries no scan type, so the store must hold it before the activity is built.
        HistoryStore.setCode(type)
        // Clears intents left by earlier runs, so nextStartedActivity below can only return one
        // this run started, and null means no screen opened.
        shadowOf(app).clearNextStartedActivities()
        // The photo paths in order, plus the language codes en and zh.
        val intent = Intent(app, RealPhotoGeneratingActivity::class.java)
            .putExtra("apiCommonModel", ApiCommonModel(arrayListOf(*paths), "en", "zh"))
            .putExtra("enterType", 3)
        val a = Robolectric.buildActivity(RealPhotoGeneratingActivity::class.java, intent).setup().get()
        // Pumps the looper and server work until the activity calls finish(), with 60000 as the
        // bound handed to idleUntil.
        TestServer.idleUntil(60000) { a.isFinishing }
        return shadowOf(app).nextStartedActivity
    }

    /**
     * Throws on a null intent or component, so it is called only where a screen is expected.
     */
    private fun screen(i: Intent?) = i!!.component!!.className

    // After the ad each photo goes to the server for its scan type, and the results open their screen.
    @Test
    fun eachScanTypeReachesItsResultScreen() {
        // resultPhotoFiles is reached without an instance, so it is shared; clearing it makes the
        // mapping below read only this run's pages.
        ImageUtils.resultPhotoFiles.clear()
        // One landscape page (300x200) and one portrait page (200x300), so the size list below
        // also proves the order was kept.
        val pages = arrayOf(page("p1", width = 300, height = 200), page("p2", width = 200, height = 300))
        assertEquals(RealImageResultActivity::class.java.name, screen(generate(ScanType.ONE_CODE.code, *pages)))
        // document scan: one grey page per photo, in order
        assertEquals(listOf(300 to 200, 200 to 300), ImageUtils.resultPhotoFiles.map {
            val image = ImageIO.read(File(it))
            // One band means a single grey channel, unlike the three-band page that went in, while
            // width and height stay as drawn.
            assertEquals(1, image.raster.numBands)
            image.width to image.height
        })

        // The sides differ in width, 320 and 330, so the width list shows both were kept in order.
        val sides = arrayOf(page("front", width = 320, height = 200), page("back", width = 330, height = 210))
        assertEquals(RealImageResultActivity::class.java.name, screen(generate(ScanType.TWO_CODE.code, *sides)))
        assertEquals(listOf(320, 330), ImageUtils.resultPhotoFiles.map { ImageIO.read(File(it)).width })

        // Translation returns exactly the drawn words, while extraction below returns them with a
        // trailing newline.
        val translated = generate(ScanType.THREE_CODE.code, page("sign", "HELLO WORLD"))
        assertEquals(RealTextResultActivity::class.java.name, screen(translated))
        assertEquals("HELLO WORLD", translated!!.getStringExtra("content"))

        val text = generate(ScanType.FOUR_CODE.code, page("note", "SCAN TEXT"))
        assertEquals(RealTextResultActivity::class.java.name, screen(text))
        assertEquals("SCAN TEXT\n", text!!.getStringExtra("content"))
    }

    // A server error or an empty result is toasted and no result screen opens.
    @Test
    fun failedOrEmptyRecognitionOpensNoResult() {
        // Plain text under a .jpg name, which the server rejects, and the toast then reads image
        // format error.
        val broken = File(app.cacheDir, "broken.jpg").apply { writeText("not an image") }.path
        assertNull(generate(ScanType.ONE_CODE.code, broken))
        assertEquals("image format error", ShadowToast.getTextOfLatestToast())

        // The blank default page yields no text, so a fixed message is toasted and no screen
        // opens.
        assertNull(generate(ScanType.FOUR_CODE.code, page("blank")))
        assertEquals("图片生成失败", ShadowToast.getTextOfLatestToast())
    }
}
