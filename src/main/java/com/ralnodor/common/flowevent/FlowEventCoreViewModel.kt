/*
 * Keeps one shared flow for each event name and stickiness, created on first use by either
 * observeEvent or postEvent. postEvent always emits into both the plain and the sticky flow after
 * its delay, so any event can be observed either way. observeEvent collects on the owner's
 * lifecycleScope and starts collecting again each time the owner comes back to minState. The
 * buffers are unbounded, so emit never suspends for a slow collector.
 */
package com.ralnodor.common.flowevent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Event bus keyed by event name. An observer only receives events while its owner is at least
 * minState; events posted while it is below are not kept for it. Sticky observers also get the last
 * event posted before they started, until removeEvent drops it.
 */
class FlowEventCoreViewModel : ViewModel() {

    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    private fun getEventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> {
        return if (isSticky) {
            stickyEventFlows.getOrPut(eventName) {
                // replay = 1 keeps the latest value for new collectors: post A, then observe
                // sticky, and A arrives at once.
                MutableSharedFlow(replay = 1, extraBufferCapacity = Int.MAX_VALUE)
            }
        } else {
            eventFlows.getOrPut(eventName) {
                // No replay: a collector that starts after an emit never sees that emit.
                MutableSharedFlow(replay = 0, extraBufferCapacity = Int.MAX_VALUE)
            }
        }
    }

    fun <T : Any> observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit
    ): Job {
        val flow = getEventFlow(eventName, isSticky)
        // The returned Job can be cancelled to stop observing early; lifecycleScope cancels it
        // when the owner is destroyed.
        return owner.lifecycleScope.launch(dispatcher) {
            // Collection is cancelled whenever the owner drops below minState and starts again
            // when it returns; a restarted sticky collection receives the latest value again.
            owner.repeatOnLifecycle(minState) {
                flow.collect { value ->
                    @Suppress("UNCHECKED_CAST")
                    onReceived(value as T)
                }
            }
        }
    }

    fun postEvent(eventName: String, value: Any, timeMillis: Long) {
        // The flows are looked up now, so the emit after the delay goes to the flows that existed
        // at posting, even if removeEvent runs in between.
        val flows = listOf(getEventFlow(eventName, false), getEventFlow(eventName, true))
        viewModelScope.launch {
            delay(timeMillis)
            flows.forEach { it.emit(value) }
        }
    }

    fun post(eventName: String, value: Any, timeMillis: Long) {
        postEvent(eventName, value, timeMillis)
    }

    fun sendEvent(eventName: String, value: Any, timeMillis: Long) {
        postEvent(eventName, value, timeMillis)
    }

    fun removeEvent(eventName: String) {
        // Only the sticky flow is dropped; the next lookup for this name creates a fresh one with
        // nothing to replay.
        stickyEventFlows.remove(eventName)
    }
}
