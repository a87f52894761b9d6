/*
 * Robolectric tests of the WeChat login and pay entry screens on a device without WeChat. Login
 * goes through MainApplication's wx api and WXEntryActivity.sendAuthRequest, which hands over the
 * callback that the entry screen later reports the auth response to. Pay opens WXPayEntryActivity
 * with a "params" JSON and watches for the result as a PayResultEvent on the application-scope
 * flow bus. Every response leaves its screen finishing.
 */
package com.ralnodor.scan.wxapi

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.model.PayResultEvent
import com.ralnodor.scan.MainApplication
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WeChatEntryTest {
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /**
     * Records each report as "code:…" or "error:…" in the order it arrives, so one assertEquals
     * checks which method ran and how often.
     */
    private class Callback : WXEntryActivity.AuthCallback {
        val got = mutableListOf<String>()
        override fun onAuthCode(code: String) {
            got += "code:$code"
        }

        override fun onAuthError(msg: String) {
            got += "error:$msg"
        }
    }

    /** The task SDK's login as the splash joins it, then the entry screen WeChat would open. */
    private fun login(callback: Callback): WXEntryActivity {
        // The wx api is set up first, because sendAuthRequest is given MainApplication.wxApi.
        app.initWxApi()
        WXEntryActivity.sendAuthRequest(app, MainApplication.wxApi, callback)
        // setup() moves the entry screen to resumed, so onResp can be called on it directly.
        return Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
    }

    // Without WeChat the login toasts; an auth response with a code reaches the callback.
    @Test
    fun loginWithoutWeChatToastsAndAuthCodeReachesCallback() {
        val callback = Callback()
        val entry = login(callback)
        assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast())
        // The response goes straight to onResp, in place of WeChat delivering it.
        entry.onResp(SendAuth.Resp().apply { code = "auth-code-1" })
        assertEquals(listOf("code:auth-code-1"), callback.got)
        assertTrue(entry.isFinishing)
    }

    @Test
    fun deniedLoginReportsError() {
        val callback = Callback()
        val entry = login(callback)
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED })
        assertEquals(listOf("error:登录失败"), callback.got)
        assertTrue(entry.isFinishing)

        // with no request of this process behind a response (no callback), either kind only closes
        WXEntryActivity.callback = null
        // Both a denied response and a plain one are tried, so neither branch may fail when no
        // callback is set.
        for (resp in listOf(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_AUTH_DENIED }, SendAuth.Resp())) {
            val fresh = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            fresh.onResp(resp)
            assertTrue(fresh.isFinishing)
        }
    }

    // Pay params without WeChat toast and close the screen; a pay response (and no other kind)
    // posts PayResultEvent with its code on the flow bus.
    @Test
    fun payWithoutWeChatToastsAndPayResponsePostsResult() {
        val results = mutableListOf<PayResultEvent>()
        // A hand-made lifecycle owner lets the test control how long the observer lives without an
        // activity.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // At RESUMED the owner is already past the CREATED minimum that observeEvent is given, so
        // delivery can start at once.
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        ApplicationScopeViewModelProvider[FlowEventCoreViewModel::class.java].observeEvent<PayResultEvent>(
            owner, PayResultEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { results += it }
        // Idling runs pending main-thread work, so the observer is registered before the pay
        // screen posts.
        shadowOf(Looper.getMainLooper()).idle()

        val intent = Intent(app, WXPayEntryActivity::class.java)
            .putExtra("params", """{"partnerid":"p1","prepayid":"wx-1","package":"Sign=WXPay"}""")
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        // With no WeChat the pay screen finishes during setup, yet onResp can still be called on
        // it below.
        assertTrue(pay.isFinishing)
        assertEquals("抱歉，您未安装微信", ShadowToast.getTextOfLatestToast())

        // The SendAuth response comes first to show that only a PayResp posts an event, and that
        // its code arrives unchanged.
        pay.onResp(SendAuth.Resp())
        pay.onResp(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        // Idling again lets the posted event reach the observer before the assert.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(PayResultEvent(BaseResp.ErrCode.ERR_USER_CANCEL)), results)
        // Destroying the owner ends the observation, so it does not outlive this test on the
        // application-scope bus.
        owner.lifecycle.currentState = Lifecycle.State.DESTROYED
    }
}
