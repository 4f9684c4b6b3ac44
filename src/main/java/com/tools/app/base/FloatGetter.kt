package com.tools.app.base

internal class FloatGetter(
    private val holder: AppContextHolder, private val defaultValue: Float?,
) : (String) -> Float {
    /**
     * A null default is passed to decodeFloat as 0f.
     */
    override fun invoke(k: String): Float = holder.mmkv().decodeFloat(k, defaultValue ?: 0f)
}
