/*
 * Emits total, then total minus interval and so on, down to the last value not below zero, waiting
 * interval ms after each emission.
 */
package com.tools.app

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 定时器倒计时实现类
 */
internal class CircleTickFlow(
    private val interval: Long,
    private val total: Long
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        for (i in total downTo 0 step interval) {
            collector.emit(i)
            delay(interval)
        }
    }
}
