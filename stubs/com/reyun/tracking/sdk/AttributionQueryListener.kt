// Stand-in for the ReYun (热云) Tracking SDK: receives the install attribution (error code and
// attribution JSON).
package com.reyun.tracking.sdk

fun interface AttributionQueryListener {
    fun onAttributionQuery(errorCode: Int, attribution: String)
}
