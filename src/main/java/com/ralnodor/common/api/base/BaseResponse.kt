/*
 * Response envelope: call treats code 0 as success and unwraps data.
 */
package com.ralnodor.common.api.base

data class BaseResponse<T> (
    var code: Int ,
    var msg: String ,
    var data: T ,
    var succ: Boolean,
)
