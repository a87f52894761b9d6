/*
 * Drives SplashActivity through consent, registration, routing and the return to the foreground,
 * against TestServer. Each test gets a new Android ID, so the server sees a new user. Activities
 * started through the application are read one by one with nextStarted. drainStarted empties that
 * queue before a step whose intents matter. consentedSplash stores consent first, so the dialog is
 * skipped. AppConfig keys written by the splash carry its results.
 */
package com.ralnodor.scan

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.AppConfig
import com.blankj.utilcode.util.DeviceUtils
import com.ralnodor.app_real.activity.PayWebViewActivity
import com.ralnodor.common.activity.AboutActivity
import com.ralnodor.common.activity.PrivacyActivity
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.scan.activity.MainActivity
import com.ralnodor.scan.activity.SplashActivity
import com.ralnodor.scan.js.R
import com.ralnodor.scan.widgets.SplashDialog
import order.OrderEntrance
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashFlowTest {
    /**
     * The cast fails at once if the manifest names another application class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val store get() = AppConfig.get()

    @Before
    fun setUp() {
        TestServer.start()
        // A device id of its own, so the stand-in backend sees a new (non-VIP) user.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-${System.nanoTime()}")
    }

    /**
     * Removes and returns the oldest intent the application started, or null when none is left.
     */
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    private fun drainStarted() {
        while (nextStarted() != null) Unit
    }

    /**
     * Consent is stored before the splash is built, so the dialog is skipped. The optional intent
     * lets a test feed in the reopen intent.
     */
    private fun consentedSplash(intent: Intent? = null): SplashActivity {
        store.putBoolean("agreePrivacy", true)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    // The dialog's buttons lie in its window; the links open the two privacy pages; agree needs
    // the box ticked; ticked, consent is stored and the splash goes on (SDKs, device id); cancel
    // closes the splash.
    @Test
    fun privacyDialogLinksAgreeAndCancel() {
        // No consent is stored yet, so this splash shows the dialog.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = splash.supportFragmentManager.findFragmentByTag("SplashDialog") as SplashDialog
        val view = dialog.requireView()
        shadowOf(Looper.getMainLooper()).idle()
        val content = view.findViewById<TextView>(R.id.tv_content)
        // the tap area covers the tick's row only, and both buttons lie in the window under the text
        assertTrue(view.findViewById<View>(R.id.view_check).height <= view.findViewById<View>(R.id.cb_agree).height)
        assertInsideWindow(200, content, view.findViewById(R.id.tv_agree), view.findViewById(R.id.tv_cancel))
        val text = content.text as Spanned
        // Sorting by start offset puts the agreement link first, so the list index equals the
        // "type" extra each link sends (0, then 1).
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("《用户协议》", "《隐私政策》"),
            spans.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })
        // Clears earlier intents so each link click is matched to its own page.
        drainStarted()
        spans.forEachIndexed { type, span ->
            span.onClick(content)
            val page = nextStarted()!!
            assertEquals(PrivacyActivity::class.java.name, page.component!!.className)
            assertEquals(type, page.getIntExtra("type", -1))
        }

        // Agree with the box unticked: the dialog stays, shows the toast, and stores neither
        // consent nor a device id.
        view.findViewById<TextView>(R.id.tv_agree).performClick()
        assertEquals("您需要同意本隐私政策才能继续使用", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isAdded)
        assertFalse(store.getBoolean("agreePrivacy"))
        assertFalse(store.hasKey("oaIdOrImei"))

        // view_check is the tap area that ticks the box.
        view.findViewById<View>(R.id.view_check).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.findViewById<TextView>(R.id.tv_agree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Ticked, agree closes the dialog, stores consent and runs SDK setup, which stores
        // wx_app_id.
        assertFalse(dialog.isAdded)
        assertTrue(store.getBoolean("agreePrivacy"))
        assertEquals("YOUR_WX_APP_ID", store.getString("wx_app_id"))
        // The licence stand-in refuses the OAID, so the Android ID is kept.
        assertEquals(DeviceUtils.getAndroidID(), store.getString("oaIdOrImei"))

        // Clearing consent makes the next splash show the dialog again, this time for the cancel
        // button.
        store.putBoolean("agreePrivacy", false)
        val other = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (other.supportFragmentManager.findFragmentByTag("SplashDialog") as SplashDialog)
            .requireView().findViewById<TextView>(R.id.tv_cancel).performClick()
        // Cancel finishes the splash and stores no consent.
        assertTrue(other.isFinishing)
        assertFalse(store.getBoolean("agreePrivacy"))
    }

    // After consent, an organic user is registered (user_info, is_vip), the A/B group and the
    // pay URLs are stored, and the splash opens the free UI.
    @Test
    fun organicSplashStoresUserAndOpensMain() {
        val splash = consentedSplash()
        assertNull(splash.supportFragmentManager.findFragmentByTag("SplashDialog")) // asked once only
        // Registration and the A/B config arrive asynchronously; the test waits until all three
        // keys are stored.
        TestServer.idleUntil {
            store.hasKey("user_info") && store.hasKey("isPayUrlB") && store.hasKey("isStrategyA")
        }
        val user = store.getObject("user_info", UserInfoModel::class.java)
        assertTrue(user.userId.isNotEmpty())
        assertTrue(store.hasKey("is_vip"))
        assertFalse(store.getBoolean("is_vip"))
        // strategyNum lies in 0..99. isStrategyA is true when it is at most 50: 50 gives group A
        // and 51 gives group B.
        val num = store.getInt("strategyNum", -1)
        assertTrue(num in 0..99)
        assertEquals(num <= 50, store.getBoolean("isStrategyA"))
        assertTrue(store.getString("isPayUrlA").endsWith("pages/pay_a.html"))
        assertTrue(store.getString("isPayUrlB").endsWith("pages/pay_b.html"))
        // No attribution is set in this test, so the user is not genuine and goes to MainActivity.
        assertFalse(store.getBoolean("isGenuine"))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(store.hasKey("is_audit")) // audit / sign are for genuine users only
    }

    // An attributed (genuine), new, non-VIP user is sent to the pay page; sign and audit
    // states are fetched for them.
    @Test
    fun attributedNewUserGoesToPayPage() {
        // The previous attribution property is saved and restored in finally, so later tests in
        // the same JVM do not run as attributed.
        val old = System.getProperty("reyun_attribution")
        System.setProperty("reyun_attribution", "toutiao")
        try {
            val splash = consentedSplash()
            TestServer.idleUntil {
                store.hasKey("user_info") && store.hasKey("is_sign") && store.hasKey("is_audit")
            }
            assertTrue(store.getBoolean("isGenuine"))
            // The attribution result is stored under re_yun_info_result.
            assertEquals("toutiao", store.getString("re_yun_info_result"))
            assertFalse(store.getBoolean("is_vip"))
            assertFalse(store.getBoolean("is_sign"))
            assertTrue(store.getBoolean("is_audit")) // server config marks 1.0.6 under audit
            // The new-user entrance is stored before the pay page starts.
            assertEquals(OrderEntrance.NEW_PEOPLE_PROCESS.value, store.getString("tracker_order_entrance"))
            assertEquals(PayWebViewActivity::class.java.name, nextStarted()!!.component!!.className)
            assertTrue(splash.isFinishing)
        } finally {
            if (old == null) System.clearProperty("reyun_attribution") else System.setProperty("reyun_attribution", old)
        }
    }

    // Back in the foreground after >= 15 s in the background opens the splash with
    // launch_type 2 (not after a shorter stay, nor for a genuine new user); that splash only finishes.
    @Test
    fun backAfterFifteenSecondsReopensSplashThatOnlyFinishes() {
        // A running activity for the observer to come back to.
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        val owner = ProcessLifecycleOwner.get()
        // A fresh ApplicationObserver is called by hand with the process owner, so the test picks
        // when start and stop happen.
        val observer = app.ApplicationObserver()
        // lastStopTime is wall-clock time (System.currentTimeMillis), so the stop is moved back.
        observer.onStart(owner)
        // Removes anything the first onStart started, so only reopen intents are checked below.
        drainStarted()
        observer.onStop(owner)
        // onStop records the current time; moving it back 10 s is too short a stay, so nothing
        // opens.
        app.lastStopTime -= 10_000
        observer.onStart(owner)
        assertNull(nextStarted())

        observer.onStop(owner)
        // A fresh onStop resets the time. Moving it back 15 s reaches the limit, so the splash
        // reopens.
        app.lastStopTime -= 15_000
        observer.onStart(owner)
        val reopen = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, reopen.component!!.className)
        assertEquals(2, reopen.getIntExtra("launch_type", 1))
        // The reopen intent sets FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue(reopen.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)

        // A genuine new user is not sent to the splash, even after 20 s away. The flag is cleared
        // again afterwards.
        store.putBoolean("isGenuine", true)
        observer.onStop(owner)
        app.lastStopTime -= 20_000
        observer.onStart(owner)
        assertNull(nextStarted())
        store.putBoolean("isGenuine", false)

        // A splash started from the reopen intent (launch_type 2) with consent stored finishes
        // without starting any other screen.
        val splash = consentedSplash(reopen)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(nextStarted())
    }
}
