/*
 * Lists keyword recognition results as a table: a header row, one row per KeywordResult with a
 * score bar and value, and a final row with the first result's description. setItems replaces the
 * list and rebinds. Every row type reuses one binding and only switches which views are visible.
 */
package com.tools.app.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ocr.model.KeywordResult
import app.ui.binding2.ItemImageRecogGeneralResultBinding
import com.tools.app.base.BaseViewHolderWithBinding

class GeneralResultAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemImageRecogGeneralResultBinding>>() {
    /**
     * Empty means no rows at all, not even the header.
     */
    private val items = ArrayList<KeywordResult>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemImageRecogGeneralResultBinding> {
        val binding = ItemImageRecogGeneralResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun getItemCount(): Int {
        // Example: 3 results give 5 rows, with position 0 as the header, 1 to 3 as results and 4
        // as the description.
        if (items.size == 0) {
            return 0
        }
        // 多显示了一个标题，再多显示一个详细内容
        return items.size + 2
    }

    fun setItems(result: List<KeywordResult>) {
        items.clear()
        items.addAll(result)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemImageRecogGeneralResultBinding>, position: Int) {
        val binding = holder.binding
        if (position == 0) {
            // Result views become INVISIBLE rather than GONE here, so they keep their layout space
            // while the header views show.
            binding.name.visibility = View.INVISIBLE
            binding.stage.visibility = View.INVISIBLE
            binding.value.visibility = View.INVISIBLE
            binding.desc.visibility = View.GONE
            binding.headerName.visibility = View.VISIBLE
            binding.headerValue.visibility = View.VISIBLE
        } else {
            val index = position - 1
            if (index < items.size) {
                val item = items[index]
                // Falls back to name when keyword is null or empty.
                binding.name.text = if (TextUtils.isEmpty(item.keyword)) {
                    item.name
                } else {
                    item.keyword
                }
                // Score is scaled to 0..100 and truncated: 0.8746 gives progress 87 and text
                // 0.875.
                binding.stage.progress = (100 * item.score).toInt()
                binding.value.setText(String.format("%.3f", item.score))
                // Set explicitly because a recycled holder may have shown the header or description.
                binding.name.visibility = View.VISIBLE
                binding.stage.visibility = View.VISIBLE
                binding.value.visibility = View.VISIBLE
                binding.desc.visibility = View.GONE
                binding.headerName.visibility = View.GONE
                binding.headerValue.visibility = View.GONE
            } else {
                binding.name.visibility = View.GONE
                binding.stage.visibility = View.GONE
                binding.value.visibility = View.GONE
                binding.desc.visibility = View.VISIBLE
                binding.headerName.visibility = View.GONE
                binding.headerValue.visibility = View.GONE
                // Description comes from the first result only; a null baikeInfo or description
                // leaves just the leading newline.
                val baikeInfo = items[0].baikeInfo
                binding.desc.text = "\n${baikeInfo?.description ?: ""}"
            }
        }
    }
}
