package v6

import android.util.Log

/**
 * App log under one tag.
 */
object AdLogger {
    private const val TAG = "AdLogger"

    fun log(msg: String?) {
        debug(msg)
    }

    fun logAd(msg: String?) {
        debug(msg)
    }

    fun debug(msg: String?) {
        Log.d(TAG, msg.toString())
    }

    fun d(msg: String?) {
        debug(msg)
    }

    fun info(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    fun i(msg: String?) {
        info(msg)
    }

    fun error(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    fun e(msg: String?) {
        error(msg)
    }
}
