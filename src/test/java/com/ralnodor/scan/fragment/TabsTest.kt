/*
 * Robolectric tests that the Home tiles and Mine rows of MainActivity start the right screens.
 * openMain drains the intents from startup, so tap, which clicks a view and takes the next started
 * intent, returns only what that click started. The tile test also checks that each tap stores the
 * scan code and the result_title_fake title.
 */
package com.ralnodor.scan.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import app.config.AppConfig
import com.ralnodor.common.activity.AboutActivity
import com.ralnodor.common.activity.PrivacyActivity
import com.ralnodor.scan.activity.CameraActivity
import com.ralnodor.scan.activity.IndividuationActivity
import com.ralnodor.scan.activity.MainActivity
import com.ralnodor.scan.js.R
import constant.ScanType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.HistoryStore

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    /**
     * A getter, so every use returns the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun openMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each call removes one queued intent; looping until null empties the queue.
        while (app.nextStartedActivity != null) Unit
        return main
    }

    private fun tap(main: MainActivity, id: Int): Intent {
        main.findViewById<View>(id).performClick()
        return app.nextStartedActivity
    }

    // Each Home tile stores its scan type and result title, then opens the camera.
    @Test
    fun homeTilesStoreTypeAndTitleAndOpenCamera() {
        val main = openMain()
        val tiles = listOf(Triple(R.id.ecl_id_card, ScanType.TWO_CODE, "身份证识别"),
            Triple(R.id.ecl_paper, ScanType.REMOVE_HANDLER, "试卷擦除"),
            Triple(R.id.ecl_license, ScanType.LICENSE, "营业执照识别"),
            Triple(R.id.ecl_img_translate, ScanType.THREE_CODE, "图片翻译"))
        // One activity serves all four tiles, and each tap overwrites the stored type and title.
        for ((id, type, title) in tiles) {
            val started = tap(main, id)
            assertEquals(CameraActivity::class.java.name, started.component?.className)
            assertEquals(type.code, HistoryStore.getScanType())
            assertEquals(title, AppConfig.getInstance().getString("result_title_fake"))
        }
    }

    // The Mine rows open personalisation, the service terms (type 0), about and the privacy policy (type 1).
    @Test
    fun mineRowsOpenTheirScreens() {
        val main = openMain()
        // Switches to Mine and idles so its rows are in the view tree before they are tapped.
        main.findViewById<View>(R.id.mineFragment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = listOf(R.id.clIndividuation to IndividuationActivity::class.java, R.id.clService to PrivacyActivity::class.java,
            R.id.clAbout to AboutActivity::class.java, R.id.clPrivacy to PrivacyActivity::class.java)
        val types = mutableListOf<Int>()
        for ((id, screen) in rows) {
            val started = tap(main, id)
            assertEquals(screen.name, started.component?.className)
            // Two rows open PrivacyActivity and differ only by the type extra: the service row
            // sends 0 and the privacy row 1, in tap order.
            if (screen == PrivacyActivity::class.java) types += started.getIntExtra("type", -1)
        }
        assertEquals(listOf(0, 1), types)
    }
}
