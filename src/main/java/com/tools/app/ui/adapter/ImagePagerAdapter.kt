/*
 * Shows one image per entry in a list of image strings. setImages copies the list and redraws
 * every page, and each bind loads its entry with Glide, scaled to fit inside the view.
 */
package com.tools.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LayoutImagePagerItemBinding
import com.bumptech.glide.Glide
import com.tools.app.base.BaseViewHolderWithBinding

class ImagePagerAdapter(private val context: Context) : RecyclerView.Adapter<BaseViewHolderWithBinding<LayoutImagePagerItemBinding>>() {

    private val images = ArrayList<String>()

    /**
     * The entries are copied, so later changes to the caller's list do not show until setImages is
     * called again.
     */
    fun setImages(value: ArrayList<String>) {
        images.clear()
        images.addAll(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<LayoutImagePagerItemBinding> {
        val binding = LayoutImagePagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<LayoutImagePagerItemBinding>,
        position: Int
    ) {
        val binding = holder.binding
        // into() on the same ImageView replaces any earlier request, so a reused holder does not
        // show the previous page's image.
        Glide.with(binding.image).load(images[position])
            .fitCenter().into(binding.image)
    }
}
