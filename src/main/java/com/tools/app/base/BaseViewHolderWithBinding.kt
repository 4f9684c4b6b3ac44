package com.tools.app.base

import androidx.viewbinding.ViewBinding

/**
 * The binding and the optional block, which may be null, both go to BindingInitBlock.
 */
open class BaseViewHolderWithBinding<VB : ViewBinding>(
    val binding: VB, block: ((VB) -> Unit)? = null
) : BaseViewHolder(binding.root, BindingInitBlock(block, binding)) {
}
