/*
 * Tests the home tab of RealMainActivity under Robolectric with TestServer running. Each test
 * launches the main screen fresh and drains the intents started on launch. It then checks that a
 * tile shows its word on top of it, and what a click stores and starts. Tile clicks go through
 * HistoryStore and a reward ad shown with the activity's loading dialog. The buy-VIP button goes
 * through AppConfig's strategy and pay URL keys.
 */
package com.ralnodor.app_real.home

import android.content.Intent
import android.os.Looper
import android.view.View
import app.config.AppConfig
import com.ralnodor.app_real.R
import com.ralnodor.app_real.activity.PayWebViewActivity
import com.ralnodor.app_real.activity.RealCameraActivity
import com.ralnodor.app_real.activity.RealMainActivity
import com.ralnodor.scan.TestServer
import com.ralnodor.scan.windowRect
import constant.ScanType
import order.OrderEntrance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import store.HistoryStore

@RunWith(RobolectricTestRunner::class)
class RealHomeFragmentTest {
    private val store get() = AppConfig.getInstance()
    /**
     * The application shadow, whose nextStartedActivity pops one started intent per call.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())
    private lateinit var main: ActivityController<RealMainActivity>

    @Before
    fun setUp() {
        TestServer.start()
        main = Robolectric.buildActivity(RealMainActivity::class.java).setup()
        idle()
        // Drains everything the launch started, so the later null checks see only what a click
        // started.
        while (started.nextStartedActivity != null) Unit
    }

    @After
    fun tearDown() {
        main.pause().stop().destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Where the view showing [text] lies. */
    private fun word(a: RealMainActivity, text: String) =
        arrayListOf<View>().also { a.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single().windowRect()

    // Each tile shows its word, stores its scan type and shows the reward ad (loading on,
    // no camera yet); the ad's close opens RealCameraActivity, which works in the stored type (ID
    // card: two sides).
    @Test
    fun tilesShowRewardAdThenCameraOpensInTheirScanType() {
        val a = main.get()
        val tiles = listOf(
            Triple(R.id.home_iv_one, ScanType.ONE_CODE, "文档扫描"), Triple(R.id.home_iv_three, ScanType.THREE_CODE, "拍照翻译"),
            Triple(R.id.home_iv_four, ScanType.FOUR_CODE, "文字提取"), Triple(R.id.home_iv_two, ScanType.TWO_CODE, "证件扫描")
        )
        var camera: Intent? = null
        for ((id, type, text) in tiles) {
            // The word must lie within its tile's rectangle on screen.
            assertTrue(a.findViewById<View>(id).windowRect().contains(word(a, text)))
            a.findViewById<View>(id).performClick()
            // The click stores the type and shows loading at once, but nothing starts until idle
            // lets the ad finish.
            assertEquals(type.code, HistoryStore.getScanType())
            assertTrue(a.loadingDialog!!.isShowing)
            assertNull(started.nextStartedActivity)
            idle()
            camera = started.nextStartedActivity
            assertEquals(RealCameraActivity::class.java.name, camera!!.component!!.className)
            // After the camera starts, the loading dialog is cleared to null, not just hidden.
            assertNull(a.loadingDialog)
        }
        // The last tile is the ID card, so the camera built from its intent shows the identify
        // container.
        val shot = Robolectric.buildActivity(RealCameraActivity::class.java, camera).setup().get()
        assertEquals(View.VISIBLE, shot.findViewById<View>(R.id.cl_identify_container).visibility)
    }

    // Buy-VIP shows its word, stores the home entrance and opens the pay page of the user's
    // strategy group.
    @Test
    fun buyVipOpensPayPageWithHomeEntrance() {
        val payB = "http://127.0.0.1:${TestServer.port}/pages/pay_b.html"
        // Both URLs are set and isStrategyA is false, so receiving pay_b proves the group picks
        // the URL.
        store.putBoolean("isStrategyA", false)
        store.putString("isPayUrlA", "http://127.0.0.1:${TestServer.port}/pages/pay_a.html")
        store.putString("isPayUrlB", payB)
        assertTrue(main.get().findViewById<View>(R.id.home_iv_buy_vip).windowRect().contains(word(main.get(), "开通会员")))
        main.get().findViewById<View>(R.id.home_iv_buy_vip).performClick()
        // The entrance value is stored under tracker_order_entrance before the pay page opens.
        assertEquals(OrderEntrance.HOME.value, store.getString("tracker_order_entrance"))
        val pay = started.nextStartedActivity
        assertEquals(PayWebViewActivity::class.java.name, pay.component!!.className)
        assertEquals(payB, pay.getStringExtra(PayWebViewActivity.EXTRA_URL))
    }
}
