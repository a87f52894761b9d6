package com.ralnodor.common.model

/**
 * One bought order. realTotalFee is in hundredths (fen); refundStatus "W" is refunding, "S" refunded.
 */
data class BoughtOrderModel(
    val payOrderId: String?,
    val payChannel: String?,
    val realTotalFee: Int,
    val payedTime: String?,
    val refundStatus: String?,
)
