/*
 * Stores a Float under the key and returns the encode result.
 */
package com.tools.app.base

internal class FloatSetter(private val holder: AppContextHolder) : ((String, Float) -> Boolean) {
    override fun invoke(k: String, v: Float): Boolean = holder.mmkv().encode(k, v)
}
