/*
 * Forwards each tick to every registered listener, passing the fixed interval instead of the
 * remaining value.
 */
package com.tools.app

/**
 * 倒计时数据通知实现类
 */
internal class CircleTickNotifier(
    private val interval: Long
) : suspend (Long) -> Unit {

    override suspend fun invoke(remaining: Long) {
        val listeners = TickRegistry.listeners
        listeners.forEach {
            it.onTick(interval)
        }
    }
}
