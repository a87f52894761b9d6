/*
 * Layout checks for Robolectric tests: windowRect turns a view's window position and size into a
 * Rect, and assertInsideWindow uses it against the root view's bounds.
 */
package com.ralnodor.scan

import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertTrue

/** Where the view lies in its window, as laid out. */
fun View.windowRect(): Rect {
    val at = IntArray(2).also { getLocationInWindow(it) }
    return Rect(at[0], at[1], at[0] + width, at[1] + height)
}

/** Each view lies inside its window and is at least [minDp] wide: shown, and readable at that width. */
fun assertInsideWindow(minDp: Int, vararg views: View) {
    for (view in views) {
        val root = view.rootView
        val rect = view.windowRect()
        // The message names the view's id entry and both rectangles. minDp is scaled by density,
        // so 80 dp at density 2.0 needs at least 160 px.
        assertTrue("${view.resources.getResourceEntryName(view.id)} $rect in a ${root.width}x${root.height} window",
            Rect(0, 0, root.width, root.height).contains(rect) && rect.width() >= minDp * view.resources.displayMetrics.density)
    }
}
