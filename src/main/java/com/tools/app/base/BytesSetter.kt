/*
 * Writes a possibly null byte array under the key and returns the encode result.
 */
package com.tools.app.base

internal class BytesSetter(private val holder: AppContextHolder) : ((String, ByteArray?) -> Boolean) {
    override fun invoke(k: String, v: ByteArray?): Boolean = holder.mmkv().encode(k, v)
}
