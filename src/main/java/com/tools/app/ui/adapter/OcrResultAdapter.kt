/*
 * Shows an ordered key-value map of OCR results as rows of name and value. When editing is on,
 * each value edit is written back into the same map under that row's key. Assigning results,
 * directly or through setResults, rebinds every row, while setEditable only takes effect at the
 * next bind. getData returns the live map, so edits made in rows are visible through it.
 */
package com.tools.app.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemOcrGeneralResultBinding
import com.tools.app.base.BaseViewHolderWithBinding
import org.apache.commons.collections4.map.LinkedMap

class OcrResultAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemOcrGeneralResultBinding>>() {

    private var editable = false

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    fun setResults(m: LinkedMap<String, String>) { results = m }
    fun getData(): LinkedMap<String, String> = results
    /**
     * The JVM name keeps the property setter from clashing with the explicit setResults method,
     * which has the same signature.
     */
    @set:JvmName("assignResults")
    var results =  LinkedMap<String, String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = results.size

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemOcrGeneralResultBinding>,
        position: Int
    ) {
        val binding = holder.binding
        // One watcher per row: the one added at the row's last bind goes before the new text is set.
        (binding.value.tag as? TextWatcher)?.let(binding.value::removeTextChangedListener)
        // LinkedMap indexes by insertion order: get(position) gives the key and getValue(position)
        // gives its value.
        binding.name.text = results.get(position)
        // Without the removal above, this setText would fire the previous bind's watcher and store
        // this text under that row's key.
        binding.value.setText(results.getValue(position))
        if (editable) {
            binding.value.isFocusableInTouchMode = true
            binding.value.focusable = View.FOCUSABLE
            // 给文本内容变化添加一个监听器
            binding.value.tag = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // 监听文本内容变化，并更新记录中的内容
                override fun afterTextChanged(text: Editable?) {
                    val newText = text.toString()
                    // Uses the position captured at bind time. A put on an existing key replaces
                    // its value and keeps its place in the order.
                    val key = results.get(position)
                    results.put(key, newText)
                }
            }
            binding.value.addTextChangedListener(binding.value.tag as TextWatcher)
        } else {
            binding.value.isFocusableInTouchMode = false
            binding.value.focusable = View.NOT_FOCUSABLE
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemOcrGeneralResultBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemOcrGeneralResultBinding.inflate(inflater, parent, false)
        return BaseViewHolderWithBinding(binding)
    }
}
