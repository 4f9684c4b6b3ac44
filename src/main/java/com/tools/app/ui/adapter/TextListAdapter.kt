/*
 * Shows a list of strings as editable numbered rows under a header row, and writes edits straight
 * back into the list it holds. Each bound row gets its own TextWatcher, kept in the EditText's tag
 * so the next bind of that holder can remove it before setting new text. getValues and getData
 * return that same live list, so callers see the edits.
 */
package com.tools.app.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemGeneralResultBinding
import com.tools.app.base.BaseViewHolderWithBinding

class TextListAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemGeneralResultBinding>>() {
    private val values = ArrayList<String>()

    fun getValues(): List<String> {
        return values
    }

    override fun getItemCount(): Int {
        // The header row is always counted, so an empty list still shows one row.
        return values.size + 1
    }

    fun setData(result: List<String>) = setValues(result)
    fun getData(): List<String> = values

    fun setValues(result: List<String>) {
        values.clear()
        values.addAll(result)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemGeneralResultBinding>, position: Int) {
        val index = if (position == 0) {
            "序号"
        } else {
            // Row numbers start at 1, one more than the values index.
            position
        }
        val content = if (position == 0) {
            "内容"
        } else {
            values[position - 1]
        }
        val binding = holder.binding
        // One watcher per row: the one added at the row's last bind goes before the new text is set.
        (binding.contentEdit.tag as? TextWatcher)?.let(binding.contentEdit::removeTextChangedListener)
        binding.index.text = index.toString()
        if (position == 0) {
            binding.headerContent.text = content
            binding.headerContent.visibility = View.VISIBLE
            // The header hides the EditText; its old watcher was already removed above, so nothing
            // writes back from it.
            binding.contentEdit.visibility = View.INVISIBLE
        } else {
            binding.headerContent.visibility = View.INVISIBLE
            binding.contentEdit.visibility = View.VISIBLE
            binding.contentEdit.setText(content)
            binding.contentEdit.tag = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val t = s.toString()
                    // Writes into the slot for the position this row was bound at; for position 3
                    // that is values[2].
                    values[position - 1] = t
                }
            }
            // Added after setText, so filling the field does not trigger a write-back.
            binding.contentEdit.addTextChangedListener(binding.contentEdit.tag as TextWatcher)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemGeneralResultBinding> {
        val binding = ItemGeneralResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }
}
