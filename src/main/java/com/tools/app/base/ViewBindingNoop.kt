package com.tools.app.base

import androidx.viewbinding.ViewBinding

/** Default binding block that does nothing. */
object ViewBindingNoop : ((ViewBinding) -> Unit) {
    /**
     * Does nothing, so it can stand wherever a binding block is required.
     */
    override fun invoke(binding: ViewBinding) {

    }
}
