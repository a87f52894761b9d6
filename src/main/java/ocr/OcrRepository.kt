/*
 * Every call runs inside RecognitionApi.request, so any exception on the way reaches onError as
 * its message. Each call blocks until Baidu answers.
 */
package ocr

import com.ralnodor.app_real.model.RequestIDCardScanModel
import com.zaldemex.xianyan.imagedeal.baidu.BaiDuAi
import recognition.RecognitionApi
import java.io.IOException

/**
 * Recognition calls of the scan flow: handwriting removal here, the ID card and translation
 * through RecognitionApi. Blocking; callbacks on the calling thread.
 */
object OcrRepository {

    /** The same id_card_side values as RecognitionApi.CardSide. */
    object Side {
        /**
         * Lets callers pass "front" or "back" without referring to RecognitionApi.
         */
        const val FRONT = RecognitionApi.CardSide.FRONT
        const val BACK = RecognitionApi.CardSide.BACK
    }

    fun handwriting(path: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        RecognitionApi.request(onError) {
            // The image is encoded before the token is asked for; a missing token is fetched here
            // synchronously.
            val res = RecognitionApi.execute(
                BaiDuAi.getInstance().api.removeHandwriting(BaiDuAi.imageBase64(path), RecognitionApi.token())
            )
            RecognitionApi.check(res.errorCode, res.errorMsg)
            // onSuccess runs inside request's try, so an exception it throws also ends in onError.
            // A null imageProcessed gives onError("no image").
            onSuccess(BaiDuAi.saveImage(res.imageProcessed ?: throw IOException("no image")))
        }
    }

    fun identityCard(model: RequestIDCardScanModel, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        RecognitionApi.scanIdCard(model, onSuccess, onError)
    }

    fun translate(path: String, from: String, to: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        RecognitionApi.translateImage(path, from, to, onSuccess, onError)
    }
}
