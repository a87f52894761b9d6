/*
 * Fetches startup data over the network: each public method serializes its request object to JSON
 * with GsonUtils, wraps it with RequestBodies, calls one ApiService endpoint from a client built
 * by ApiClient, and hands that block plus a target LiveData to BaseViewModel's launch with loading
 * display off. Every method has its own LiveData, so observers receive each result separately.
 * Three methods call the same getConfig endpoint and differ only in the LiveData that receives the
 * response. This class imposes no order between the calls.
 */
package com.ralnodor.scan.viewmodel

import androidx.lifecycle.MutableLiveData
import api.ApiService
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.common.api.base.BaseResponse
import com.ralnodor.common.model.ConfigModel
import com.ralnodor.common.model.ConfigModelReq
import com.ralnodor.common.model.CreateUserReq
import com.ralnodor.common.model.QueryUserSignReq
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.common.ui.base.BaseViewModel
import network.ApiClient
import util.RequestBodies

class SplashViewModel : BaseViewModel() {

    val userInfoLiveData: MutableLiveData<BaseResponse<UserInfoModel>> =
        MutableLiveData()
    /**
     * configLiveData, groupConfigLiveData and auditStatusLiveData all carry the same nullable
     * ConfigModel payload and are told apart only by which method feeds them.
     */
    val configLiveData: MutableLiveData<BaseResponse<ConfigModel?>> =
        MutableLiveData()
    val groupConfigLiveData: MutableLiveData<BaseResponse<ConfigModel?>> =
        MutableLiveData()
    val userSignLiveData: MutableLiveData<BaseResponse<String?>> =
        MutableLiveData()
    val auditStatusLiveData: MutableLiveData<BaseResponse<ConfigModel?>> =
        MutableLiveData()

    /**
     * 创建用户或查询用户信息
     */
    fun createUserOrQuery(createUserReq: CreateUserReq) {
        launch(
            block = {
                val body = RequestBodies.toRequestBody(GsonUtils.toJson(createUserReq))
                ApiClient.create(ApiService::class.java).createUser(body)
            },
            responseLiveData = userInfoLiveData,
            showLoading = false
        )
    }

    /**
     * 获取App所有配置信息
     */
    fun getConfigInfo(configModelReq: ConfigModelReq) {
        launch(
            block = {
                val body = RequestBodies.toRequestBody(GsonUtils.toJson(configModelReq))
                ApiClient.create(ApiService::class.java).getConfig(body)
            },
            responseLiveData = configLiveData,
            showLoading = false
        )
    }

    /**
     * 获取App审核结果配置信息
     */
    fun getAuditStatusConfigInfo(configModelReq: ConfigModelReq) {
        // Same call and body as getConfigInfo; what comes back depends on the fields of
        // configModelReq, and the result goes to auditStatusLiveData instead.
        launch(
            block = {
                val body = RequestBodies.toRequestBody(GsonUtils.toJson(configModelReq))
                ApiClient.create(ApiService::class.java).getConfig(body)
            },
            responseLiveData = auditStatusLiveData,
            showLoading = false
        )
    }

    /**
     * 获取App分组配置信息
     */
    fun getGroupConfigInfo(configModelReq: ConfigModelReq) {
        launch(
            block = {
                val body = RequestBodies.toRequestBody(GsonUtils.toJson(configModelReq))
                ApiClient.create(ApiService::class.java).getConfig(body)
            },
            responseLiveData = groupConfigLiveData,
            showLoading = false
        )
    }

    /**
     * 获取用户签名
     */
    fun queryUserSign(queryUserSignReq: QueryUserSignReq) {
        // The sign arrives as a nullable String inside BaseResponse on userSignLiveData.
        launch(
            block = {
                val body = RequestBodies.toRequestBody(GsonUtils.toJson(queryUserSignReq))
                ApiClient.create(ApiService::class.java).queryUserSign(body)
            },
            responseLiveData = userSignLiveData,
            showLoading = false
        )
    }


}
