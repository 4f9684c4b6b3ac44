package com.tools.app.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.y_2

fun LifecycleOwner.observe(event: Any, dispatcher: CoroutineDispatcher = y_2.qg4gqg4q44().F(), minActiveState: Lifecycle.State = Lifecycle.State.STARTED, isSticky: Boolean = false, onReceived: (Any) -> Unit) {
	FlowBusCore.observeEvent(this, if (event is String) event else event.javaClass.simpleName, minActiveState, dispatcher, isSticky, onReceived)
}

fun post(event: Any, value: Any? = null, timeMillis: Long = 0L) {
	FlowBusCore.postEvent(if (event is String) event else event.javaClass.simpleName, value, timeMillis)
}
