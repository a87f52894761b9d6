// Stand-in for the app's backend (the calls of api.ApiService): users by device id, configs from
// server-config.json, sign state, cancel rights, orders, pay-order info and failure reports, kept
// in memory. Every answer is a BaseResponse {code, msg, data, succ}; code 0 is success.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

internal object Backend {
    private class User(val userId: String) {
        var isMember = "0"
        var invalidTime: String? = null
        val orders = mutableListOf<Order>()
    }

    private class Order(
        val payOrderId: String,
        val sku: Int,
        val payChannel: String,
        val orderEntrance: String,
        val realTotalFee: Int,
    )

    private class Failure(val code: Int, message: String) : Exception(message)

    private val usersByDevice = mutableMapOf<String, User>()
    private val usersById = mutableMapOf<String, User>()
    private val nextUserId = AtomicLong(10001)
    private val nextOrderId = AtomicLong(1)
    private val failedReports = mutableListOf<String>()

    fun handle(exchange: HttpExchange, path: String, base: String) {
        val answer = try {
            if (exchange.requestMethod != "POST") throw Failure(405, "method not allowed")
            val body = try {
                JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
            } catch (e: Exception) {
                throw Failure(400, "body is not a JSON object")
            }
            val data = synchronized(this) {
                when (path) {
                    "user/create" -> createUser(body)
                    "config/get" -> getConfig(body, base)
                    "user/sign" -> queryUserSign(body)
                    "user/cancelRight" -> cancelRight(body)
                    "order/list" -> boughtOrders(body)
                    "order/payInfo" -> payOrderInfo(body)
                    "order/failInfo" -> orderFailedInfo(body)
                    else -> throw Failure(404, "no such call: $path")
                }
            }
            mapOf("code" to 0, "msg" to "success", "data" to data, "succ" to true)
        } catch (e: Failure) {
            mapOf("code" to e.code, "msg" to e.message, "data" to null, "succ" to false)
        }
        StubServer.respondJson(exchange, 200, answer)
    }

    @Synchronized
    fun setMember(userId: String) {
        val user = usersById[userId] ?: throw IllegalArgumentException("no user $userId")
        user.isMember = "1"
        val end = Calendar.getInstance().apply { add(Calendar.YEAR, 1) }.time
        user.invalidTime = format(end)
    }

    private fun createUser(body: JsonObject): Map<String, Any?> {
        val deviceId = body.string("deviceId")
        if (deviceId.isEmpty()) throw Failure(400, "deviceId missing")
        val user = usersByDevice.getOrPut(deviceId) {
            User(nextUserId.getAndIncrement().toString()).also { usersById[it.userId] = it }
        }
        return mapOf(
            "userId" to user.userId,
            "isMember" to user.isMember,
            "isBindPhone" to 0,
            "invalidTime" to user.invalidTime,
        )
    }

    private fun getConfig(body: JsonObject, base: String): Map<String, String> {
        val config = config()
        if (body.string("appId") != config.string("app_id")) throw Failure(1, "unknown appId")
        val key = body.string("profileKey")
        val value = when (key) {
            "group_probability" -> config.string(key)
            "pay_url" -> {
                val urls = config.getAsJsonObject(key)
                StubServer.gson.toJson(
                    mapOf("url_a" to url(base, urls.string("url_a")), "url_b" to url(base, urls.string("url_b")))
                )
            }
            "submit_audit_status" -> config.getAsJsonObject(key).toString()
            "refund_url" -> url(base, config.string(key))
            else -> throw Failure(1, "no config $key")
        }
        return mapOf("profileKey" to key, "profileValue" to value)
    }

    private fun queryUserSign(body: JsonObject): String {
        user(body)
        return "0"
    }

    private fun cancelRight(body: JsonObject): Boolean {
        val user = user(body)
        if (user.isMember != "1") return false
        user.isMember = "0"
        user.invalidTime = null
        return true
    }

    private fun boughtOrders(body: JsonObject): List<Map<String, Any?>> =
        user(body).orders.map {
            mapOf(
                "payOrderId" to it.payOrderId,
                "payChannel" to it.payChannel,
                "realTotalFee" to it.realTotalFee,
                // nothing ever pays an order: no pay time, no refund
                "payedTime" to "",
                "refundStatus" to null,
            )
        }

    /** Records an unpaid order and answers the WeChat pay parameters for it. */
    private fun payOrderInfo(body: JsonObject): Map<String, String> {
        val user = user(body)
        val sku = try {
            body.get("sku").asInt
        } catch (e: Exception) {
            throw Failure(400, "sku missing")
        }
        val fees = config().getAsJsonObject("sku_fees")
        val fee = fees.get(sku.toString())?.asInt ?: throw Failure(1, "unknown sku $sku")
        val payChannel = body.string("payChannel")
        if (payChannel != "weixin" && payChannel != "alipay") throw Failure(1, "unknown payChannel $payChannel")
        val orderId = String.format(Locale.US, "%tY%<tm%<td%06d", Date(), nextOrderId.getAndIncrement())
        user.orders.add(Order(orderId, sku, payChannel, body.string("orderEntrance"), fee))
        // The prepay id is made up and sign is the fixed text "unsigned", so these fields cannot
        // start a WeChat payment, which needs a prepay id issued by WeChat Pay and a valid
        // signature. For alipay the same WeChat-shaped fields come back, while the Alipay SDK
        // takes a signed order string.
        return mapOf(
            "payOrderId" to orderId,
            "partnerid" to "local-partner",
            "prepayid" to "wx-prepay-$orderId",
            "package" to "Sign=WXPay",
            "noncestr" to UUID.randomUUID().toString().replace("-", ""),
            "timestamp" to (System.currentTimeMillis() / 1000).toString(),
            "sign" to "unsigned",
        )
    }

    private fun orderFailedInfo(body: JsonObject): Any? {
        val content = body.string("content")
        if (content.isEmpty()) throw Failure(400, "content missing")
        failedReports.add(content)
        return null
    }

    private fun user(body: JsonObject): User {
        val userId = body.string("userId")
        return usersById[userId] ?: throw Failure(1, "no user $userId")
    }

    /** server-config.json, read on each call so an edit applies at once. */
    private fun config(): JsonObject =
        JsonParser.parseString(StubServer.dir.resolve("server-config.json").readText()).asJsonObject

    private fun url(base: String, value: String) = if (value.startsWith("http")) value else base + value

    private fun JsonObject.string(key: String): String =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString ?: ""

    private fun format(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
}
