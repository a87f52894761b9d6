// Stand-in for Baidu AI (the calls of BaiDuAiApi the app makes): the OAuth token, OCR by Debian's
// tesseract (business licence, general text, the text of a picture to translate), handwriting
// removal and document scan by Java ImageIO, the ID card image. Answers in Baidu's JSON shapes.
// Translation returns the recognised text untranslated: no installed package translates.
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.random.Random
import storage.RemoteConfig

internal object BaiduAi {
    private class Failure(val code: Int, message: String) : Exception(message)

    /** Printed labels of a business licence and the words_result key Baidu files each under. */
    private val licenceLabels = listOf(
        "统一社会信用代码" to "社会信用代码",
        "社会信用代码" to "社会信用代码",
        "单位名称" to "单位名称",
        "名称" to "单位名称",
        "类型" to "类型",
        "法定代表人" to "法人",
        "负责人" to "法人",
        "经营者" to "法人",
        "法人" to "法人",
        "组成形式" to "组成形式",
        "注册资本" to "注册资本",
        "实收资本" to "实收资本",
        "成立日期" to "成立日期",
        "注册日期" to "成立日期",
        "营业期限" to "有效期",
        "有效期" to "有效期",
        "住所" to "地址",
        "营业场所" to "地址",
        "经营场所" to "地址",
        "地址" to "地址",
        "经营范围" to "经营范围",
        "登记机关" to "登记机关",
        "核准日期" to "核准日期",
        "税务登记号" to "税务登记号",
        "注册号" to "证件编号",
        "证件编号" to "证件编号",
    )
    /** The words_result keys, in a fixed order. */
    private val licenceKeys = listOf(
        "单位名称", "类型", "法人", "地址", "有效期", "证件编号", "社会信用代码", "成立日期",
        "注册资本", "经营范围", "组成形式", "实收资本", "登记机关", "核准日期", "税务登记号",
    )

    private const val CJK = "[\\u3000-\\u303f\\u4e00-\\u9fff\\uff00-\\uffef]"
    private val cjk = Regex(CJK)
    private val cjkGap = Regex("(?<=$CJK)\\s+(?=$CJK)")

    fun handle(exchange: HttpExchange, path: String) {
        val query = StubServer.params(exchange.requestURI.rawQuery)
        if (path == "oauth/2.0/token") {
            token(exchange, query)
            return
        }
        val pictrans = path == "file/2.0/mt/pictrans/v1"
        val answer: Map<String, Any?> = try {
            // Only equality with the derived token is checked, never its age, so one token keeps
            // working past the 2592000 seconds that expires_in reports, while a Baidu token stops
            // working once that time is up.
            if (query["access_token"] != accessToken()) {
                throw Failure(110, "Access token invalid or no longer valid")
            }
            val body = exchange.requestBody.readBytes()
            if (pictrans) {
                pictrans(query, multipart(exchange.requestHeaders.getFirst("Content-Type"), body)["image"])
            } else {
                val form = StubServer.params(body.toString(Charsets.ISO_8859_1))
                val image = form["image"] ?: throw Failure(216101, "param image not exist")
                when (path) {
                    "rest/2.0/ocr/v1/business_license" -> businessLicense(image(image))
                    "rest/2.0/ocr/v1/general_basic" -> generalBasic(image(image))
                    "rest/2.0/ocr/v1/idcard" -> idcard(image(image), form["id_card_side"], form["detect_card"] == "true")
                    "rest/2.0/ocr/v1/remove_handwriting" -> mapOf("image_processed" to jpegBase64(removeHandwriting(image(image))))
                    "rest/2.0/image-process/v1/doc_repair" -> mapOf("image" to jpegBase64(scanDocument(image(image))))
                    else -> throw Failure(3, "Unsupported openapi method")
                }
            }
        } catch (e: Failure) {
            val code: Any = if (pictrans) e.code.toString() else e.code
            mapOf("error_code" to code, "error_msg" to e.message)
        }
        StubServer.respondJson(exchange, 200, mapOf("log_id" to Random.nextLong(1, Long.MAX_VALUE)) + answer)
    }

    /** client_credentials with the configured key and secret give the access token. */
    private fun token(exchange: HttpExchange, query: Map<String, String>) {
        when {
            query["grant_type"] != "client_credentials" ->
                StubServer.respondJson(exchange, 400, mapOf("error" to "unsupported_grant_type", "error_description" to "unsupported grant type"))
            query["client_id"] != RemoteConfig.get().getString("baidu_api_key") || query["client_id"].isNullOrEmpty() ->
                StubServer.respondJson(exchange, 401, mapOf("error" to "invalid_client", "error_description" to "unknown client id"))
            query["client_secret"] != RemoteConfig.get().getString("baidu_secret_key") ->
                StubServer.respondJson(exchange, 401, mapOf("error" to "invalid_client", "error_description" to "Client authentication failed"))
            else -> StubServer.respondJson(
                exchange, 200,
                mapOf("access_token" to accessToken(), "expires_in" to 2592000, "scope" to "public", "session_key" to "", "refresh_token" to "")
            )
        }
    }

    /** The one valid token: derived from the configured key and secret, so it outlives a restart. */
    private fun accessToken(): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${RemoteConfig.get().getString("baidu_api_key")}:${RemoteConfig.get().getString("baidu_secret_key")}".toByteArray())
        return "24." + digest.joinToString("") { "%02x".format(it) }
    }

    /**
     * No size check is made, so any picture ImageIO can read is accepted, while Baidu refuses one
     * over 4 MB in base64 or with a side under 15 or over 4096 pixels, with error 216202.
     */
    private fun image(base64: String): BufferedImage {
        val bytes = try {
            Base64.getMimeDecoder().decode(base64)
        } catch (e: IllegalArgumentException) {
            throw Failure(216201, "image format error")
        }
        return ImageIO.read(ByteArrayInputStream(bytes)) ?: throw Failure(216201, "image format error")
    }

    private fun businessLicense(image: BufferedImage): Map<String, Any> {
        val fields = linkedMapOf<String, StringBuilder>()
        var current: StringBuilder? = null
        for (line in ocr(image)) {
            val label = licenceLabels.firstOrNull { line.startsWith(it.first) }
            if (label != null) {
                current = fields.getOrPut(label.second) { StringBuilder() }
                current.append(line.removePrefix(label.first).trimStart(' ', ':', '：'))
            } else if (line != "营业执照") {
                // a line without a label goes on the field before it; before any label it is the name
                current = current ?: fields.getOrPut("单位名称") { StringBuilder() }
                if (current.isNotEmpty() && !(cjk.matches("${current.last()}") && cjk.matches("${line.first()}"))) {
                    current.append(' ')
                }
                current.append(line)
            }
        }
        // Each entry carries only words, while Baidu also gives every business licence field a
        // location box.
        val wordsResult = licenceKeys.associateWith { mapOf("words" to (fields[it]?.toString() ?: "无")) }
        return mapOf("words_result_num" to wordsResult.size, "words_result" to wordsResult)
    }

    private fun generalBasic(image: BufferedImage): Map<String, Any> {
        val lines = ocr(image)
        return mapOf("words_result_num" to lines.size, "words_result" to lines.map { mapOf("words" to it) })
    }

    /** With detect_card the card image comes back: the picture as it was sent. */
    private fun idcard(image: BufferedImage, side: String?, detectCard: Boolean): Map<String, Any> {
        if (side != "front" && side != "back") throw Failure(216100, "invalid param id_card_side")
        // No card fields come back, while Baidu fills words_result with what it read from the card
        // (name, number and address on the front, issuer and validity on the back); image_status
        // is always normal here, even for a picture that is no ID card, where Baidu reports
        // non_idcard.
        val answer = mapOf("image_status" to "normal", "idcard_type" to "normal")
        return if (detectCard) answer + ("card_image" to jpegBase64(image)) else answer
    }

    /** The picture's text, as source and as "translation" (untranslated). */
    private fun pictrans(query: Map<String, String>, image: ByteArray?): Map<String, Any> {
        val from = query["from"].orEmpty()
        val to = query["to"].orEmpty()
        if (from.isEmpty() || to.isEmpty()) throw Failure(54000, "from or to missing")
        if (image == null) throw Failure(54000, "image missing")
        val picture = ImageIO.read(ByteArrayInputStream(image)) ?: throw Failure(69001, "image format error")
        val lines = ocr(picture)
        val text = lines.joinToString("\n")
        // The paste parameter is ignored and pasteImg is always empty, while Baidu can return the
        // picture with the translation drawn over it.
        return mapOf(
            "error_code" to "0",
            "error_msg" to "success",
            "data" to mapOf(
                "from" to from,
                "to" to to,
                "content" to lines.map { mapOf("src" to it, "dst" to it) },
                "sumSrc" to text,
                "sumDst" to text,
                "pasteImg" to "",
            ),
        )
    }

    /** Coloured strokes (far from gray) and faint ones (light) turn white; dark gray print stays. */
    private fun removeHandwriting(image: BufferedImage): BufferedImage {
        val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val rgb = image.getRGB(x, y)
            val r = rgb shr 16 and 0xff
            val g = rgb shr 8 and 0xff
            val b = rgb and 0xff
            val colour = maxOf(r, g, b) - minOf(r, g, b)
            // Only colour and brightness decide here, not Baidu's recognition of handwriting: a
            // pixel whose channels spread over 40, or whose luma is over 140, turns white. So blue
            // ink (30,60,200, spread 170) goes, a black pen (20,20,20, luma 20) stays, and light
            // gray print goes too.
            out.setRGB(x, y, if (colour > 40 || luma(rgb) > 140) 0xffffff else rgb and 0xffffff)
        }
        return out
    }

    /** Gray page, contrast stretched between the ink (2nd percentile) and the paper (90th), paper white. */
    private fun scanDocument(image: BufferedImage): BufferedImage {
        val grays = IntArray(image.width * image.height)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            grays[y * image.width + x] = luma(image.getRGB(x, y))
        }
        val sorted = grays.sortedArray()
        val ink = sorted[(sorted.size - 1) * 2 / 100]
        val paper = maxOf(sorted[(sorted.size - 1) * 90 / 100], ink + 1)
        val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_BYTE_GRAY)
        val raster = out.raster
        for (i in grays.indices) {
            val v = ((grays[i] - ink) * 255 / (paper - ink)).coerceIn(0, 255)
            raster.setSample(i % image.width, i / image.width, 0, if (v > 230) 255 else v)
        }
        return out
    }

    /** Gray level (0 black .. 255 white) of an RGB pixel. */
    private fun luma(rgb: Int) = ((rgb shr 16 and 0xff) * 299 + (rgb shr 8 and 0xff) * 587 + (rgb and 0xff) * 114) / 1000

    /** Lines of text tesseract reads (chi_sim + eng); spaces it puts between Chinese characters go. */
    private fun ocr(image: BufferedImage): List<String> {
        val file = File.createTempFile("stubserver", ".png")
        try {
            ImageIO.write(image, "png", file)
            val process = ProcessBuilder("tesseract", file.path, "stdout", "-l", "chi_sim+eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD)
                .start()
            val text = process.inputStream.readBytes().toString(Charsets.UTF_8)
            if (process.waitFor() != 0) throw Failure(282000, "internal error: tesseract failed")
            return text.lines().map { it.trim().replace(cjkGap, "") }.filter { it.isNotEmpty() }
        } finally {
            file.delete()
        }
    }

    private fun jpegBase64(image: BufferedImage): String {
        val rgb = if (image.type == BufferedImage.TYPE_BYTE_GRAY || image.type == BufferedImage.TYPE_INT_RGB) image
        else BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB).also {
            it.createGraphics().apply { drawImage(image, 0, 0, java.awt.Color.WHITE, null); dispose() }
        }
        val out = ByteArrayOutputStream()
        ImageIO.write(rgb, "jpg", out)
        return Base64.getEncoder().encodeToString(out.toByteArray())
    }

    /** The parts of a multipart/form-data body by name. */
    private fun multipart(contentType: String?, body: ByteArray): Map<String, ByteArray> {
        val boundary = contentType?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) return emptyMap()
        val text = body.toString(Charsets.ISO_8859_1)
        val parts = mutableMapOf<String, ByteArray>()
        for (part in text.split("--$boundary")) {
            val headerEnd = part.indexOf("\r\n\r\n")
            if (headerEnd < 0) continue
            val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: continue
            parts[name] = part.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
        return parts
    }
}
