/*
 * Points the app's base, baidu and page URL system properties at a local StubServer and starts it
 * at most once per JVM, guarded by started. idleUntil pumps the Robolectric main looper until a
 * condition holds, or throws once the timeout passes.
 */
package com.ralnodor.scan

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stand-in server once for the whole run and points the app's URL settings at it. */
object TestServer {
    private var started = false
    val port = System.getProperty("stub.port", "8765").toInt()

    /** Call before the app makes its first request (the clients read their base URL once). */
    fun start() {
        if (started) return
        val host = "http://127.0.0.1:$port/"
        System.setProperty("base_url", host)
        System.setProperty("baidu_url", host + "baidu/")
        for (page in listOf("agreement", "privacy", "contact")) {
            System.setProperty("${page}_url", "${host}pages/$page.html")
        }
        StubServer.start(port)
        // Set only after the server has started, so a start that throws is tried again on the next
        // call.
        started = true
    }

    /** Runs the main looper until [done] holds (network calls answer on background threads). */
    fun idleUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
