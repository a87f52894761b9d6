/*
 * Sends a cancel-right request and publishes the reply through resultLiveData, which the screen
 * observes for the Boolean result.
 */
package com.ralnodor.app_real.viewmodel

import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.common.api.base.BaseResponse
import com.ralnodor.common.ui.base.BaseViewModel
import com.jxzy.task.api.models.BindUserWechatReq
import network.ApiClient
import util.RequestBodies

class RealMineViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<BaseResponse<Boolean>>()

    fun cancelRight(cancelRightReq: BindUserWechatReq) {
        launch({
            // The request object is serialized to JSON and wrapped as a request body before the
            // ApiService call; the block, resultLiveData and false go to launch together.
            val body = RequestBodies.toRequestBody(GsonUtils.toJson(cancelRightReq))
            ApiClient.create(ApiService::class.java)
                .cancelRight(body)
        }, resultLiveData, false)
    }
}
