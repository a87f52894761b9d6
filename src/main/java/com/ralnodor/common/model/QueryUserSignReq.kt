/*
 * Request fields for queryUserSign: the app and the user.
 */
package com.ralnodor.common.model

data class QueryUserSignReq(
    val appId: String,
    val userId: String,
)
