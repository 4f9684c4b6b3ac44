/*
 * Tells onFinish how a countdown job ended, then removes the owner's entry from
 * TickRegistry.jobsByOwner.
 */
package com.tools.app

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CancellationException

/**
 * 定时器完成执行处理
 */
internal class CommonFinishHandler(
    private val onFinish: (isCancel : Boolean) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Coroutine cancellation uses this Java type, so a cancelled job gives true, while a
        // normal end or another failure gives false.
        onFinish.invoke(cause is CancellationException)
        val jobsByOwner = TickRegistry.jobsByOwner
        // The entry is cleared only after onFinish returns normally.
        jobsByOwner[lifecycleOwner] = null
        jobsByOwner.remove(lifecycleOwner)
    }
}
