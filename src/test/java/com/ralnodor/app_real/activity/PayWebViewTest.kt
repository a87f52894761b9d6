/*
 * Drives PayWebViewActivity under Robolectric against a local TestServer. A user is created on the
 * server, the pay page is loaded in its WebView, and payments are started by calling the page's
 * JavaScript bridge object directly. Outcomes are read from started intents, the server's order
 * list and failure reports, AppConfig, and events on the application-wide FlowEventCoreViewModel
 * bus. The server is started before each test because every API helper needs it.
 */
package com.ralnodor.app_real.activity

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import api.ApiService
import app.config.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.app_real.R
import com.ralnodor.app_real.model.event.RefreshUserInfoEvent
import com.ralnodor.app_real.viewmodel.PayWebViewViewModel
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.model.PayResultEvent
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.scan.TestServer
import com.ralnodor.scan.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import util.RequestBodies

@RunWith(RobolectricTestRunner::class)
class PayWebViewTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use builds an ApiService client from ApiClient.
     */
    private val api get() = ApiClient.create(ApiService::class.java)
    /**
     * Points at the pay page served by the local test server on its current port.
     */
    private val payUrl get() = "http://127.0.0.1:${TestServer.port}/pages/pay_a.html"
    private val bus get() = ApplicationScopeViewModelProvider[FlowEventCoreViewModel::class.java]

    @Before
    fun startServer() = TestServer.start()

    /**
     * Serializes the pairs to JSON the same way PayRepository does, so the stub server sees the
     * app's request format.
     */
    private fun body(vararg pairs: Pair<String, Any?>) = RequestBodies.toRequestBody(GsonUtils.toJson(mapOf(*pairs)))

    /** The user as the splash stores it after createUser. */
    private fun signIn(deviceId: String): UserInfoModel {
        // The server returns the user for this device id. Calling it again later is how the test
        // reads the server's current membership.
        val user = runBlocking { api.createUser(body("deviceId" to deviceId)) }.data
        AppConfig.get().putObject("user_info", user)
        // Only an isMember of "1" stores true; any other value, including null, stores false.
        AppConfig.get().putBoolean("is_vip", "1" == user.isMember)
        return user
    }

    /**
     * setup() runs create, start and resume, so the WebView exists and has been given its URL.
     */
    private fun openPage() = Robolectric.buildActivity(
        PayWebViewActivity::class.java,
        Intent(app, PayWebViewActivity::class.java).putExtra(PayWebViewActivity.EXTRA_URL, payUrl)
    ).setup()

    /**
     * The WebView is added at runtime as the container's first child.
     */
    private fun webView(page: PayWebViewActivity) =
        page.findViewById<ViewGroup>(R.id.layout_container).getChildAt(0) as WebView

    @Suppress("UNCHECKED_CAST")
    private fun failureReports(): List<String> {
        // The stub server keeps its reports in a private field, so reflection reads them. The lock
        // is its singleton object, and toList takes a snapshot while that lock is held.
        val backend = Class.forName("stubserver.Backend")
        val reports = backend.getDeclaredField("failedReports").apply { isAccessible = true }.get(null)
        return synchronized(backend.getField("INSTANCE").get(null)) { (reports as List<String>).toList() }
    }

    private fun <T : Any> observe(eventName: String): List<T> {
        val got = mutableListOf<T>()
        // A hand-made owner, set to RESUMED below and never destroyed, lets observeEvent deliver
        // events for the whole test without an activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        bus.observeEvent<T>(owner, eventName, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) { got += it }
        // Idling runs the main-thread work that registers the collector before any event is
        // posted.
        shadowOf(Looper.getMainLooper()).idle()
        // The list fills later as events arrive, so callers check it after idling.
        return got
    }

    // The page's WeChat purchase gets the order from the server and hands its params to
    // WXPayEntryActivity; WeChat is not installed, so the user stays unpaid, and the failed result is
    // reported to the server. An Alipay purchase makes the order but starts no payment.
    @Test
    fun purchaseReachesWeChatPayAndFailureIsReported() {
        // A fresh device id gives a new user with no earlier orders, which the two-order check
        // below relies on.
        val deviceId = "pay-" + System.nanoTime()
        val user = signIn(deviceId)
        val page = openPage()
        val webView = webView(page.get())
        // The page loaded exactly the URL passed in EXTRA_URL.
        assertEquals(payUrl, shadowOf(webView).lastLoadedUrl)
        // The bridge registered as AndroidPay is called the same way the page's script calls it.
        val js = shadowOf(webView).getJavascriptInterface("AndroidPay") as PayWebViewActivity.PayJsInterface
        // The page itself as owner yields the instance the page uses, so payOrderInfo shows when
        // the order has arrived.
        val model = ViewModelProvider(page.get())[PayWebViewViewModel::class.java]

        js.pay(1, "alipay")
        // The Alipay path stops once the order info is stored, and no screen is started.
        TestServer.idleUntil { model.payOrderInfo.value != null }
        assertNull(shadowOf(app).nextStartedActivity)

        js.pay(1, "weixin")
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // started.
        TestServer.idleUntil { shadowOf(app).nextStartedActivity.also { started = it } != null }
        assertEquals(WXPayEntryActivity::class.java.name, started!!.component?.className)
        // The order arrives as a JSON string extra holding the WeChat pay request fields.
        val params = JSONObject(started!!.getStringExtra("params")!!)
        val orderId = params.getString("payOrderId")
        for (key in listOf("partnerid", "prepayid", "package", "noncestr", "timestamp", "sign")) {
            assertTrue(key, params.getString(key).isNotEmpty())
        }
        val orders = runBlocking { api.getBoughtOrders(body("userId" to user.userId)) }.data
        // Orders come back in creation order, which shows that the Alipay order was also created
        // on the server.
        assertEquals(listOf("alipay", "weixin"), orders.map { it.payChannel })
        assertEquals(orderId, orders.last().payOrderId)

        val payScreen = Robolectric.buildActivity(WXPayEntryActivity::class.java, started).setup().get()
        // With WeChat not installed, the entry screen finishes right after creation.
        assertTrue(payScreen.isFinishing)
        assertFalse(AppConfig.get().getBoolean("is_vip"))
        // Asking the server again shows it did not mark the user as a member.
        assertEquals("0", runBlocking { api.createUser(body("deviceId" to deviceId)) }.data.isMember)

        // ERR_COMM is fed in as WeChat's answer; its code shows up as -1 in the report checked
        // below.
        payScreen.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM })
        // The report is sent asynchronously, so the test polls until the server has one naming
        // this order id.
        TestServer.idleUntil { failureReports().any { orderId in it } }
        assertTrue(failureReports().contains("payChannel:weixin,payOrderId:$orderId,errCode:-1"))
        // A failed payment leaves the pay page open.
        assertFalse(page.get().isFinishing)
        page.pause().stop().destroy()
    }

    // A paid result closes the page; opened from the splash, nothing is left under it, so leaving goes
    // on to the main screen, which the page then asks to refresh the user.
    @Test
    fun paidResultLeavesPageForRealMainAndRefreshesUser() {
        // Subscribed before the page opens, so no event can be missed.
        val refresh = observe<RefreshUserInfoEvent>(RefreshUserInfoEvent::class.java.name)
        val page = openPage()
        // Posted straight to the bus with code 0, the paid result.
        bus.postEvent(PayResultEvent::class.java.name, PayResultEvent(0), 0L)
        // Idling delivers the event to the page's collector.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.get().isFinishing)
        // The page was the only screen, so finishing it starts RealMainActivity.
        assertEquals(RealMainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        page.pause().stop().destroy()
        // The refresh request is checked only after destroy and idling; exactly one must have
        // arrived, and its flag must be true.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RefreshUserInfoEvent(true)), refresh)
    }
}
