/*
 * Request for one backend config entry, chosen by appId and profileKey.
 */
package com.ralnodor.common.model

data class ConfigModelReq(
    val appId: String,
    val profileKey: String,
)
