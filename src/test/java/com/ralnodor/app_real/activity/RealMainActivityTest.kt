/*
 * Checks RealMainActivity's bottom navigation and user loading, and RealCommonWebActivity's back
 * handling, under Robolectric with TestServer and StubServer answering the network. Which tabs
 * exist depends on the AppConfig flags is_audit and is_sign and on whether the task SDK is up, so
 * each test writes those flags and calls taskSdk before launch. Every launched activity is kept in
 * controllers and torn down after the test, and the SDK is forced down both before and after each
 * test. Tabs are found through the nav host's child fragment manager by their class-name tags.
 * Visibility is judged once the main looper has run the tab animations.
 */
package com.ralnodor.app_real.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import app.config.AppConfig
import app.login.LoginCallback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jxzy.task.Manager
import com.jxzy.task.TaskListener
import com.jxzy.task.TaskMainFragment
import com.ralnodor.app_real.R
import com.ralnodor.app_real.home.RealHomeFragment
import com.ralnodor.app_real.mine.RealMineFragment
import com.ralnodor.app_real.model.event.HideIAAEvent
import com.ralnodor.app_real.model.event.RefreshUserInfoEvent
import com.ralnodor.common.flowevent.ApplicationScopeViewModelProvider
import com.ralnodor.common.flowevent.FlowEventCoreViewModel
import com.ralnodor.common.model.UserInfoModel
import com.ralnodor.common.ui.base.RealTopTitleBar
import com.ralnodor.scan.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import stubserver.StubServer
import taskconfig.TaskConfig

@RunWith(RobolectricTestRunner::class)
class RealMainActivityTest {
    /**
     * The same store the app reads its flags from, so values put before launch decide what the
     * activity builds.
     */
    private val store get() = AppConfig.getInstance()
    /**
     * An application-scoped event bus; events are posted under their class name as key and reach
     * the running activity.
     */
    private val bus get() = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
    /**
     * Every launched activity, so tearDown can drive each one through pause, stop and destroy.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() {
        TestServer.start()
        // Forced down first so that an init left over from an earlier test cannot bring in the
        // task tab.
        taskSdk(false)
    }

    @After
    fun tearDown() {
        controllers.forEach { it.pause().stop().destroy() }
        // Down again afterwards for the same reason, toward the next test.
        taskSdk(false)
    }

    /** The task SDK as the splash leaves it: up after init, down while Manager.main is null (a static). */
    private fun taskSdk(up: Boolean) {
        if (!up) {
            // main cannot be reached otherwise, so it is opened by reflection and set to null.
            Manager::class.java.getDeclaredField("main").apply { isAccessible = true }.set(Manager.getInstance(), null)
            return
        }
        // Coming up runs the real init with a config and a listener that return fixed values and
        // do nothing.
        Manager.getInstance().init(RuntimeEnvironment.getApplication(), object : TaskConfig() {
            override fun getAppIdValue(i3: Int) = ""
            override fun getAppSecret(i3: Int) = ""
        }, 1L, object : TaskListener {
            // loadDialog must return a Dialog for the given activity, so a bare one is enough
            // here.
            override fun loadDialog(activity: Activity) = Dialog(activity)
            override fun loginIn(amate: Int, listener: LoginCallback) {}
            override fun onInitSuccess() {}
        }, "device", "044")
    }

    /**
     * Runs what is queued on the main looper now without moving the clock; delayed work such as
     * tab animations needs settle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Past the tab animations: a tab the user sees is shown and opaque (the task SDK's page has no view). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    /**
     * Seen means not hidden and, if there is a view, fully opaque; a tab still fading in with
     * alpha below 1 does not count.
     */
    private fun seen(f: Fragment) = !f.isHidden && (f.view?.alpha ?: 1f) == 1f

    /**
     * setup runs the create-to-resume sequence. idle then lets the first tab transaction and
     * queued posts run before the fragments are inspected.
     */
    private fun launch(): RealMainActivity =
        Robolectric.buildActivity(RealMainActivity::class.java).setup().also { controllers += it; idle() }.get()

    private fun nav(a: Activity) = a.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
    /** The tabs are the nav host's own fragments. */
    private fun tabs(a: RealMainActivity) = a.supportFragmentManager.findFragmentById(R.id.real_nav_host_fragment)!!.childFragmentManager
    /**
     * The !! fails the test at once if a tab was never added.
     */
    private fun tab(a: RealMainActivity, c: Class<*>) = tabs(a).findFragmentByTag(c.name)!!
    /**
     * Menu item ids in display order, for example [realHomeFragment, realMineFragment] for the
     * plain graph.
     */
    private fun menuIds(a: Activity) = nav(a).menu.let { m -> (0 until m.size()).map { m.getItem(it).itemId } }

    // Home is the first tab; tabs switch by hide / show (each fragment kept) and back returns
    // home; the user and the refund URL come from the server, and a RefreshUserInfoEvent reads the
    // user (is_vip) again.
    @Test
    fun tabsSwitchAndUserIsRefreshedFromServer() {
        store.putString("oaIdOrImei", "main-screen")
        val a = launch()
        assertEquals(listOf(R.id.realHomeFragment, R.id.realMineFragment), menuIds(a))
        val home = tab(a, RealHomeFragment::class.java)
        assertTrue(home.isVisible)
        // Setting selectedItemId runs the same listener a tap does, and idle commits the hide of
        // home and the show of mine.
        nav(a).selectedItemId = R.id.realMineFragment
        idle()
        val mine = tab(a, RealMineFragment::class.java)
        assertTrue(mine.isVisible && home.isHidden)
        nav(a).selectedItemId = R.id.realHomeFragment
        settle()
        // assertSame proves the home fragment was shown again, not rebuilt.
        assertSame(home, tab(a, RealHomeFragment::class.java))
        assertTrue(seen(home) && mine.isHidden)
        // back from a tab goes to home
        nav(a).selectedItemId = R.id.realMineFragment
        settle()
        // Back from a non-home tab selects home instead of finishing the activity.
        a.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(seen(home) && mine.isHidden && !a.isFinishing)
        assertEquals(R.id.realHomeFragment, nav(a).selectedItemId)

        // The user and the refund URL arrive asynchronously, so the test pumps until both are
        // stored.
        TestServer.idleUntil { store.hasKey("user_info") && store.getString("refund_url").isNotEmpty() }
        assertEquals("http://127.0.0.1:${TestServer.port}/pages/refund.html", store.getString("refund_url"))
        val user = store.getObject("user_info", UserInfoModel::class.java)
        // A fresh user is not a member: isMember "0" leaves is_vip false, and the fetch also sets
        // is_not_new_people.
        assertEquals("0", user.isMember)
        assertFalse(store.getBoolean("is_vip"))
        assertTrue(store.getBoolean("is_not_new_people"))

        // StubServer now reports this user as a member, so the re-read that RefreshUserInfoEvent
        // triggers returns isMember "1" and sets is_vip.
        StubServer.setMember(user.userId)
        bus.postEvent(RefreshUserInfoEvent::class.java.name, RefreshUserInfoEvent(true), 0L)
        TestServer.idleUntil { store.getBoolean("is_vip") }
        assertEquals("1", store.getObject("user_info", UserInfoModel::class.java).isMember)
    }

    // In audit, not signed and with the task SDK up, the money graph applies and the task
    // SDK's fragment is the tab shown first; each tab then shows its own page from any other, also
    // after HideIAAEvent takes the task tab away.
    @Test
    fun moneyTabShownFirstWhenAuditedUnsignedAndTaskSdkUp() {
        // All three conditions for the money graph: audit on, not signed, and the SDK up.
        store.putBoolean("is_audit", true)
        store.putBoolean("is_sign", false)
        taskSdk(true)
        val a = launch()
        assertEquals(listOf(R.id.realHomeFragment, R.id.taskMainFragment, R.id.realMineFragment), menuIds(a))
        val pages = listOf(RealHomeFragment::class.java, TaskMainFragment::class.java, RealMineFragment::class.java)
        // Selects a tab, waits out the animations and returns the one page that is seen. single()
        // fails if no page or two pages are visible, which catches a tab left showing.
        fun select(id: Int): Class<*> {
            nav(a).selectedItemId = id
            settle()
            return pages.single { tabs(a).findFragmentByTag(it.name)?.let(::seen) == true }
        }
        // With the money graph the task tab is selected at launch, so home starts hidden.
        assertEquals(R.id.taskMainFragment, nav(a).selectedItemId)
        assertFalse(tab(a, TaskMainFragment::class.java).isHidden)
        assertTrue(tab(a, RealHomeFragment::class.java).isHidden)
        // The six selections cover all six ordered switches between the three tabs: T to H, H to
        // M, M to H, H to T, T to M and M to T.
        assertEquals(RealHomeFragment::class.java, select(R.id.realHomeFragment))
        assertEquals(RealMineFragment::class.java, select(R.id.realMineFragment))
        assertEquals(RealHomeFragment::class.java, select(R.id.realHomeFragment))
        assertEquals(TaskMainFragment::class.java, select(R.id.taskMainFragment))
        assertEquals(RealMineFragment::class.java, select(R.id.realMineFragment))
        assertEquals(TaskMainFragment::class.java, select(R.id.taskMainFragment))

        // The event removes the task item from the menu, and the two remaining tabs must still
        // switch cleanly.
        bus.postEvent(HideIAAEvent::class.java.name, HideIAAEvent(true), 0L)
        idle()
        assertNull(nav(a).menu.findItem(R.id.taskMainFragment))
        assertEquals(RealHomeFragment::class.java, select(R.id.realHomeFragment))
        assertEquals(RealMineFragment::class.java, select(R.id.realMineFragment))
        assertEquals(RealHomeFragment::class.java, select(R.id.realHomeFragment))
    }

    // The money graph needs all three: signed, or with the task SDK down, the plain graph applies.
    @Test
    fun noMoneyTabWhenSignedOrTaskSdkDown() {
        store.putBoolean("is_audit", true)
        // Signed with the SDK up gives the plain graph.
        store.putBoolean("is_sign", true)
        taskSdk(true)
        val signed = launch()
        assertEquals(listOf(R.id.realHomeFragment, R.id.realMineFragment), menuIds(signed))
        assertTrue(tab(signed, RealHomeFragment::class.java).isVisible)

        // Unsigned with the SDK down also gives the plain graph, so each condition is needed on
        // its own.
        store.putBoolean("is_sign", false)
        taskSdk(false)
        assertEquals(listOf(R.id.realHomeFragment, R.id.realMineFragment), menuIds(launch()))
    }

    // The page loads its URL under its title; back goes back in the page first, then closes.
    @Test
    fun commonWebLoadsUrlUnderTitleAndGoesBack() {
        // TestServer serves this page, so the load has a real URL on its port.
        val url = "http://127.0.0.1:${TestServer.port}/pages/refund.html"
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, RealCommonWebActivity::class.java)
            .putExtra(RealCommonWebActivity.EXTRA_TITLE, "退款服务").putExtra(RealCommonWebActivity.EXTRA_URL, url)
        val c = Robolectric.buildActivity(RealCommonWebActivity::class.java, intent).setup()
        val a = c.get()
        // The WebView is the first child of layout_container.
        val web = a.findViewById<ViewGroup>(R.id.layout_container).getChildAt(0) as WebView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals("退款服务", a.findViewById<RealTopTitleBar>(R.id.topTitleBar).tvTitle!!.text.toString())

        // The shadow's history now has two entries, so the first back calls goBack and the
        // activity stays. The second back finds nothing to go back to and finishes the activity.
        shadowOf(web).pushEntryToHistory(url)
        shadowOf(web).pushEntryToHistory("http://127.0.0.1:${TestServer.port}/pages/contact.html")
        a.onBackPressed()
        assertFalse(a.isFinishing)
        assertEquals(1, shadowOf(web).goBackInvocations)
        a.onBackPressed()
        assertTrue(a.isFinishing)
        // Torn down here because this activity was not added to controllers.
        c.pause().stop().destroy()
    }
}
