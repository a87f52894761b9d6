/*
 * Each public call follows one path. request wraps the block, and token() supplies the kept
 * BaiDuAi token, fetched synchronously if none is held. execute sends the call and requires a
 * body, and check turns a Baidu error code into an IOException. The result is then saved as an
 * image file or passed on as text. Any exception on that path, including one thrown by onSuccess,
 * ends in onError.
 */
package recognition

import com.ralnodor.app_real.model.RequestIDCardScanModel
import com.ralnodor.app_real.model.WordsResult
import com.zaldemex.xianyan.imagedeal.baidu.BaiDuAi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import java.io.File
import java.io.IOException

/**
 * Recognition calls of the app_real flow, on Baidu AI through BaiDuAi. Each call blocks (run it
 * off the main thread) and answers through one of its two callbacks, on the calling thread:
 * a saved result image path (document, ID card) or text (translation, text lines).
 */
object RecognitionApi {

    /** id_card_side values of Baidu's idcard call. */
    object CardSide {
        const val FRONT = "front"
        const val BACK = "back"
    }

    fun scanDocument(path: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        request(onError) {
            // The image is read and encoded before token() runs, so a missing file fails with
            // IOException before any network use.
            val res = execute(BaiDuAi.getInstance().api.docRepair(BaiDuAi.imageBase64(path), token()))
            check(res.errorCode, res.errorMsg)
            onSuccess(BaiDuAi.saveImage(res.image ?: throw IOException("no image")))
        }
    }

    fun scanIdCard(model: RequestIDCardScanModel, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        request(onError) {
            val res = execute(
                BaiDuAi.getInstance().api.idcard(BaiDuAi.imageBase64(model.filePath), model.side, true, token())
            )
            check(res.errorCode, res.errorMsg)
            onSuccess(BaiDuAi.saveImage(res.cardImage ?: throw IOException("no card image")))
        }
    }

    fun translateImage(
        path: String, from: String, to: String,
        onSuccess: (String) -> Unit, onError: (String) -> Unit
    ) {
        request(onError) {
            val file = File(path)
            // Sent as a multipart part typed image/jpeg whatever the file's real format; the file
            // is read when the request is written.
            val image = MultipartBody.Part.createFormData(
                "image", file.name, file.asRequestBody("image/jpeg".toMediaType())
            )
            val params = mapOf<String, Any>(
                "from" to from, "to" to to, "v" to "3", "paste" to "0", "access_token" to token()
            )
            val res = execute(BaiDuAi.getInstance().api.pictrans(image, params))
            // pictrans gives error_code as a string, so it cannot go through check; "0" or null
            // passes.
            if (res.errorCode != null && res.errorCode != "0") throw IOException(res.errorMsg)
            onSuccess(res.data?.sumDst ?: "")
        }
    }

    fun recognizeText(path: String, onSuccess: (List<WordsResult>) -> Unit, onError: (String) -> Unit) {
        request(onError) {
            val res = execute(BaiDuAi.getInstance().api.generalBasic(BaiDuAi.imageBase64(path), token()))
            check(res.errorCode, res.errorMsg)
            // A null words_result gives an empty list.
            onSuccess(res.wordsResult.orEmpty().map { WordsResult(it.words) })
        }
    }

    /**
     * Kotlin reads the getAccessToken getter, which can block and throws IOException when no token
     * can be got.
     */
    internal fun token(): String = BaiDuAi.getInstance().accessToken

    /** The reply body; an HTTP error becomes an IOException. */
    internal fun <T> execute(call: Call<T>): T {
        val response = call.execute()
        // For example, a 500 reply throws IOException("HTTP 500").
        return response.body() ?: throw IOException("HTTP ${response.code()}")
    }

    /** A Baidu error reply (error_code set and not 0) becomes an IOException with its message. */
    internal fun check(errorCode: Int?, errorMsg: String?) {
        // A null errorMsg gives an IOException with no message, which request reports as
        // "java.io.IOException".
        if (errorCode != null && errorCode != 0) throw IOException(errorMsg)
    }

    /** Runs block; any failure goes to onError with its message. */
    internal fun request(onError: (String) -> Unit, block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            // Only Exception is caught; Errors such as OutOfMemoryError pass through.
            onError(e.message ?: e.toString())
        }
    }
}
