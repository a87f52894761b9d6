package com.ralnodor.common.model

/**
 * The two pay page urls of the "pay_url" config, one per strategy group.
 */
data class PayConfigModel(
    val url_a: String,
    val url_b: String,
)
