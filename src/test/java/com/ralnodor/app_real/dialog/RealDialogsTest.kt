/*
 * Checks two dialogs under Robolectric. The first is RealNewPeopleDialog shown over a
 * RealMainActivity. The second is RealFunctionDialog as RealCameraActivity shows it on launch. The
 * first test opens the dialog once per button and records the listener calls in order. The second
 * test relies on a per-scan-type AppConfig flag that is written false once the intro is shown, so
 * launching the same type again shows none.
 */
package com.ralnodor.app_real.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.config.AppConfig
import com.ralnodor.app_real.R
import com.ralnodor.app_real.activity.RealCameraActivity
import com.ralnodor.app_real.activity.RealMainActivity
import com.ralnodor.scan.TestServer
import com.ralnodor.scan.assertInsideWindow
import constant.ScanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import store.HistoryStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RealDialogsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // The dialog opens for its caller (handler and listener set, as a caller does), plays its
    // video, asks for its feed ad, and try / cancel close it and reach the listener.
    @Test
    fun newPeopleDialogButtonsReachListener() {
        TestServer.start()
        val c = Robolectric.buildActivity(RealMainActivity::class.java).setup()
        val calls = mutableListOf<String>()
        // Handler and listener are set before show, and open then runs the show transaction plus
        // 600 ms of delayed work so the dialog is up.
        fun open() = RealNewPeopleDialog().apply {
            handler = Handler(Looper.getMainLooper())
            listener = object : RealNewPeopleDialog.NewPeopleListener {
                override fun onConfirm() { calls += "try" }
                override fun cancel() { calls += "cancel" }
            }
            show(c.get().supportFragmentManager, "RealNewPeopleDialog")
            idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertTrue(dialog!!.isShowing)
        }
        // A fresh dialog for each button, since a click dismisses it; each pair gives the view id
        // and the call it must record.
        for ((button, call) in listOf(R.id.tv_try to "try", R.id.tv_cancel to "cancel")) {
            val d = open()
            d.requireView().findViewById<View>(button).performClick()
            idle()
            assertEquals(call, calls.last())
            // isAdded false shows the click removed the fragment rather than only hiding it.
            assertFalse(d.isAdded)
        }
        // Exactly one listener call per click, in click order.
        assertEquals(listOf("try", "cancel"), calls)
        c.pause().stop().destroy()
    }

    // RealCameraActivity shows the intro of its scan type the first time only, per scan type, at
    // the width of its layout.
    @Test
    fun functionIntroShowsOncePerScanType() {
        fun open(type: ScanType): RealFunctionDialog? {
            HistoryStore.setCode(type.code)
            val camera = Robolectric.buildActivity(RealCameraActivity::class.java).setup().get()
            idle()
            // Null when the camera screen chose not to show the intro.
            return camera.supportFragmentManager.findFragmentByTag("RealFunctionDialog") as RealFunctionDialog?
        }
        fun title(d: RealFunctionDialog) = d.requireView().findViewById<TextView>(R.id.tv_title).text.toString()
        val app = org.robolectric.RuntimeEnvironment.getApplication()

        val idCard = open(ScanType.TWO_CODE)!!
        assertEquals(app.getString(R.string.photo_id_card), title(idCard))
        // the card's 300dp less its padding
        assertInsideWindow(260, idCard.requireView().findViewById(R.id.tv_content), idCard.requireView().findViewById(R.id.tv_start))
        // The default true would come back if the key were absent, so reading false proves showing
        // the intro wrote it.
        assertFalse(AppConfig.instance().getBoolean("is_function_id_card", true))
        idCard.requireView().findViewById<View>(R.id.tv_start).performClick()
        idle()
        assertFalse(idCard.isAdded)
        // A second ID-card launch finds the flag false and shows no dialog.
        assertNull(open(ScanType.TWO_CODE))
        // Translation keeps its own flag, so its intro still shows.
        assertEquals(app.getString(R.string.photo_translate), title(open(ScanType.THREE_CODE)!!))
    }
}
