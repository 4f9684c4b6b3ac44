/*
 * Reads bytes by key; a null default becomes an empty fallback array.
 */
package com.tools.app.base

internal class BytesGetter(
    private val holder: AppContextHolder, private val defaultValue: ByteArray?,
) : ((String) -> ByteArray?) {
    override fun invoke(k: String): ByteArray? = holder.mmkv()
        .decodeBytes(k, defaultValue ?: byteArrayOf())
}
