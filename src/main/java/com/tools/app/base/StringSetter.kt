/*
 * Stores a nullable String under the key and returns the encode result.
 */
package com.tools.app.base

internal class StringSetter(private val holder: AppContextHolder) :
    ((String, String?) -> Boolean) {
    override fun invoke(k: String, v: String?): Boolean = holder.mmkv().encode(k, v)
}
