/*
 * Stores a Double under the key and returns the encode result.
 */
package com.tools.app.base

internal class DoubleSetter(private val holder: AppContextHolder) : ((String, Double) -> Boolean) {
    override fun invoke(k: String, v: Double): Boolean = holder.mmkv().encode(k, v)
}
