package com.ralnodor.common.model

import com.google.gson.annotations.SerializedName

/**
 * The order the backend makes for a purchase. Serialised as it is, it is the "params" JSON that
 * WXPayEntryActivity reads (partnerid, prepayid, package, noncestr, timestamp, sign).
 */
data class PayOrderInfo(
    val payOrderId: String?,
    val partnerid: String?,
    val prepayid: String?,
    @SerializedName("package")
    val packageValue: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?,
)
