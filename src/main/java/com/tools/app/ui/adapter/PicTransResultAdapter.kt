/*
 * Shows pairs of original and translated images, where tapping a row or calling toggleCurrentImage
 * hides or shows the translated image. Each bind stores its holder in holders by position.
 * setSelectedPosition takes currentHolder from that map, so it finds a holder only for a position
 * that has been bound. setData replaces both lists, and the row count follows translations.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PicTransImageResultItemBinding as LayoutPicTransImageResultItemBinding
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.loadImage

class PicTransResultAdapter(private val context: Context? = null) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {

    private val originals = ArrayList<String>()
    private val translations = ArrayList<String>()

    private val holders = mutableMapOf<Int, BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>()
    private var currentHolder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>? = null
    private var selectedPosition: Int = 0

    // Private helper method to toggle image visibility and return new state.
    private fun toggleImageVisibility(binding: LayoutPicTransImageResultItemBinding): Boolean {
        return if (binding.image.visibility == View.VISIBLE) {
            binding.image.visibility = View.GONE
            false
        } else {
            binding.image.visibility = View.VISIBLE
            true
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding> {
        val binding = LayoutPicTransImageResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>,
        position: Int
    ) {
        // A non-recyclable holder is not reused for another position, so the holder stored in
        // holders stays tied to this position.
        holder.setIsRecyclable(false)
        val binding = holder.binding
        binding.original.loadImage(originals[position])
        // Both lists are indexed by position while the item count comes from translations, so
        // originals must be at least as long as translations.
        binding.image.loadImage(translations[position])

        // Attach click listener directly for toggling image visibility.
        binding.root.setOnClickListener {
            toggleImageVisibility(binding)
        }

        // Rebinding a position overwrites its entry, and entries are never removed, not even by
        // setData.
        holders[position] = holder
        if (position == selectedPosition) {
            currentHolder = holder
        }
    }

    fun setData(original: ArrayList<String>, translation: ArrayList<String>) {
        originals.clear()
        translations.clear()
        originals.addAll(original)
        translations.addAll(translation)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = translations.size

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // This is null when the position has not been bound yet, and toggleCurrentImage then
        // returns false.
        currentHolder = holders[position]
    }

    // Calls the common toggle helper for the currently bound holder.
    fun toggleCurrentImage(): Boolean {
        // For example, if the selected row's translation is visible, this hides it and returns
        // false.
        currentHolder?.let {
            return toggleImageVisibility(it.binding)
        }
        return false
    }
}
