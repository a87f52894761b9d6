/*
 * Creates or looks up the user and loads the shared config, each through BaseViewModel.launch. The
 * responses are published in userInfoResult and configResult. The two calls write to separate
 * fields and do not depend on each other.
 */
package com.ralnodor.app_real.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.common.api.base.BaseResponse
import com.ralnodor.common.model.ConfigModel
import com.ralnodor.common.model.ConfigModelReq
import com.ralnodor.common.model.CreateUserReq
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.common.ui.base.BaseViewModel
import api.ApiService
import network.ApiClient
import util.RequestBodies

class RealMainViewModel : BaseViewModel() {
    val userInfoResult = MutableLiveData<BaseResponse<UserInfoModel>>()
    val configResult = MutableLiveData<BaseResponse<ConfigModel?>>()

    fun createUserOrQuery(createUserReq: CreateUserReq) {
        // The whole CreateUserReq is serialized with Gson as the createUser body, and the response
        // goes to userInfoResult.
        launch(
            {
                val body =
                    RequestBodies.toRequestBody(GsonUtils.toJson(createUserReq))
                ApiClient.create(ApiService::class.java).createUser(body)
            },
            userInfoResult,
            false
        )
    }

    //获取公共配置接口
    fun getConfigInfo(configModelReq: ConfigModelReq) {
        // configResult's type allows a null ConfigModel, so observers must handle a response that
        // has no data.
        launch(
            {
                val body = RequestBodies.toRequestBody(GsonUtils.toJson(configModelReq))
                ApiClient.create(ApiService::class.java).getConfig(body)
            },
            configResult,
            false
        )
    }
}
