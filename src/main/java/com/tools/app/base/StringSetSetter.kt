/*
 * Stores a nullable string set under the key and returns the encode result.
 */
package com.tools.app.base

internal class StringSetSetter(private val holder: AppContextHolder) :
    ((String, Set<String?>?) -> Boolean) {
    override fun invoke(k: String, v: Set<String?>?): Boolean = holder.mmkv().encode(k, v)
}
