package com.tools.app.common

/**
 * Declares no members; referencing it only yields the single instance.
 */
object ConfigStore { val instance get() = this }
