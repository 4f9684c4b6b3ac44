/*
 * Suspends the calling coroutine for one second, then returns.
 */
package com.tools.app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.awaitBannerDelay(data: Marker) {
    delay(1_000)
}
