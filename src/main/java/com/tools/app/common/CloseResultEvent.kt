package com.tools.app.common

/**
 * Closes an open result screen without saving.
 */
object CloseResultEvent
