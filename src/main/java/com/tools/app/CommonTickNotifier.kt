/*
 * Passes each remaining-time value unchanged to the onTick callback.
 */
package com.tools.app

/**
 * 定时器数据通知
 */
internal class CommonTickNotifier(
    private val onTick: (Long) -> Unit
) : suspend (Long) -> Unit {
    override suspend fun invoke(remaining: Long) {
        onTick.invoke(remaining)
    }
}
