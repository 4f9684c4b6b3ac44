/*
 * Holds shared mutable collections: tick listeners and optional jobs keyed by lifecycle owner.
 */
package com.tools.app

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

internal object TickRegistry {
    val listeners = mutableSetOf<TickListener>()
    val jobsByOwner = mutableMapOf<LifecycleOwner, Job?>()
    fun interface TickListener {
        fun onTick(interval: Long)
    }
}
