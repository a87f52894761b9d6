/*
 * Fetches the current user's bought orders and publishes the response in orders, where observers
 * pick it up.
 */
package com.ralnodor.app_real.order.viewmodel

import androidx.lifecycle.MutableLiveData
import app.config.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.common.api.base.BaseResponse
import com.ralnodor.common.model.BoughtOrderModel
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.common.ui.base.BaseViewModel
import api.ApiService
import network.ApiClient
import util.RequestBodies

class RealBoughtRecordViewModel : BaseViewModel() {

    val orders = MutableLiveData<BaseResponse<List<BoughtOrderModel>>>()

    fun loadOrders() {
        launch(
            {
                // Reads the stored user_info object and sends only its userId, as JSON {"userId":
                // ...}, to getBoughtOrders. The request block is handed to BaseViewModel.launch
                // together with orders.
                val userInfoModel = AppConfig.get()
                    .getObject("user_info", UserInfoModel::class.java)
                val param = hashMapOf(
                    "userId" to userInfoModel.userId,
                )
                val body = RequestBodies.toRequestBody(GsonUtils.toJson(param))
                ApiClient.create(ApiService::class.java).getBoughtOrders(body)
            },
            orders,
            false
        )
    }
}
