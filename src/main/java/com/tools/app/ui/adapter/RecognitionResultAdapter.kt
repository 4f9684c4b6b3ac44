/*
 * Shows dish recognition results as a table: a title row, one row per DishInfo with name,
 * probability and calorie, then one row with the first dish's description. setItems replaces the
 * list and rebinds. Every bind first resets visibility, then only the description row hides the
 * three columns.
 */
package com.tools.app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ocr.model.DishInfo
import app.ui.binding2.ItemImageRecogDishResultBinding
import com.tools.app.base.BaseViewHolderWithBinding

class RecognitionResultAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemImageRecogDishResultBinding>>() {
    private val items = ArrayList<DishInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemImageRecogDishResultBinding> {
        val binding = ItemImageRecogDishResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun getItemCount(): Int {
        // No dishes means no rows; otherwise 2 dishes give 4 rows, positions 0 to 3.
        if (items.size == 0) {
            return 0
        }
        // 多显示了一个标题，再多显示一个详细内容
        return items.size + 2
    }

    fun setItems(result: List<DishInfo>) {
        items.clear()
        items.addAll(result)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemImageRecogDishResultBinding>, position: Int) {
        val binding = holder.binding
        // A recycled holder may have shown the description row; only that row changes these.
        binding.name.visibility = View.VISIBLE
        binding.calorie.visibility = View.VISIBLE
        binding.value.visibility = View.VISIBLE
        binding.desc.visibility = View.GONE
        if (position == 0) {
            // The title row reuses the data views with fixed column titles.
            binding.name.text = "名称"
            binding.value.text = "置信度"
            binding.calorie.text = "卡路里"
        } else {
            val index = position - 1
            if (index < items.size) {
                val item = items[index]
                binding.name.text = item.name
                // Three decimals: a probability of 0.91234 shows as 0.912.
                binding.value.text = String.format("%.3f", item.probability)
                binding.calorie.text = "${item.calorie}大卡/100g"
            } else {
                binding.name.visibility = View.GONE
                binding.calorie.visibility = View.GONE
                binding.value.visibility = View.GONE
                binding.desc.visibility = View.VISIBLE
                // Uses the first dish's baikeInfo whichever dish is shown above; a null value
                // gives a row holding just a newline.
                val baikeInfo = items[0].baikeInfo
                binding.desc.text = "\n${baikeInfo?.description ?: ""}"
            }
        }
    }
}
