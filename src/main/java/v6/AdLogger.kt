/*
 * Sends messages to Logcat at debug, info or error level under one tag; a null message is logged
 * as "null".
 */
package v6

import android.util.Log

/**
 * App log under one tag.
 */
object AdLogger {
    private const val TAG = "AdLogger"

    fun log(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    fun info(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    fun error(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
