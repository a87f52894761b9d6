/*
 * Checks the ad tip that every BaseActivity adds. Tapping it flips the private_is_open_ad boolean
 * in AppConfig, which every screen reads.
 */
package com.ralnodor.common.ui.base

import android.view.View
import app.config.AppConfig
import com.ralnodor.common.R
import com.ralnodor.common.activity.AboutActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdTipTest {

    // Every BaseActivity adds the tip, ads on until the user turns them off; each tap flips
    // private_is_open_ad.
    @Test
    fun tipTapFlipsAdSetting() {
        val screen = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val store = AppConfig.getInstance()
        // With nothing stored yet, ads count as on.
        assertTrue(store.getBoolean("private_is_open_ad"))
        // The clickable tip is the parent of the tvState view.
        val tip = screen.findViewById<View>(R.id.tvState).parent as View
        tip.performClick()
        assertFalse(store.getBoolean("private_is_open_ad"))
        // the choice holds on the next screen
        Robolectric.buildActivity(AboutActivity::class.java).setup()
        assertFalse(store.getBoolean("private_is_open_ad"))
        // The first screen's tip still works and flips the value back.
        tip.performClick()
        assertTrue(store.getBoolean("private_is_open_ad"))
    }
}
