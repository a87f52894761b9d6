/*
 * Turns the parameter map into a JSON request body and sends it to the pay-order query endpoint.
 * The call block from BaseRepository wraps the outcome in a Result.
 */
package repository

import api.ApiService
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.common.api.base.BaseRepository
import com.ralnodor.common.api.base.Result
import com.ralnodor.common.model.PayOrderInfo
import network.ApiClient
import util.RequestBodies

class PayRepository : BaseRepository() {

    suspend fun queryPayOrderInfo(params: Map<String, Any?>): Result<PayOrderInfo?> = call {
        val body = RequestBodies.toRequestBody(GsonUtils.toJson(params))
        ApiClient.create(ApiService::class.java).queryPayOrderInfo(body)
    }
}
