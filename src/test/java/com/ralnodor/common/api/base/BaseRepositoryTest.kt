/*
 * Checks how BaseRepository.call turns failures into Result.Error messages. One case is a non-zero
 * code from TestServer, answered through PayRepository; the other is a network failure against a
 * port with no listener. message expects an Error, so a Success fails its cast and fails the test.
 */
package com.ralnodor.common.api.base

import api.ApiService
import com.ralnodor.scan.TestServer
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PayRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import util.RequestBodies
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    @Before
    fun server() = TestServer.start()

    private fun message(result: Result<*>) = (result as Result.Error).exception.message

    /**
     * Builds a fresh request body on every read, so each call sends its own body.
     */
    private val userBody get() = RequestBodies.toRequestBody("""{"deviceId":"repository-device"}""")

    // Against the stand-in server a non-zero code gives the server's message (unknown user),
    // a known code its fixed text (400: the order lacks its sku).
    @Test
    fun nonZeroCodeGivesItsMessage() = runBlocking {
        val pay = PayRepository()
        // An unknown user id comes back with the server's own text, which names the id.
        assertEquals(
            "no user nobody",
            message(pay.queryPayOrderInfo(mapOf("userId" to "nobody", "sku" to 1, "payChannel" to "weixin")))
        )
        // call wraps a successful response as Result.Success; its userId gives a real user for the
        // next request.
        val user = BaseRepository().call { ApiClient.create(ApiService::class.java).createUser(userBody) }
        val userId = (user as Result.Success).data.userId
        // With a valid user but no sku, the server answers 400, and the repository turns that code
        // into its fixed text rather than the server's message.
        assertEquals("请求无效", message(pay.queryPayOrderInfo(mapOf("userId" to userId, "payChannel" to "weixin"))))
    }

    // A call to a port nothing listens on gives the network message. The app's ApiClient
    // reads base_url once per run, so the app's ApiService is bound here to a closed port.
    @Test
    fun closedPortGivesTheNetworkMessage() = runBlocking {
        // Port 0 lets the system pick a free port; use closes the socket straight away, so nothing
        // listens there when the call is made.
        val closed = ServerSocket(0).use { it.localPort }
        // A separate Retrofit client points the same ApiService interface at the closed port.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:$closed/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        assertEquals("网络异常，请检查网络设置", message(BaseRepository().call { api.createUser(userBody) }))
    }
}
