package com.tools.app.common

/**
 * This has no members or state. Referring to it only gives back its single instance.
 */
object Placeholder { val instance get() = this }
