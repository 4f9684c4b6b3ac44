/*
 * Shows a fixed catalogue of counting modes as a list with three section headers, each followed by
 * icon-and-label entries, and opens the camera screen for a tapped entry. Each CountItem's type
 * also serves as the RecyclerView view type. getItemViewType and onCreateViewHolder therefore
 * choose between a header holder and an image holder from the list itself, and onBindViewHolder
 * passes the item to the matching holder's bind.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding2.CountItemBinding
import app.ui.binding2.CountTitleBinding
import com.zenvenia.scanner.pangu.ui.OcrCameraUI
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.factory.tagKeys
import com.tools.app.factory.titleResIds

class TitleCountAdapter : RecyclerView.Adapter<ViewHolder>() {

    /**
     * These two values are the only view types; any type other than headerViewType builds an image
     * holder.
     */
    private val headerViewType: Int = 0
    private val imageViewType: Int = 1

    /**
     * Three header rows followed by 8, 4 and 5 entries, 20 rows in all. Headers leave iconRes at
     * 0.
     */
    private val items = arrayListOf(
        CountItem(headerViewType, R.string.title_count_0),
        CountItem(imageViewType, R.string.title_count_type_0_1, R.drawable.ic_count_0_1),
        CountItem(imageViewType, R.string.title_count_type_0_2, R.drawable.ic_count_0_2),
        CountItem(imageViewType, R.string.title_count_type_0_3, R.drawable.ic_count_0_3),
        CountItem(imageViewType, R.string.title_count_type_0_4, R.drawable.ic_count_0_4),
        CountItem(imageViewType, R.string.title_count_type_0_5, R.drawable.ic_count_0_5),
        CountItem(imageViewType, R.string.title_count_type_0_6, R.drawable.ic_count_0_6),
        CountItem(imageViewType, R.string.title_count_type_0_7, R.drawable.ic_count_0_7),
        CountItem(imageViewType, R.string.title_count_type_0_8, R.drawable.ic_count_0_8),
        CountItem(headerViewType, R.string.title_count_1),
        CountItem(imageViewType, R.string.title_count_type_1_1, R.drawable.ic_count_1_1),
        CountItem(imageViewType, R.string.title_count_type_1_2, R.drawable.ic_count_1_2),
        CountItem(imageViewType, R.string.title_count_type_1_3, R.drawable.ic_count_1_3),
        CountItem(imageViewType, R.string.title_count_type_1_4, R.drawable.ic_count_1_4),
        CountItem(headerViewType, R.string.title_count_2),
        CountItem(imageViewType, R.string.title_count_type_2_1, R.drawable.ic_count_2_1),
        CountItem(imageViewType, R.string.title_count_type_2_2, R.drawable.ic_count_2_2),
        CountItem(imageViewType, R.string.title_count_type_2_3, R.drawable.ic_count_2_3),
        CountItem(imageViewType, R.string.title_count_type_2_4, R.drawable.ic_count_2_4),
        CountItem(imageViewType, R.string.title_count_type_2_5, R.drawable.ic_count_2_5),
    )

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dispatches on the holder's class, which onCreateViewHolder chose from the same item's
        // type.
        when(holder){
            // header
            is HeaderViewHolder -> {
                val item = items[position]
                holder.bind(item)
            }
            // image
            is ImageCountViewHolder -> {
                val item = items[position]
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == headerViewType){
            // Inflated without a parent, so the row's layout params come from the RecyclerView's
            // layout manager rather than from the XML root.
            HeaderViewHolder(CountTitleBinding.inflate(LayoutInflater.from(parent.context)))
        }else{
            ImageCountViewHolder(CountItemBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    /**
     * 排版样式
     */
    class CountItem(val type: Int, val textRes: Int, val iconRes: Int = 0)

    /**
     * 标题
     */
    inner class HeaderViewHolder(binding: CountTitleBinding,
                                 block: ((CountTitleBinding) -> Unit)? = null
    ) : BaseViewHolderWithBinding<CountTitleBinding>(binding, block) {

        fun bind(item: CountItem) {
            binding.title.text = binding.title.context.getString(item.textRes)
        }
    }

    /**
     * 图标
     */
    inner class ImageCountViewHolder(binding: CountItemBinding,
                                     block: ((CountItemBinding) -> Unit)? = null
    ) : BaseViewHolderWithBinding<CountItemBinding>(binding, block) {

        fun bind(item: CountItem) {
            // Only entry rows reach this point, and each of them has a drawable set.
            binding.image.setImageResource(item.iconRes)
            binding.text.text = binding.text.context.getString(item.textRes)

            binding.root.setOnClickListener {
                // The label's position in titleResIds picks the entry at the same index in
                // tagKeys. Both lists must therefore stay in the same order and contain every
                // entry label listed above. OcrCameraUI.start then receives the tapped view's
                // context and that tag key.
                val index = titleResIds.indexOf(item.textRes)
                OcrCameraUI.start(it.context, tagKeys[index])
            }
        }
    }
}
