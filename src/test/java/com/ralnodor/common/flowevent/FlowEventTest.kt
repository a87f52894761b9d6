/*
 * Checks the delivery rules of FlowEventCoreViewModel, the app-scoped event bus. Two observers on
 * one key differ only in lifecycle state. postEvent delivers only to the observer already STARTED,
 * and a missed event is not replayed once the other starts. A delayed sendEvent then reaches both.
 * Main-looper idling drives the collectors.
 */
package com.ralnodor.common.flowevent

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FlowEventTest {
    /**
     * A LifecycleOwner whose state the test sets directly through the registry.
     */
    private class Owner(state: Lifecycle.State) : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = state }
        override val lifecycle: Lifecycle get() = registry
    }

    // The app-scoped bus delivers a posted event to an observer at STARTED, not to one below
    // it (nor later: a missed event is not kept), and to that one once it has started.
    @Test
    fun postedEventReachesStartedObserversOnly() {
        val bus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel(FlowEventCoreViewModel::class.java)
        val looper = shadowOf(Looper.getMainLooper())
        val key = "flow.event"
        val started = Owner(Lifecycle.State.RESUMED)
        val created = Owner(Lifecycle.State.CREATED)
        val got = mutableListOf<String>()
        // Both observers listen on the same key, need at least STARTED, and run on the immediate
        // main dispatcher.
        bus.observeEvent<String>(started, key, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { got += "started:$it" }
        bus.observeEvent<String>(created, key, Lifecycle.State.STARTED, Dispatchers.Main.immediate, false) { got += "created:$it" }
        // Lets both collectors start before anything is posted.
        looper.idle()
        bus.postEvent(key, "a", 0L)
        looper.idle()
        assertEquals(listOf("started:a"), got)

        // Raising the second owner to STARTED does not replay "a"; the list stays unchanged.
        created.registry.currentState = Lifecycle.State.STARTED
        looper.idle()
        assertEquals(listOf("started:a"), got)
        bus.sendEvent(key, "b", 500L)
        // idleFor moves the looper clock 600 ms, past the 500 ms delay of "b". The list is sorted
        // because the order between the two observers is not fixed.
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(listOf("created:b", "started:a", "started:b"), got.sorted())
    }
}
