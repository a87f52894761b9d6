package util

import okhttp3.RequestBody

object RequestBodyUtil {
    fun create(json: String): RequestBody = RequestBodies.toRequestBody(json)
}
