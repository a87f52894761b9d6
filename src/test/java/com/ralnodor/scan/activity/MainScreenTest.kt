/*
 * Robolectric checks of MainActivity's bottom navigation, IndividuationActivity's toggle and
 * AdActivity's tap. The shown tab is read from the NavHostFragment's primary navigation fragment
 * after the main looper is idled. The toggle test waits on Coil's recorded result for the icon,
 * because the load completes off the main thread, and compares the request data with the expected
 * mipmap id.
 */
package com.ralnodor.scan.activity

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import app.config.AppConfig
import coil.request.SuccessResult
import coil.util.CoilUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralnodor.scan.TestServer
import com.ralnodor.scan.fragment.HomeFragment
import com.ralnodor.scan.fragment.MineFragment
import com.ralnodor.scan.js.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    // MainActivity opens on Home; tapping the Mine tab shows MineFragment.
    @Test
    fun mainShowsHomeThenMineTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        // The menu item's view carries the destination id, so clicking it switches tabs, and the
        // same id is the expected selectedItemId.
        main.findViewById<android.view.View>(R.id.mineFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = host.childFragmentManager.primaryNavigationFragment
        assertTrue(shown is MineFragment && shown.isResumed)
        assertEquals(R.id.mineFragment, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
    }

    // The switch flips `individuation` and loads the icon for the new state.
    @Test
    fun individuationSwitchFlipsSettingAndIcon() {
        val screen = Robolectric.buildActivity(IndividuationActivity::class.java).setup().get()
        val icon = screen.findViewById<ImageView>(R.id.iv_individuation)
        // Polls until the icon's latest successful Coil request used resource [id]. A success for
        // the other icon keeps the wait going.
        fun shows(id: Int) = TestServer.idleUntil { (CoilUtils.result(icon) as? SuccessResult)?.request?.data == id }
        shows(R.mipmap.mine_button_close)
        // Each tap writes individuation and starts a new icon load, checked in that order.
        icon.performClick()
        assertTrue(AppConfig.getInstance().getBoolean("individuation"))
        shows(R.mipmap.mine_button_open)
        icon.performClick()
        assertFalse(AppConfig.getInstance().getBoolean("individuation"))
        shows(R.mipmap.mine_button_close)
    }

    // A tap on the ad screen reports RESULT_OK and closes it.
    @Test
    fun adTapSetsResultOk() {
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        ad.binding.root.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(ad).resultCode)
        assertTrue(ad.isFinishing)
    }
}
