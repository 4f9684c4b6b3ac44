/*
 * Removes this owner's entry from TickRegistry.jobsByOwner when the circular countdown job ends,
 * whatever the cause.
 */
package com.tools.app

import androidx.lifecycle.LifecycleOwner

internal class CircleCountDownFinishHandler(
    private val lifecycleOwner: LifecycleOwner
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        val jobsByOwner = TickRegistry.jobsByOwner
        jobsByOwner[lifecycleOwner] = null
        jobsByOwner.remove(lifecycleOwner)
    }

}
