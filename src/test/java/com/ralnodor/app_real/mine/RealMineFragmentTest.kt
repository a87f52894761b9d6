/*
 * Drives the mine tab of RealMainActivity under Robolectric against TestServer and checks where
 * its button and rows lead, and how rights are cancelled. openMine stores a device id, builds the
 * activity, waits for the server's user and refund URL, switches the bottom bar to the mine tab
 * and drains the activities started so far. After that, each click can be matched to the single
 * intent it starts. The task SDK singleton is bound to the server's user only where cancelRight
 * needs it. setUp and tearDown both unbind it so no test inherits a user.
 */
package com.ralnodor.app_real.mine

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import app.login.LoginCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jxzy.task.Manager
import com.jxzy.task.TaskListener
import com.ralnodor.app_real.R
import com.ralnodor.app_real.activity.PayWebViewActivity
import com.ralnodor.app_real.activity.RealCommonWebActivity
import com.ralnodor.app_real.activity.RealMainActivity
import com.ralnodor.app_real.dialog.CancelRightDialog
import com.ralnodor.app_real.model.event.RefreshUserInfoEvent
import com.ralnodor.app_real.order.activity.RealBoughtOrderActivity
import com.ralnodor.common.activity.AboutActivity
import com.ralnodor.common.activity.PrivacyActivity
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.scan.TestServer
import com.ralnodor.scan.windowRect
import order.OrderEntrance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import taskconfig.TaskConfig

@RunWith(RobolectricTestRunner::class)
class RealMineFragmentTest {
    /**
     * Read through the getter on every use, so each access goes to the current AppConfig instance
     * rather than one captured when the test object was built.
     */
    private val store get() = AppConfig.getInstance()
    /**
     * The shadow application holds the queue of started activity intents; each nextStartedActivity
     * call removes and returns the oldest one, or null when the queue is empty.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null if
     * openMine was never reached.
     */
    private var main: ActivityController<RealMainActivity>? = null

    @Before
    fun setUp() {
        TestServer.start()
        // Clears any user left bound to the task Manager, which outlives a single test.
        taskSdkUser(null)
    }

    @After
    fun tearDown() {
        // The safe calls skip teardown when no activity was built.
        main?.pause()?.stop()?.destroy()
        taskSdkUser(null)
    }

    /** The task SDK as the splash sets it up for the backend user (Manager.main, a static), or down. */
    private fun taskSdkUser(userId: Long?) {
        if (userId == null) {
            // Unbinding works by setting the "main" field to null by reflection on the shared
            // instance. No init call follows, so the SDK has no user until taskSdkUser is called
            // again with an id.
            Manager::class.java.getDeclaredField("main").apply { isAccessible = true }.set(Manager.getInstance(), null)
            return
        }
        // Binding reads "oaIdOrImei" from the store, so it must run after openMine has stored the
        // device. The listener does nothing except return a bare Dialog for loadDialog.
        Manager.getInstance().init(RuntimeEnvironment.getApplication(), object : TaskConfig() {
            override fun getAppIdValue(i3: Int) = ""
            override fun getAppSecret(i3: Int) = ""
        }, userId, object : TaskListener {
            override fun loadDialog(activity: Activity) = Dialog(activity)
            override fun loginIn(amate: Int, listener: LoginCallback) {}
            override fun onInitSuccess() {}
        }, store.getString("oaIdOrImei"), "044")
    }

    /**
     * Runs every task already queued on the main looper; it does not advance the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** RealMainActivity for a device, once the server's user and refund URL are stored, on its mine tab. */
    private fun openMine(device: String): RealMineFragment {
        // The device id is stored before the activity is built, because startup registers the user
        // under it.
        store.putString("oaIdOrImei", device)
        val a = Robolectric.buildActivity(RealMainActivity::class.java).setup().also { main = it }.get()
        // The user and refund URL arrive asynchronously from the server, so the helper waits until
        // both are stored before opening the tab.
        TestServer.idleUntil { store.hasKey("user_info") && store.getString("refund_url").isNotEmpty() }
        // Setting the selected item lets the navigation host replace its fragment; the idle that
        // follows completes that transaction.
        a.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.realMineFragment
        idle()
        // Empties the started-activity queue so later reads see only intents caused by clicks.
        while (started.nextStartedActivity != null) Unit
        // The fragment is found by its class-name tag in the nav host's child fragment manager;
        // the !! and the cast fail at once if the tab did not open.
        return a.supportFragmentManager.findFragmentById(R.id.real_nav_host_fragment)!!.childFragmentManager
            .findFragmentByTag(RealMineFragment::class.java.name) as RealMineFragment
    }

    /**
     * Reads a TextView's text as a String for comparisons.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    // A non-VIP's button opens the pay page of the user's group with the mine entrance; the rows
    // open the orders, the refund page (refund_url), the agreement pages and about.
    @Test
    fun nonVipOpensPayPageAndRowsOpenTheirPages() {
        val payA = "http://127.0.0.1:${TestServer.port}/pages/pay_a.html"
        // With strategy A set, the button must open pay_a. pay_b is stored too, so a wrong group
        // choice would show up as a different URL.
        store.putBoolean("isStrategyA", true)
        store.putString("isPayUrlA", payA)
        store.putString("isPayUrlB", "http://127.0.0.1:${TestServer.port}/pages/pay_b.html")
        val v = openMine("mine-rows").requireView()
        // Button text for a user who is not a VIP; the VIP logo stays hidden.
        assertEquals("立即开通", text(v, R.id.tv_open_vip))
        assertEquals(View.GONE, v.findViewById<View>(R.id.ivVipLogo).visibility)
        v.findViewById<View>(R.id.tv_open_vip).performClick()
        // The entrance is stored before the pay page starts, so trackers read it from the store.
        assertEquals(OrderEntrance.MINE.value, store.getString("tracker_order_entrance"))
        val pay = started.nextStartedActivity
        assertEquals(PayWebViewActivity::class.java.name, pay.component!!.className)
        assertEquals(payA, pay.getStringExtra(PayWebViewActivity.EXTRA_URL))

        val rows = listOf(
            R.id.clOrder to RealBoughtOrderActivity::class.java, R.id.clRefund to RealCommonWebActivity::class.java,
            R.id.clService to PrivacyActivity::class.java, R.id.clPrivacy to PrivacyActivity::class.java,
            R.id.clConnect to PrivacyActivity::class.java, R.id.clAbout to AboutActivity::class.java
        )
        // Rows are clicked in list order, and each click must start exactly the listed activity.
        // opened keeps the intents at the same indices: 1 is refund, and 2 to 4 are service,
        // privacy and connect.
        val opened = rows.map { (id, page) ->
            v.findViewById<View>(id).performClick()
            started.nextStartedActivity.also { assertEquals(page.name, it.component!!.className) }
        }
        assertEquals("退款服务", opened[1].getStringExtra(RealCommonWebActivity.EXTRA_TITLE))
        assertEquals(store.getString("refund_url"), opened[1].getStringExtra(RealCommonWebActivity.EXTRA_URL))
        // subList(2, 5) takes indices 2, 3 and 4. Their "type" extras 0, 1 and 2 pick the
        // PrivacyActivity page; -1 would mean the extra is missing.
        assertEquals(listOf(0, 1, 2), opened.subList(2, 5).map { it.getIntExtra("type", -1) })
    }

    // For a VIP the title and logo end before the button, which asks (CancelRightDialog) before
    // cancelRight. The server refuses a user who is no member (a stale local is_vip): failure toast.
    // For a member it cancels: success toast, the user is read again and the tab shows the non-VIP state.
    @Test
    fun cancelRightsAsksThenCallsServer() {
        val mine = openMine("mine-cancel")
        val v = mine.requireView()
        val user = store.getObject("user_info", UserInfoModel::class.java)
        // The user id is stored as a String in UserInfoModel and converted to Long for the SDK.
        // This must come after openMine, which stored the device id that init reads.
        taskSdkUser(user.userId.toLong())

        // Shared by both cancel attempts: tap the button, find the confirm dialog, tap agree, then
        // wait for the next toast.
        fun confirmCancel() {
            v.findViewById<View>(R.id.tv_open_vip).performClick()
            idle()
            // The confirm dialog is registered under the tag "SplashDialog" in the fragment's
            // parent manager; the cast fails if another dialog type holds that tag.
            val dialog = mine.parentFragmentManager.findFragmentByTag("SplashDialog") as CancelRightDialog
            assertTrue(dialog.dialog!!.isShowing)
            // counted before the tap: under load the answer can arrive before the call suspends
            val toasts = ShadowToast.shownToastCount()
            dialog.requireView().findViewById<View>(R.id.tv_agree).performClick()
            TestServer.idleUntil { ShadowToast.shownToastCount() > toasts }
        }

        // Locally a VIP, but not a member on the server, so the first attempt must end with the
        // failure toast.
        store.putBoolean("is_vip", true)
        confirmCancel()
        assertEquals("解除失败", ShadowToast.getTextOfLatestToast())

        // Makes the server treat the user as a member. is_vip is then cleared locally, so the VIP
        // state at 155 can only come from the re-read user.
        StubServer.setMember(user.userId)
        store.putBoolean("is_vip", false)
        // Posting RefreshUserInfoEvent with no delay makes the fragment fetch the user again.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
            .postEvent(RefreshUserInfoEvent::class.java.name, RefreshUserInfoEvent(true), 0L)
        TestServer.idleUntil { text(v, R.id.tv_open_vip) == "解除权益" }
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.ivVipLogo).visibility)
        assertTrue(text(v, R.id.tv_title).startsWith("超级会员 | 到期："))
        // windowRect gives on-screen bounds. Each of the title and the logo must end at or left of
        // the button's left edge, so neither overlaps it.
        val button = v.findViewById<View>(R.id.tv_open_vip).windowRect()
        for (id in listOf(R.id.tv_title, R.id.ivVipLogo)) assertTrue(v.findViewById<View>(id).windowRect().right <= button.left)

        // Now a member, the same confirm path gets the success toast.
        confirmCancel()
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast())
        TestServer.idleUntil { text(v, R.id.tv_open_vip) == "立即开通" }
        assertFalse(store.getBoolean("is_vip"))
        // After cancelling, the user is read again: isMember holds the string "0" and the local
        // is_vip flag is false.
        assertEquals("0", store.getObject("user_info", UserInfoModel::class.java).isMember)
    }
}
