package com.tools.app.base

internal class FloatGetter(
    private val holder: AppContextHolder, private val defaultValue: Float?,
) : (String) -> Float {
    /**
     * A null default is passed to a4qq4q4g as 0f.
     */
    override fun invoke(k: String): Float = holder.mmkv().a4qq4q4g(k, defaultValue ?: 0f)
}
