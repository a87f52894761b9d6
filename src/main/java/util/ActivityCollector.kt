/*
 * Holds strong references in a plain, unsynchronized list; remove drops only the first matching
 * entry, so each activity should be added once.
 */
package util

import android.app.Activity

/**
 * The activities that are alive, in creation order.
 */
object ActivityCollector {
    private val activities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }
}
