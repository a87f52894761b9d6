/*
 * Checks how AdSlots picks each ad id from two stored values. attribution_date equal to today
 * marks a first day; isGenuine marks a genuine user. Banner and feed depend only on the first day.
 * Interstitial, native and splash depend on the first day only for genuine users and otherwise
 * keep one id.
 */
package com.ralnodor.scan

import app.ads.AdSlots
import app.config.AppConfig
import com.blankj.utilcode.util.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSlotsTest {
    /**
     * The fixed order of the lists below: banner, feed, interstitial, native, splash.
     */
    private fun slots() = listOf(
        AdSlots.getBannerAdId(), AdSlots.getFeedAdId(), AdSlots.getInterstitialAdId(),
        AdSlots.getNativeAdId(), AdSlots.getSplashSlot()
    )

    // Banner / feed ids follow the first day only; interstitial, native and splash take the
    // non-genuine id whatever the day, and split by first day for genuine users.
    @Test
    fun idsFollowFirstDayAndGenuine() {
        val store = AppConfig.getInstance()
        // No attribution stored yet: not a first day.
        assertEquals(listOf("YOUR_AD_SLOT_ID_02", "YOUR_AD_SLOT_ID_04", "YOUR_AD_SLOT_ID_05",
            "YOUR_AD_SLOT_ID_08", "开屏广告-假"), slots())
        // Today's date in yyyy-MM-dd makes this a first day: banner and feed switch, and the other
        // three stay on their non-genuine ids.
        store.putString("attribution_date", TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")))
        assertEquals(listOf("YOUR_AD_SLOT_ID_01", "YOUR_AD_SLOT_ID_03", "YOUR_AD_SLOT_ID_05",
            "YOUR_AD_SLOT_ID_08", "开屏广告-假"), slots())
        // Genuine on a first day: interstitial, native and splash move to their first-day ids.
        store.putBoolean("isGenuine", true)
        assertEquals(listOf("YOUR_AD_SLOT_ID_01", "YOUR_AD_SLOT_ID_03", "YOUR_AD_SLOT_ID_06",
            "YOUR_AD_SLOT_ID_09", "首日-开屏广告"), slots())
        // An older date ends the first day: banner and feed go back, and the genuine slots take
        // their later-day ids.
        store.putString("attribution_date", "2000-01-01")
        assertEquals(listOf("YOUR_AD_SLOT_ID_02", "YOUR_AD_SLOT_ID_04", "YOUR_AD_SLOT_ID_07",
            "YOUR_AD_SLOT_ID_10", "非首日-开屏广告"), slots())
    }
}
