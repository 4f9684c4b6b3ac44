package com.tools.app.common

/**
 * One instance per class loader, created on first access, holding no state.
 */
object SharedInstance { val instance get() = this }
