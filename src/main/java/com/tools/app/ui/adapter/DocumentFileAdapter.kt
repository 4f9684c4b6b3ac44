/*
 * Keeps a full list of file documents and a filtered, sorted view of it, and binds each visible
 * entry to a row showing its name, date, page count, type, size and cover. setData fills both
 * lists and sorts them, and filter rebuilds the visible list from the full one by name. selectAll
 * and deselectAll change only the visible entries. Check state lives on the FileDocument objects,
 * which both lists share, so it survives filtering. Every change calls notifyDataSetChanged, so
 * all rows rebind.
 */
package com.tools.app.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnFileCheckedListener
import app.ocr.model.FileDocument
import app.ui.binding2.ItemDocumentFileBinding
import com.bumptech.glide.Glide
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.clipToRoundedCorners
import com.tools.app.common.formatDate
import com.tools.app.common.formatFileSize
import com.tools.app.common.getTitleResId

class DocumentFileAdapter : RecyclerView.Adapter<BaseViewHolderWithBinding<ItemDocumentFileBinding>>() {

    private var itemListener: OnFileCheckedListener? = null
    /**
     * Last comparator given to sort; setData falls back to it when called without one.
     */
    private var comparator: Comparator<FileDocument>? = null
    private var keyword: String = ""
    private val allItems = mutableListOf<FileDocument>()
    private val visibleItems = mutableListOf<FileDocument>()
    /**
     * When false, rows hide the checker, but row taps still reach onFileClick.
     */
    private var checkable = true

    fun setItemListener(l: OnFileCheckedListener) {
        this.itemListener = l
    }

    /**
     * Matching is a case-sensitive substring test on the file name. The result keeps allItems
     * order, so it stays sorted after sort. Example: keyword "doc" keeps "mydoc.pdf" but drops
     * "Doc.pdf".
     */
    fun filter(keyword: String) {
        this.keyword = keyword
        visibleItems.clear()
        if (TextUtils.isEmpty(this.keyword)) {
            visibleItems.addAll(allItems)
        }else {
            for (info in allItems) {
                val fileName = info.file.name
                if (fileName.contains(this.keyword)) {
                    visibleItems.add(info)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun selectAll() {
        // Entries hidden by the current filter keep their check state.
        visibleItems.forEach {it.isChecked = true}
        notifyDataSetChanged()
    }

    fun deselectAll() {
        visibleItems.forEach {it.isChecked = false}
        notifyDataSetChanged()
    }

    fun sort(comparator: Comparator<FileDocument>?) {

        // A null comparator leaves both the order and the stored comparator unchanged, but rows
        // are still rebound.
        if (comparator != null) {
            this.comparator = comparator
            visibleItems.sortWith(this.comparator!!)
            // 全集需要更新
            allItems.sortWith(this.comparator!!)
        }
        notifyDataSetChanged()
    }

    fun setData(result: List<FileDocument>,
                comparator: Comparator<FileDocument>? = null,
                checkable: Boolean = true
    ) {
        // Both lists are refilled from result, so the stored keyword is not reapplied, and every
        // entry stays visible until filter runs again.
        allItems.clear()
        visibleItems.clear()
        allItems.addAll(result)
        visibleItems.addAll(result)
        this.checkable = checkable
        sort(comparator ?: this.comparator)
    }

    override fun getItemCount(): Int = visibleItems.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemDocumentFileBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemDocumentFileBinding.inflate(inflater, parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<ItemDocumentFileBinding>,
        position: Int
    ) {
        val item = visibleItems[position]
        val binding = holder.binding
        binding.name.text = item.file.name
        binding.checker.isSelected = item.isChecked
        binding.time.text = formatDate(item.file.lastModified())
        val ctx = binding.root.context
        // Page count is 0 when there is no document or no image list, and the type label falls
        // back to the "wz" title.
        binding.count.text = ctx.getString(R.string.doc_count, item.document?.imageArrayList()?.size ?:0)
        binding.type.text = ctx.getString(getTitleResId(item.document?.type ?: "wz"))
        binding.type.clipToRoundedCorners(2F)
        val document = item.document
        if (document != null) {
            binding.size.text = formatFileSize(document.size)
            Glide.with(binding.icon).load(document.cover()).into(binding.icon)
            binding.icon.clipToRoundedCorners(8F)
        } else {
            // A recycled row drops the size and cover of the item it showed.
            binding.size.text = ""
            Glide.with(binding.icon).clear(binding.icon)
        }
        // A row tap is reported as onFileClick. Only the checker toggles the check state.
        binding.root.setOnClickListener { itemListener?.onFileClick(item) }
        if (checkable) {
            binding.checker.visibility = View.VISIBLE
        }else {
            binding.checker.visibility = View.GONE
        }
        binding.checker.setOnClickListener {
            item.isChecked = !item.isChecked
            itemListener?.onFileChecked(item, item.isChecked)
            // The whole list rebinds, since the checker's selected state is only set during
            // binding.
            notifyDataSetChanged()
        }
    }

}
