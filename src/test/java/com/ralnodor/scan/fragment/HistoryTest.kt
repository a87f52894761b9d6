/*
 * Robolectric test of the history list on MainActivity's Home. Records are seeded as JSON in
 * HistoryStore, and a row is deleted through RecordAdapter's view holder. The activity is then
 * paused and resumed to reload, and a licence row is reopened into CommonResultActivity. row lays
 * the RecyclerView out at a fixed 1080x1920 so its row views exist and can be matched by their
 * content text.
 */
package com.ralnodor.scan.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.ralnodor.app_real.model.ResultHistoryModel
import com.ralnodor.scan.activity.CommonResultActivity
import com.ralnodor.scan.activity.MainActivity
import com.ralnodor.scan.adapter.RecordAdapter
import com.ralnodor.scan.js.R
import constant.ScanType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.HistoryStore

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private fun row(list: RecyclerView, desc: String): RecordAdapter.MyViewHolder {
        // Measuring and laying out at a fixed size makes the list create its row views, so
        // childCount covers the three records.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // first throws NoSuchElementException if no row shows desc.
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as RecordAdapter.MyViewHolder }
            .first { it.binding.tvContent.text.toString() == desc }
    }

    // Home lists the records; one deleted stays deleted after the list reloads;
    // a reopened licence record (six-character title) shows its title and its text after the "：" on
    // the result screen.
    @Test
    fun homeHistoryListsDeletesAndReopens() {
        val licence = "营业执照识别：统一社会信用代码 91110000"
        // Three records of different scan types, newest first.
        val records = listOf(ResultHistoryModel("/none/1.jpg", licence, "2025-01-03 · 10:00", ScanType.LICENSE.code),
            ResultHistoryModel("/none/2.jpg", "图片翻译：hello", "2025-01-02 · 10:00", ScanType.THREE_CODE.code),
            ResultHistoryModel("/none/3.jpg", "身份证识别：", "2025-01-01 · 10:00", ScanType.TWO_CODE.code))
        HistoryStore.saveHistory(GsonUtils.toJson(records))
        // The current code starts as ONE_CODE, so reopening the licence row must change it to
        // LICENSE.
        HistoryStore.setCode(ScanType.ONE_CODE.code)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_history)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, controller.get().findViewById<View>(R.id.layout_history).visibility)

        row(list, "图片翻译：hello").binding.ivDelete.performClick()
        // Pausing and resuming reloads the list from HistoryStore, which shows the delete was
        // stored and not just removed from the adapter.
        controller.pause().resume()
        val reloaded = controller.get().findViewById<RecyclerView>(R.id.rv_history)
        assertEquals(2, reloaded.adapter!!.itemCount)
        assertFalse(HistoryStore.getHistory().contains("图片翻译"))

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains intents started during setup, so the next one read is the row's.
        while (app.nextStartedActivity != null) Unit
        // A different title is stored on purpose: the result screen must take its title from the
        // record's text before the colon.
        AppConfig.getInstance().put("result_title_fake", "身份证识别") // the last tile tapped
        row(reloaded, licence).itemView.performClick()
        assertEquals(ScanType.LICENSE.code, HistoryStore.getScanType())
        val intent = app.nextStartedActivity
        assertEquals(CommonResultActivity::class.java.name, intent.component?.className)
        val result = Robolectric.buildActivity(CommonResultActivity::class.java, intent).setup().get()
        assertEquals("营业执照识别", result.findViewById<TextView>(R.id.tv_title).text.toString())
        // The text after the full-width colon becomes the result text.
        assertEquals("统一社会信用代码 91110000", result.findViewById<EditText>(R.id.et_result).text.toString())
        // Reopening adds no history entry, so two records remain.
        assertEquals(2, GsonUtils.fromJson<List<Any>>(HistoryStore.getHistory(), List::class.java).size)
    }
}
