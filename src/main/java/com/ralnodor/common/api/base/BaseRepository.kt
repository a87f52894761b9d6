/*
 * Runs a suspending API request and turns its BaseResponse, or any exception it throws, into a
 * Result, so callers branch on Success or Error instead of catching.
 */
package com.ralnodor.common.api.base

import v6.AdLogger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.TimeoutException

open class BaseRepository {

    /**
     * Cancellation messages become an Error with an empty message, and network failures get a
     * fixed network message. All other exceptions pass through unchanged.
     */
    private fun <T> handleException(e:Exception):Result<T> {
        return if (e.message?.contains("StandaloneCoroutine was cancelled", true) == true) {
            Result.Error(Exception(""))
        } else if (e.message?.lowercase(Locale.getDefault())?.contains("job was cancelled") == true) {
            Result.Error(Exception(""))
        } else if (e is UnknownHostException || e is TimeoutException || e is SocketTimeoutException || e is ConnectException) {
            Result.Error(Exception("网络异常，请检查网络设置"))
        }else{
            Result.Error(e)
        }
    }

    /**
     * Code 0 yields Success with data. Codes 400, 403, 404 and 500 map to fixed messages, and
     * other codes use msg, so 404 gives Error("无法找到文件") and 7 gives the server's msg.
     */
    suspend fun <T> call(block: suspend () -> BaseResponse<T>): Result<T> {
        return try {
            val response = block.invoke()
            if (response.code == 0) {
                Result.Success(response.data)
            } else {
                Result.Error(Exception(
                    when (response.code) {
                        400 -> "请求无效"
                        403 -> "禁止访问"
                        404 -> "无法找到文件"
                        500 -> "内部服务器错误 "
                        else -> response.msg
                    }
                ))
            }
        } catch (e: Exception) {
            AdLogger.error(e.message.toString())
            handleException(e)
        }
    }
}
