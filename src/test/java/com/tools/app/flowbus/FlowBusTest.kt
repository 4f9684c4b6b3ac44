/*
 * Checks the flow bus's observe and post helpers with a LifecycleOwner built here, whose state
 * each test sets directly, idling the main looper after each step so work started on it runs. One
 * test shows that delivery goes by event key; the other shows that an event posted below STARTED
 * is held and delivered once the owner reaches STARTED.
 */
package com.tools.app.flowbus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.common.TrialRefreshEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FlowBusTest {
    /**
     * A bare LifecycleOwner whose LifecycleRegistry the tests move to any state.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun postedEventReachesItsObserverOnly() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val received = mutableListOf<Any>()
        owner.observe(TrialRefreshEvent) { received.add(it) }
        // Lets the observer's collection start before anything is posted.
        idle()

        post(TrialRefreshEvent)
        // A different event, which must not reach this observer.
        post(DocumentsChangedEvent)
        idle()

        // Only the TrialRefreshEvent post arrives.
        assertEquals(1, received.size)
    }

    /** An event posted while the screen is in the background arrives when it is started again. */
    @Test
    fun eventPostedWhileStoppedArrivesOnStart() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.CREATED }
        val received = mutableListOf<Any>()
        owner.observe(DocumentsChangedEvent) { received.add(it) }
        idle()

        // The value posted with the event is what the observer receives.
        post(DocumentsChangedEvent, "changed")
        idle()
        // CREATED is below STARTED, so nothing is delivered yet.
        assertEquals(0, received.size)

        owner.registry.currentState = Lifecycle.State.STARTED
        idle()
        assertEquals(listOf<Any>("changed"), received)
    }
}
