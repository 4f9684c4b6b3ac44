/*
 * Gives the bus's two entry points as top-level functions that turn an event into its key and pass
 * it on to FlowBusCore.
 */
package com.tools.app.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * A String event is its own key, and any other object is keyed by its class's simple name, so the
 * object ZoomRatioEvent and the string "ZoomRatioEvent" reach the same observers.
 */
fun LifecycleOwner.observe(event: Any, dispatcher: CoroutineDispatcher = Dispatchers.Main.immediate, minActiveState: Lifecycle.State = Lifecycle.State.STARTED, isSticky: Boolean = false, onReceived: (Any) -> Unit) {
	FlowBusCore.observeEvent(this, if (event is String) event else event.javaClass.simpleName, minActiveState, dispatcher, isSticky, onReceived)
}

fun post(event: Any, value: Any? = null, timeMillis: Long = 0L) {
	FlowBusCore.postEvent(if (event is String) event else event.javaClass.simpleName, value, timeMillis)
}
