package com.zaldemex.xianyan.imagedeal.baidu

import com.ralnodor.scan.TestServer
import com.zaldemex.xianyan.imagedeal.baidu.entity.request.Anime
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.BusinessLicenseRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import recognition.RecognitionApi
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class BaiDuAiTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() = TestServer.start()

    private fun textImage(text: String): String {
        val image = BufferedImage(900, 140, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, image.width, image.height)
            color = Color.BLACK
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            font = Font(Font.SANS_SERIF, Font.BOLD, 56)
            drawString(text, 30, 95)
            dispose()
        }
        return File(app.cacheDir, "licence.png").also { ImageIO.write(image, "png", it) }.path
    }

    // Init gets the access token; then the licence call on an image with text returns that text
    // (a printed licence's first unlabelled line is the company name, which the result screen shows).
    @Test
    fun tokenThenLicenceReturnsTheDrawnText() {
        var init: String? = null
        BaiDuAi.getInstance().init(app, object : BaiDuInitListener {
            override fun onSuccess() { init = "token" }
            override fun onError(msg: String) { init = "error $msg" }
        })
        TestServer.idleUntil { init != null }
        assertEquals("token", init)

        val events = mutableListOf<String>()
        var result: BusinessLicenseRes? = null
        BaiDuAi.getInstance().businessLicense(textImage("ACME TRADING 2024"), object : BusinessLicenseListener {
            override fun onStart() { events += "start" }
            override fun onError(error: String) { events += "error $error" }
            override fun onSuccess(res: BusinessLicenseRes) { events += "success"; result = res }
        })
        assertEquals(listOf("start", "success"), events)
        assertEquals("ACME TRADING 2024", result!!.wordsResult["单位名称"]!!.words)
        assertTrue("${result!!.wordsResult}".startsWith("单位名称：ACME TRADING 2024\n"))
    }

    // A Baidu error reply (here: the file is no image) reaches the caller's onError with Baidu's
    // message, for the numeric error codes of OCR and the string codes of picture translation.
    @Test
    fun baiduErrorReachesOnError() {
        val notImage = File(app.cacheDir, "note.jpg").apply { writeText("not a picture") }.path
        val errors = mutableListOf<String>()
        RecognitionApi.recognizeText(notImage, { errors += "text $it" }) { errors += it }
        RecognitionApi.translateImage(notImage, "zh", "en", { errors += "translated $it" }) { errors += it }
        assertEquals(listOf("image format error", "image format error"), errors)
    }

    // The selfie-anime form puts the chosen mask under the field name the endpoint reads.
    @Test
    fun animeFormSendsMaskId() {
        val form = Anime().apply { type = "anime_mask"; maskId = 3 }.toMap()
        assertEquals(mapOf("type" to "anime_mask", "mask_id" to 3), form)
    }
}
