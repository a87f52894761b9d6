package com.ralnodor.scan

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Starts the stand-in server once for the whole run, on the port the app's settings name. */
object TestServer {
    private var started = false

    fun start() {
        if (!started) {
            StubServer.start(8765)
            started = true
        }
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
