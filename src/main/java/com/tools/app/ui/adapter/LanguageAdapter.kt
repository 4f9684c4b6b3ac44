/*
 * Lists language codes by their display name from languageName, highlights one position as
 * selected, and reports taps to a listener with the tapped code. setItems replaces the list and
 * redraws. setDarkMode and setSelectedPosition only store values without a refresh, so they take
 * effect at the next bind.
 */
package com.tools.app.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemLangBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.languageName

class LanguageAdapter :
    RecyclerView.Adapter<BaseViewHolderWithBinding<ItemLangBinding>>() {

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(lang: String)
    }

    private val items: MutableList<String> = mutableListOf()

    // true => dark mode (white text when selected, #ababab otherwise)
    private var darkMode: Boolean = false

    // selected position index
    private var selectedPosition: Int = 0

    private var listener: OnLanguageSelectedListener? = null

    fun setItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setDarkMode(enabled: Boolean) {
        darkMode = enabled
    }

    fun setSelectedPosition(position: Int) {
        // A -1 index, as indexOf returns for a missing entry, falls back to the first row.
        selectedPosition = if (position == -1) 0 else position
    }

    fun setListener(l: OnLanguageSelectedListener) {
        listener = l
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemLangBinding> {
        val binding = ItemLangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemLangBinding>,
        position: Int
    ) {
        val code = items[position]
        val binding = holder.binding
        binding.lang.text = languageName(code)

        // Selected state
        val isSelected = position == selectedPosition
        // This flag drives the state_selected entry of the text color list set below.
        binding.lang.isSelected = isSelected


        // Outside dark mode no color list is set here, so the text keeps the colors it already
        // has.
        if (darkMode) {
            binding.lang.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf()
                    ),
                    intArrayOf(
                        Color.parseColor("#ffffff"), // text color selected (white)
                        Color.parseColor("#ababab")  // text color normal (#ababab)
                    )
                )
            )
        }

        binding.root.setOnClickListener {
            // Reports the code captured at bind time. The highlight does not move here; the
            // listener has to call setSelectedPosition and trigger a redraw.
            listener?.onLanguageSelected(code)
        }
    }

    override fun getItemCount(): Int = items.size
}
