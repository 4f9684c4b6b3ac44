package com.tools.app.common

/**
 * Declares no members; referencing it only yields the single instance.
 */
object SessionStore { val instance get() = this }
