package com.ralnodor.common.model

/**
 * WeChat pay result; errCode 0 is paid.
 */
data class PayResultEvent(val errCode: Int)
