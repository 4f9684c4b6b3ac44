/*
 * Reads a Double by key, using 0.0 as the fallback when no default was given.
 */
package com.tools.app.base

internal class DoubleGetter(
    private val holder: AppContextHolder, private val defaultValue: Double?,
) : (String) -> Double {
    override fun invoke(k: String): Double =
        holder.mmkv().decodeDouble(k, defaultValue ?: 0.0)
}
