package com.tools.app.common

/**
 * Asks an open result screen to save its result.
 */
object SaveResultEvent
