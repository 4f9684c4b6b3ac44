/*
 * Shows folder entries in a RecyclerView: each row has the folder name with a formatted count, an
 * icon, the modified time and an optional trailing more button. setData fills both the full list
 * and the displayed list, then sort orders both with the given or last remembered comparator, and
 * filter rebuilds the displayed list from the full list. Taps go to the OnFileCheckedListener set
 * through setListener, with the more button also passing its screen position. disabled and
 * hideMore are read at bind time, so setDisabled rebinds at once while a change to hideMore shows
 * only at the next bind.
 */
package com.tools.app.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnFileCheckedListener
import app.ocr.model.FileDocument
import app.ui.binding2.ItemDocumentFolderBinding
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.formatDate
import java.util.Collections

/**
 * 文件列表的适配器
 */
class FolderListAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemDocumentFolderBinding>>() {
    /**
     * Null until setListener is called; until then both tap handlers do nothing.
     */
    private var listener: OnFileCheckedListener? = null

    /**
     * Rows actually bound; holds references to the same FileDocument objects as allItems.
     */
    private var displayed: MutableList<FileDocument> = ArrayList()
    private var allItems: MutableList<FileDocument> = ArrayList()
    /**
     * Last non-null comparator passed to sort, reused by setData when it gets none.
     */
    private var comparator: Comparator<FileDocument>? = null
    var hideMore = false    // 隐藏末尾的操作
    private var disabled = false    // 设置为禁用状态
    private var keyword = ""        // 搜索关键字

    /**
     * A row tap always reports onFileClick. Only the trailing "more" button reports
     * onFileChecked.
     */
    private fun onItemClick(item: FileDocument, v: View) {
        listener?.onFileClick(item)
    }

    // 关键字为空时显示全部，否则清空列表
    fun filter(query: String) {
        keyword = query.trim()
        displayed.clear()
        if (TextUtils.isEmpty(keyword)) {
            displayed.addAll(allItems)
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: OnFileCheckedListener) {
        this.listener = listener
    }

    override fun getItemCount() = displayed.size

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemDocumentFolderBinding>, position: Int) {
        val item = displayed[position]
        val binding = holder.binding

        // 名称带上尾部的文件数量
        val count = binding.root.context.getString(R.string.count, DocumentFileUtils.countRecordedFiles(item.file))
        binding.name.text = "${item.file.name}${count}"
        // The checkbox is never shown in this list.
        binding.checker.visibility = View.GONE
        if (disabled) {
            binding.icon.setImageResource(R.drawable.ic_folder_disabled)
        } else {
            binding.icon.setImageResource(R.drawable.ic_folder)
        }

        if (hideMore) {
            binding.folderMore.visibility = View.GONE
        } else {
            binding.folderMore.visibility = View.VISIBLE
            // A new lambda is set on each bind, so a recycled row reports the item it now shows.
            binding.folderMore.setOnClickListener { onMoreClick(binding, item, it) }
        }

        binding.time.text = formatDate(item.file.lastModified())
        // Row taps are not gated by disabled; only onMoreClick checks it.
        binding.root.setOnClickListener { v -> onItemClick(item, v) }
    }

    private fun onMoreClick(binding: ItemDocumentFolderBinding, item: FileDocument, v: View) {
        if (disabled) {
            // 禁用的时候啥都不干
            return
        }
        val location = IntArray(2) { 0 }
        // Fills location with the button's x and y on screen, which is passed to the listener as
        // the third argument.
        binding.folderMore.getLocationOnScreen(location)
        listener?.onFileChecked(item, item.isChecked, location)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderWithBinding<ItemDocumentFolderBinding> {
        val binding = ItemDocumentFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    fun clearChecks() {
        // Only entries currently displayed are reset; they are the same objects held in allItems.
        displayed.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }

    fun sort(comparator: Comparator<FileDocument>?) {
        if (comparator != null) {
            this.comparator = comparator
            Collections.sort(displayed, this.comparator)
            // The full list too, so that clearing a search brings the folders back in this order.
            Collections.sort(allItems, this.comparator)
        }
        // Runs even with a null comparator, so setData with no comparator still refreshes the
        // list.
        notifyDataSetChanged()
    }

    /**
     * 禁用列表
     */
    fun setDisabled(disabled: Boolean) {
        this.disabled = disabled
        notifyDataSetChanged()
    }

    fun setData(result: List<FileDocument>, comparator: Comparator<FileDocument>? = null) {
        allItems.clear()
        displayed.clear()
        allItems.addAll(result)
        displayed.addAll(result)
        // With no argument and no earlier comparator, the entries keep the order of result.
        sort(comparator ?: this.comparator)
    }
}
