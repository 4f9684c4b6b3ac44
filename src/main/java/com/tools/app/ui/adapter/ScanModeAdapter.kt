/*
 * Binds a list of scan modes, each an icon and a title, and marks the one at selectedPosition with
 * a highlighted icon background and a selected title. A tap on any row goes to the listener with
 * the row view and its position; the adapter does not change the selection itself.
 * setSelectedPosition does not notify, so the highlight moves only at the next bind.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ScanModeItemBinding
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.entity.ScanItem

class ScanModeAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ScanModeItemBinding>>() {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    private var selectedView: View? = null
    private var clickListener: OnItemClickListener? = null
    /**
     * Starts at 1, so the second item is highlighted until setSelectedPosition is called and the
     * rows rebind.
     */
    private var selectedPosition = 1
    private val items = mutableListOf<ScanItem>()

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ScanModeItemBinding>,
        position: Int
    ) {
        val item = items[position]
        val binding = holder.binding
        binding.title.setText(item.name)
        binding.icon.setImageResource(item.icon)
        binding.title.isSelected = position == selectedPosition
        if (position == selectedPosition) {
            binding.icon.setBackgroundResource(R.drawable.bg_scan_item_sel)
            selectedView = binding.root
        } else {
            // Clears the highlight a recycled row may still carry from the selected item.
            binding.icon.setBackgroundResource(0)
        }
        binding.root.setOnClickListener {
            clickListener?.onItemClick(binding.root, position)
        }
    }

    fun setClickListener(l: OnItemClickListener) {
        clickListener = l
    }

    override fun getItemCount() = items.size

    fun setItems(list: List<ScanItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ScanModeItemBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ScanModeItemBinding.inflate(inflater, parent, false)
        return BaseViewHolderWithBinding(binding)
    }
}
