package com.tools.app.base

import androidx.viewbinding.ViewBinding

/**
 * Runs a holder's binding block, if it has one, on its binding.
 */
class BindingInitBlock<VB : ViewBinding>(
    private val block: ((VB) -> Unit)?, private val binding: VB
) : () -> Unit {
    override fun invoke() {
        block?.invoke(binding)
    }
}
