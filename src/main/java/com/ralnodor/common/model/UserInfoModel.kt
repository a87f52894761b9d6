package com.ralnodor.common.model

/**
 * isMember "1" is a VIP, isBindPhone 1 a bound phone; invalidTime is "yyyy-MM-dd HH:mm:ss".
 */
data class UserInfoModel(
    val userId: String,
    val isMember: String,
    val isBindPhone: Int,
    val invalidTime: String?,
)
