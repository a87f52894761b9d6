/*
 * Opens CommonResultActivity four times in a row through its start method and reads HistoryStore's
 * JSON back, checking that only the three newest descriptions remain, newest first. Each
 * description is the result_title_fake title, a full-width colon and the content.
 */
package com.ralnodor.scan.activity

import app.config.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.ralnodor.app_real.model.ResultHistoryModel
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
class ResultHistoryTest {

    private fun openResult(content: String) {
        CommonResultActivity.start("/scan/$content.jpg", content, false)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        Robolectric.buildActivity(CommonResultActivity::class.java, intent).setup()
    }

    /**
     * The TypeToken keeps the element type for Gson, and only each desc is kept.
     */
    private fun history(): List<String> = GsonUtils.fromJson<List<ResultHistoryModel>>(
        HistoryStore.getHistory(), object : TypeToken<List<ResultHistoryModel>>() {}.type).map { it.desc }

    // SaveHistory's rule from an empty history: four results keep the three newest, newest first.
    @Test
    fun historyKeepsThreeNewestFirst() {
        HistoryStore.setCode(ScanType.LICENSE.code)
        AppConfig.getInstance().put("result_title_fake", "营业执照识别")
        // Results r1 to r4 are opened in order. r4 pushes r1 out.
        for (n in 1..4) openResult("r$n")
        assertEquals(listOf("营业执照识别：r4", "营业执照识别：r3", "营业执照识别：r2"), history())
    }
}
