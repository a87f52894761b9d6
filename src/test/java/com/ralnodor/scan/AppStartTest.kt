/*
 * Checks startup. The manifest's MainApplication becomes CommonApplication.instance and holds an
 * AppConfigBase. A fresh SplashActivity then adds the consent dialog, because no consent is stored
 * yet.
 */
package com.ralnodor.scan

import org.robolectric.RuntimeEnvironment
import com.ralnodor.common.CommonApplication
import com.ralnodor.scan.activity.SplashActivity
import com.ralnodor.scan.widgets.SplashDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // The manifest's application starts (native library, config), then the launcher splash opens
    // and, on a first launch, asks for privacy consent.
    @Test
    fun appStartsAndSplashAsksForConsent() {
        TestServer.start()
        // The cast fails if the manifest names another application class.
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertTrue(CommonApplication.instance === app)
        // Only the type of appConfig is checked.
        assertTrue(app.appConfig is m6.AppConfigBase)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The dialog is looked up by its fragment tag; isAdded shows it is attached to the splash.
        val dialog = splash.supportFragmentManager.findFragmentByTag("SplashDialog")
        assertTrue(dialog is SplashDialog && dialog.isAdded)
    }
}
