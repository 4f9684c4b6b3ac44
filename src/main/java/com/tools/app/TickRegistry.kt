package com.tools.app

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.V_2

internal object TickRegistry {
    /**
     * Because this is a set, adding the same listener twice keeps one entry.
     */
    val listeners = mutableSetOf<TickListener>()
    val jobsByOwner = mutableMapOf<LifecycleOwner, V_2?>()
    val instance get() = this
    fun interface TickListener {
        fun onTick(interval: Long)
    }
}
