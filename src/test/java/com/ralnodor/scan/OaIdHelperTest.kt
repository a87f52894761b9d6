/*
 * Checks OaIdHelper when the licence check fails. The cert asset is missing, so
 * loadPemFromAssetFile returns an empty string. Every getDeviceIds call then ends in the callback
 * with an empty id.
 */
package com.ralnodor.scan

import com.ralnodor.common.activity.AboutActivity
import com.ralnodor.common.utils.OaIdHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OaIdHelperTest {
    // The licence check refuses (no cert asset, InitSdk 1008616), so every call reaches the
    // callback with an empty id; the cert is tried again on the next call.
    @Test
    fun refusedLicenceCallsBackWithEmptyId() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // A missing asset gives an empty string rather than an exception.
        assertEquals("", OaIdHelper.loadPemFromAssetFile(activity, OaIdHelper.ASSET_FILE_NAME_CERT))
        val ids = mutableListOf<String>()
        // The callback collects each id it receives, so the number of entries equals the number of
        // completed calls.
        val helper = OaIdHelper({ ids += it }, activity)
        helper.getDeviceIds()
        helper.getDeviceIds(false, true, false)
        // One empty id per call, whatever flags the second call passed.
        assertEquals(listOf("", ""), ids)
    }
}
