/*
 * Fills a grid of folder and file cells from two lists, folders first, and narrows or reorders
 * them by a search keyword and a comparator. setItems stores both lists and calls sort, which
 * sorts each list on its own and rebuilds the shown list through filter, so the keyword is
 * reapplied after every reload or re-sort. A tap on a file's checker flips its checked flag and
 * reports it, with the checker's screen position, to the OnFileCheckedListener. The selection lock
 * greys folder icons and blocks folder checkers.
 */
package com.tools.app.ui.adapter

import app.listener.OnFileCheckedListener
import app.ocr.model.FileDocument
import app.ui.binding2.ItemDocumentGridBinding
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tools.app.R
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.formatDate
import com.tools.app.common.formatFileSize
import java.util.Collections
import java.util.Comparator

class FileGridAdapter: RecyclerView.Adapter<BaseViewHolderWithBinding<ItemDocumentGridBinding>>() {

    // 搜索关键字
    private var keyword: String = ""

    // 过滤之后的列表
    private var filteredItems = arrayListOf<FileDocument>()

    // 选择监听器
    private var listener: OnFileCheckedListener? = null

    // 选择锁定
    private var selectionLocked = false

    // 排序器
    private var comparator: Comparator<FileDocument>? = null

    // 目录
    private var folders = arrayListOf<FileDocument>()

    // 文件
    private var files = arrayListOf<FileDocument>()

    override fun onBindViewHolder(holder: BaseViewHolderWithBinding<ItemDocumentGridBinding>, position: Int) {
        val item = filteredItems[position]
        val binding = holder.binding

        // Hides the divider on every third cell (positions 2, 5, 8, ...), the last of each row of
        // three.
        if (position%3 == 2){
            binding.split.visibility = View.GONE
        }else{
            binding.split.visibility = View.VISIBLE
        }

        binding.name.text = item.file.name

        // A recycled cell drops the size and the pending cover load of the file it showed.
        binding.size.text = ""
        Glide.with(binding.icon).clear(binding.icon)

        // Folders get a fixed icon and a more-options checker image; their size text stays empty.
        if (item.file.isDirectory){
            binding.icon.setBackgroundColor(Color.WHITE)
            binding.checker.setImageResource(R.drawable.ic_folder_grid_more)

            if (selectionLocked){
                binding.icon.setImageResource(R.drawable.ic_folder_disabled)
            }else{
                binding.icon.setImageResource(R.drawable.ic_folder)
            }
        }else{
            // A file with no document keeps an empty size text and a cleared icon.
            item.document?.apply {
                binding.size.text = formatFileSize(size)

                Glide.with(binding.icon)
                    .load(cover())
                    .into(binding.icon)
            }

            binding.checker.setImageResource(R.drawable.doc_radio_btn)
        }

        binding.time.text = formatDate(item.file.lastModified())

        binding.checker.isSelected = item.isChecked

        binding.checker.setOnClickListener {

            // Only files flip their checked flag. A folder passes its current flag through
            // unchanged, and is ignored entirely while selection is locked.
            if (item.file.isFile){
                item.isChecked = !item.isChecked
            }else{
                if (selectionLocked){
                    return@setOnClickListener
                }
            }

            // The tapped checker's screen coordinates, x then y, are handed to the listener with
            // the item.
            val location = intArrayOf(0, 0)
            it.getLocationOnScreen(location)

            listener?.onFileChecked(item, item.isChecked, location)

            // Redraws the whole grid so the toggled checker shows its new state.
            notifyDataSetChanged()
        }

        binding.root.setOnClickListener {
            listener?.onFileClick(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<ItemDocumentGridBinding> {
        return BaseViewHolderWithBinding(ItemDocumentGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    /**
     * 搜索
     */
    fun filter(keyword: String){
        // The trimmed keyword is kept so that sort can reapply it later.
        this.keyword = keyword.trim()
        this.filteredItems.clear()

        // An empty keyword shows all folders, then all files. A non-empty one keeps only files
        // whose name contains it as a case-sensitive substring, so folders never appear in search
        // results.
        if (TextUtils.isEmpty(this.keyword)){
            filteredItems.addAll(folders)
            filteredItems.addAll(files)
        }else{
            files.forEach {
                val name = it.file.name
                if (name.contains(this.keyword)){
                    this.filteredItems.add(it)
                }
            }
        }

        this.notifyDataSetChanged()
    }

    fun setListener(l: OnFileCheckedListener){
        this.listener = l
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(folder: List<FileDocument>, file: List<FileDocument>, comparator: Comparator<FileDocument>?) {
        folders.clear()
        folders.addAll(folder)
        files.clear()
        files.addAll(file)

        // A null comparator keeps the one used last.
        this.sort(comparator ?: this.comparator)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection(){
        // Only the shown items are unchecked; items hidden by the current filter keep their flag.
        for (item in filteredItems){
            item.isChecked = false
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun sort(comparator: Comparator<FileDocument>?) {
        this.comparator = comparator
        // Folders and files are sorted apart, so folders stay ahead of files whatever the
        // comparator.
        Collections.sort(folders, comparator)
        Collections.sort(files, comparator)
        filteredItems.clear()
        this.filter(this.keyword)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectionLocked(selectionLocked: Boolean) {
        this.selectionLocked = selectionLocked
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        // Only the items that pass the current filter get checked.
        for (item in filteredItems){
            item.isChecked = true
        }
        notifyDataSetChanged()
    }
}
