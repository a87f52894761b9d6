/*
 * A plain holder that ErrorUtil.getError builds; show starts true, and only setShow changes it.
 */
package com.ralnodor.common.api.error

/**
 * A failed request: code (HTTP status, or -1), the message to show, and whether to show it.
 */
class ErrorResult(val code: Int, val errMsg: String?) {
    private var show = true

    fun setShow(show: Boolean) {
        this.show = show
    }
}
