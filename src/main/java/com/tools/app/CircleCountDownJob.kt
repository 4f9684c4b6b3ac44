/*
 * Runs the circular countdown: CircleTickFlow counts down in 100 ms steps, each value triggers
 * CircleTickNotifier, and collect drives the flow.
 */
package com.tools.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

/**
 * 环形支持倒计时
 */
internal class CircleCountDownJob : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 864,000,000 ms in 100 ms steps gives 8,640,001 emissions.
        val tickFlow = CircleTickFlow(
            interval = 100,
            total = 24L * 3600 * 1000 * 10
        )
        val flow = flow(tickFlow).onEach(
            CircleTickNotifier(100)
        )
        flow.collect()
    }
}
