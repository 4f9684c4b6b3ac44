/*
 * Keeps two flows per key, made on first use: one that replays the last event and one that does
 * not. Every post goes to both, and each observer picks one by isSticky. A delayed post waits in a
 * global coroutine and then posts as a fresh one. Collection runs in the owner's lifecycleScope on
 * the given dispatcher.
 */
package com.tools.app.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The event bus behind post and observe: one flow of events per key. An observer gets each event
 * posted after it started observing (a sticky one also the last event before), once its lifecycle
 * is at least minState; events posted meanwhile wait for that. Observing ends when the owner is
 * destroyed. An event posted without a value is delivered as its key.
 */
object FlowBusCore {
    private val events = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyEvents = HashMap<String, MutableSharedFlow<Any>>()

    /**
     * Locked so that two threads asking for the same key get the same flow. The very large extra
     * buffer means tryEmit does not fail for lack of room while collectors lag.
     */
    private fun flow(key: String, sticky: Boolean): MutableSharedFlow<Any> = synchronized(this) {
        (if (sticky) stickyEvents else events).getOrPut(key) {
            MutableSharedFlow(replay = if (sticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    fun observeEvent(
        owner: LifecycleOwner, key: String, minActiveState: Lifecycle.State,
        dispatcher: CoroutineDispatcher, isSticky: Boolean, onReceived: (Any) -> Unit
    ) {
        owner.lifecycleScope.launch(dispatcher) {
            // Each event waits its turn: while one is suspended in whenStateAtLeast, later ones
            // stay in the flow's buffer, so they are delivered in order.
            flow(key, isSticky).collect { value ->
                owner.lifecycle.whenStateAtLeast(minActiveState) { onReceived(value) }
            }
        }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun postEvent(key: String, value: Any?, timeMillis: Long) {
        val event = value ?: key
        if (timeMillis > 0) {
            // The delay is tied to no lifecycle, so the post still happens after the poster is
            // gone; event is passed on so the key fallback has already been applied.
            GlobalScope.launch {
                delay(timeMillis)
                postEvent(key, event, 0)
            }
            return
        }
        flow(key, false).tryEmit(event)
        // Creating and emitting to the sticky flow here means a sticky observer that starts later
        // still gets this event as its replayed last one, even if no sticky observer existed when
        // it was posted.
        flow(key, true).tryEmit(event)
    }
}
