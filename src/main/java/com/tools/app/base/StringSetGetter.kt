/*
 * Reads a string set by key; a null default becomes a fresh empty mutable set.
 */
package com.tools.app.base

internal class StringSetGetter(
    private val holder: AppContextHolder, private val defaultValue: Set<String?>?,
) : ((String) -> Set<String?>?) {
    override fun invoke(k: String): Set<String?>? = holder.mmkv()
        .decodeStringSet(k, defaultValue ?: mutableSetOf())
}
