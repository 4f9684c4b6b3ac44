/*
 * Reads a String by key, passing "" as the fallback when no default exists.
 */
package com.tools.app.base

internal class StringGetter(
    private val holder: AppContextHolder, private val defaultValue: String?,
) : (String) -> String? {
    override fun invoke(k: String): String? = holder.mmkv()
        .decodeString(k, defaultValue ?: "")
}
