/*
 * Checks the app's DataBinderMapperImpl. It only lists the four library mappers it delegates to
 * and holds no layouts of its own, so every lookup by tag, layout id or BR id beyond the shared
 * names returns 0 or null.
 */
package com.ralnodor.scan

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {
    // The app's mapper hands binding on to its four library mappers and knows no layout itself.
    @Test
    fun mapperListsItsFourMappersAndKnowsNoLayout() {
        // A plain instance; no binding setup is needed for these lookups.
        val mapper = DataBinderMapperImpl()
        assertEquals(
            listOf(
                "androidx.databinding.library.baseAdapters.DataBinderMapperImpl",
                "com.chad.library.DataBinderMapperImpl",
                "com.jszy.ad.DataBinderMapperImpl",
                "com.jxzy.task.DataBinderMapperImpl",
            ),
            mapper.collectDependencies().map { it.javaClass.name }
        )
        // An unknown tag and a null tag both give 0.
        assertEquals(0, mapper.getLayoutId("layout/activity_main_0"))
        assertEquals(0, mapper.getLayoutId(null))
        val view = View(RuntimeEnvironment.getApplication())
        val layout = com.ralnodor.scan.js.R.layout.activity_main
        // The mapper returns null for a single view, for an array of views and for an empty array.
        assertNull(mapper.getDataBinder(null, view, layout))
        assertNull(mapper.getDataBinder(null, arrayOf(view), layout))
        assertNull(mapper.getDataBinder(null, arrayOf<View>(), layout))
        // BR ids 0 to 4 map to the shared names; 5 is past them and gives null.
        assertEquals(listOf("_all", "activity", "data", "dialog", "fragment", null), (0..5).map { mapper.convertBrIdToString(it) })
    }
}
