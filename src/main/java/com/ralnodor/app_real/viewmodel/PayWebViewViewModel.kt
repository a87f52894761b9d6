/*
 * Requests pay-order details for a SKU and pay channel, queries a user's sign status, and sends
 * order-failure text to the server. Order details go through PayRepository on viewModelScope and
 * land in payOrderInfo. The other two calls pass their request blocks to BaseViewModel.launch,
 * with userSignResult and failedInfoResult as the targets. Callers watch these LiveData fields
 * instead of getting return values.
 */
package com.ralnodor.app_real.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.common.api.base.BaseResponse
import com.ralnodor.common.api.base.Result
import com.ralnodor.common.model.PayOrderInfo
import com.ralnodor.common.model.QueryUserSignReq
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.common.ui.base.BaseViewModel
import order.OrderEntrance
import repository.PayRepository
import api.ApiService
import kotlinx.coroutines.launch
import network.ApiClient
import util.RequestBodies
import v6.ToastUtils

class PayWebViewViewModel : BaseViewModel() {
    var repository = PayRepository()
    var payOrderInfo = MutableLiveData<PayOrderInfo>()
    var lastPayChannel = "" // 最后一次调起的支付方式
    //上报支付状态相关
    val failedInfoResult = MutableLiveData<BaseResponse<*>?>()
    //查询用户签约状态
    val userSignResult = MutableLiveData<BaseResponse<String?>?>()

    fun queryPayOrderInfo(sku: Int, payChannel: String) {
        val userInfoModel =
            AppConfig.get().getObject("user_info", UserInfoModel::class.java)
        // orderEntrance is the stored tracker_order_entrance string, or OrderEntrance.NULL's value
        // when nothing is stored.
        val param = hashMapOf(
            "userId" to userInfoModel.userId,
            "sku" to sku,
            "payChannel" to payChannel,
            "orderEntrance" to AppConfig.get().getString("tracker_order_entrance", OrderEntrance.NULL.orderEntrance)
        )
        // This is set before the request starts, so it holds the most recently requested channel
        // even if the query then fails.
        lastPayChannel = payChannel
        viewModelScope.launch {
            val result = repository.queryPayOrderInfo(param)
            if (result is Result.Success) {
                // viewModelScope runs on the main dispatcher, so value can be set directly. The !!
                // throws if a Success carries null data.
                payOrderInfo.value = result.data!!
            } else if (result is Result.Error) {
                // On Error the exception message goes to ToastUtils.show and payOrderInfo keeps
                // its previous value.
                ToastUtils.show(result.exception.message)
            }
        }
    }

    fun queryUserSign(queryUserSignReq: QueryUserSignReq) {
        launch(
            {
                val body =
                    RequestBodies.toRequestBody(GsonUtils.toJson(queryUserSignReq))
                ApiClient.create(ApiService::class.java).queryUserSign(body)
            },
            userSignResult,
            false
        )
    }

    fun sendOrderFailedInfo(content: String) {
        launch(
            {
                // The content string is sent as JSON {"content": ...}.
                val param = mapOf("content" to content)
                val body = RequestBodies.toRequestBody(GsonUtils.toJson(param))
                ApiClient.create(ApiService::class.java).sendOrderFailedInfo(body)
            },
            failedInfoResult,
            false
        )
    }
}
