/*
 * Shows a list of string-resource ids as selectable text rows, with one row bold and selected
 * according to a stored position. Callers fill it through setValues, set the selected position,
 * and receive taps through the OnItemClickListener. The root view of the selected row, as last
 * bound, is kept for getSelectedView.
 */
package com.tools.app.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemCaptureModeBinding
import com.tools.app.base.BaseViewHolderWithBinding

class CaptureModeAdapter: RecyclerView.Adapter<BaseViewHolderWithBinding<ItemCaptureModeBinding>>() {

    /**
     * String resource ids, one per row, in display order.
     */
    private val values = arrayListOf<Int>()

    private var selectedPosition = 0

    private var selectedView: View? = null

    private var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemCaptureModeBinding> {
        return BaseViewHolderWithBinding(ItemCaptureModeBinding.inflate(LayoutInflater.from(parent.context),
            parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setValues(list: List<Int>){
        values.clear()
        values.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemCaptureModeBinding>, position: Int) {
        val value = values[position]
        val binding = holder.binding
        // setText with an Int treats the value as a string resource id, not as a number to print.
        binding.mode.setText(value)
        binding.mode.isSelected = position == selectedPosition

        // The view is recorded only while the selected row is bound, so it holds whichever view
        // was last bound at selectedPosition.
        if (position == selectedPosition){
            selectedView = binding.root
        }

        if (binding.mode.isSelected){
            binding.mode.typeface = Typeface.DEFAULT_BOLD
        }else{
            binding.mode.typeface = Typeface.DEFAULT
        }

        binding.root.setOnClickListener {
            // The position reported is the one captured when this row was bound.
            listener?.onItemClick(binding.root, position)
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }

    fun getSelectedView(): View? = selectedView
    /**
     * Only stores the position; rows show the change on their next bind.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    fun setListener(l: OnItemClickListener){
        this.listener = l
    }

    /**
     * 点击选择
     */
    interface OnItemClickListener{
        fun onItemClick(view: View, position: Int)
    }
}
