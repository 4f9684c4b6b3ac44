/*
 * Displays a list of image pairs. Each row always loads an original image, and it also loads the
 * translated image when setData accepted a translation list of the same length. Tapping a row
 * hides or shows that row's translated image. setData replaces both lists and redraws every row,
 * and the row count follows the originals list.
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

class ImageCompareAdapter(private val context: Context? = null) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>>() {

    private val originals = ArrayList<String>()
    private var translations = ArrayList<String>()

    private var currentHolder: BaseViewHolderWithBinding<LayoutPicTransImageResultItemBinding>? = null
    private var selectedPosition: Int = 0

    // Helper method to toggle image visibility
    private fun toggleImageVisibility(binding: LayoutPicTransImageResultItemBinding) {
        // Any state other than VISIBLE, whether GONE or INVISIBLE, becomes VISIBLE, so repeated
        // taps alternate between VISIBLE and GONE.
        if (binding.image.visibility == View.VISIBLE) {
            binding.image.visibility = View.GONE
        } else {
            binding.image.visibility = View.VISIBLE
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
        // A non-recyclable holder is not handed to another position, so a visibility toggled by a
        // tap stays with the row it was set on.
        holder.setIsRecyclable(false)
        val binding = holder.binding

        // Always load the original image
        binding.original.loadImage(originals[position])

        // Handle translation image visibility and loading
        if (translations.isNotEmpty()) {
            binding.image.visibility = View.VISIBLE
            binding.image.loadImage(translations[position])
        } else {
            binding.image.visibility = View.GONE
        }

        // Toggle image visibility on item click
        binding.root.setOnClickListener {
            toggleImageVisibility(binding)
        }

        if (position == selectedPosition) {
            currentHolder = holder
        }
    }

    /**
     * Sets the data for the adapter.
     * @param original The list of original image URIs.
     * @param translation The optional list of translated image URIs.
     */
    fun setData(original: ArrayList<String>, translation: ArrayList<String> = arrayListOf()) {
        originals.clear()
        originals.addAll(original)

        translations.clear()
        // A translation list of a different length is dropped entirely. For example, 3 originals
        // with 2 translations show only the originals, with the translated image hidden.
        if (translation.size == original.size) {
            translations.addAll(translation)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = originals.size
}
