/*
 * Maps a failed request to an ErrorResult. Connection and timeout failures get code -1 and a fixed
 * network message, HTTP errors keep their status code and reason, and any other failure gets -1
 * with its own message.
 */
package com.ralnodor.common.api.error

import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

object ErrorUtil {

    fun getError(e: Throwable): ErrorResult {
        return when (e) {
            is UnknownHostException, is TimeoutException, is SocketTimeoutException, is ConnectException ->
                ErrorResult(-1, "网络异常，请检查网络设置")
            is HttpException -> ErrorResult(e.code(), e.message())
            else -> ErrorResult(-1, e.message)
        }
    }
}
