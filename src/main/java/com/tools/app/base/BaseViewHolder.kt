/*
 * RecyclerView holder that runs the optional initBlock once while it is being constructed.
 */
package com.tools.app.base

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View, initBlock: (() -> Unit)?) :
    RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    init {
        initBlock?.invoke()
    }
}
