/*
 * Declares the backend's POST endpoints as Retrofit suspend functions, so callers run them inside
 * coroutines and get either the parsed BaseResponse or a thrown exception, such as HttpException
 * for a non-2xx status. Each endpoint takes a ready-made RequestBody, so the caller serialises its
 * request model to JSON itself. A nullable data type marks an answer whose data may be absent.
 */
package api

import com.ralnodor.common.api.base.BaseResponse
import com.ralnodor.common.model.BoughtOrderModel
import com.ralnodor.common.model.ConfigModel
import com.ralnodor.common.model.PayOrderInfo
import com.ralnodor.common.model.UserInfoModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's backend. Every call posts a JSON body and answers a BaseResponse (code 0 = success).
 */
interface ApiService {
    @POST("user/create")
    suspend fun createUser(@Body body: RequestBody): BaseResponse<UserInfoModel>

    @POST("config/get")
    suspend fun getConfig(@Body body: RequestBody): BaseResponse<ConfigModel?>

    @POST("user/sign")
    suspend fun queryUserSign(@Body body: RequestBody): BaseResponse<String?>

    @POST("user/cancelRight")
    suspend fun cancelRight(@Body body: RequestBody): BaseResponse<Boolean>

    @POST("order/list")
    suspend fun getBoughtOrders(@Body body: RequestBody): BaseResponse<List<BoughtOrderModel>>

    @POST("order/payInfo")
    suspend fun queryPayOrderInfo(@Body body: RequestBody): BaseResponse<PayOrderInfo?>

    @POST("order/failInfo")
    suspend fun sendOrderFailedInfo(@Body body: RequestBody): BaseResponse<Any?>
}
