package com.tools.app.common

/**
 * Declares no members; posting it asks an open result screen to save its result.
 */
object CommonHelper
