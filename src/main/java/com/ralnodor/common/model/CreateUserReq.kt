package com.ralnodor.common.model

/**
 * Creates the user or finds it by deviceId. channel is "1" for genuine users and "2" for the others,
 * source the attribution result, oaid the OAID when it is not the Android ID (else ""), strategy the
 * "A"/"B" group.
 */
data class CreateUserReq(
    val appId: String,
    val deviceId: String,
    val channel: String,
    val phoneModel: String,
    val os: String,
    val version: String,
    val source: String,
    val oaid: String,
    val androidId: String,
    val strategy: String,
)
