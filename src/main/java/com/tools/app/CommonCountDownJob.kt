/*
 * Runs a general countdown: CommonTickFlow emits remaining time from total in interval steps,
 * CommonTickNotifier hands each value to onTick, and the no-argument collect runs the flow until
 * it ends.
 */
package com.tools.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * 通用的倒计时实现类
 */
internal class CommonCountDownJob(
    private val interval: Long,
    private val total: Long,
    private val onTick: (Long) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tickFlow = CommonTickFlow(interval, total)
        val flow = flow(tickFlow).onEach(
            CommonTickNotifier(onTick)
        )
        flow.collect()
    }
}
