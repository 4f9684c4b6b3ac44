/*
 * Builds a recent-documents block. On each bind it lists the documents directory, keeps the files
 * that have a database record, and hands the most recently edited ones to a nested
 * DocumentFileAdapter with checkers hidden. The nested list gets a fixed height per row, and an
 * empty view replaces it when nothing is found. Taps on a nested row come back through onFileClick
 * and open the document in the screen that matches its type.
 */
package com.tools.app.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnFileCheckedListener
import app.ocr.model.FileDocument
import app.sort.EditTimeDescComparator
import app.ui.binding2.HomeRecentDocBinding
import com.zenvenia.scanner.pangu.ui.ScanResultUI
import com.tools.app.base.BaseViewHolderWithBinding
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.dpToPx
import com.tools.app.common.openGeneralResult
import com.tools.app.db.AppDatabase
import com.tools.app.utils.Logger
import java.io.File

/**
 * Shows exactly one row, which holds a nested list of the six most recently edited saved
 * documents, or an empty view when there are none.
 */
class RecentDocAdapter(val activity: Activity) :
    RecyclerView.Adapter<BaseViewHolderWithBinding<HomeRecentDocBinding>>() {

    /**
     * documentsDir must exist as a directory. listFiles() returns null otherwise, and the !! in
     * onBindViewHolder then throws.
     */
    private var documentsDir: File = File(DocumentFileUtils.getDocumentsDir(activity))
    /**
     * One nested adapter, reused and refilled on every bind.
     */
    private val fileAdapter = DocumentFileAdapter()

    private fun setPreviewHeight(binding: HomeRecentDocBinding,height: Int){
        val params = binding.recyclerView.layoutParams
        //设置高度
        params.height = height
        // Reassigning layoutParams makes the view request a new layout with the new height.
        binding.recyclerView.layoutParams = params
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolderWithBinding<HomeRecentDocBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HomeRecentDocBinding.inflate(inflater, parent, false)
        return BaseViewHolderWithBinding(binding)
    }

    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(
        holder: BaseViewHolderWithBinding<HomeRecentDocBinding>,
        position: Int
    ) {
        val binding = holder.binding
        // The directory listing, and a database lookup for each file, run on every bind on the
        // thread that does the binding.
        val result = documentsDir.listFiles()
        val data = mutableListOf<FileDocument>()
        for (file in result!!) {
            if (file.isFile) {
                val doc = AppDatabase.instanceLazy.documentDao.get(file.path)
                if (doc != null) {
                    data += FileDocument(file, doc)
                }
            }
        }
        data.sortWith(EditTimeDescComparator())
        // The range ends at min(size, 6), and subList's end is exclusive. So 3 documents give
        // subList(0, 3), all three, and 10 documents give subList(0, 6), the newest six.
        val range = 0 .. let {if (data.size <= 6) data.size else 6 }
        val recentDocs = data.subList(range.first,range.last)
        // false hides the nested rows' checkers.
        fileAdapter.setData(recentDocs,EditTimeDescComparator(),false)
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = fileAdapter
        // Each row gets 115 dp, so four documents give dpToPx(115) * 4. With no documents the
        // height is 0, and the list is hidden anyway.
        val height = dpToPx(115) * recentDocs.count()
        if (recentDocs.isEmpty()){
            binding.recyclerView.visibility = View.GONE
            binding.empty.visibility = View.VISIBLE
        }else{
            binding.recyclerView.visibility = View.VISIBLE
            binding.empty.visibility = View.GONE
        }
        // Posted to the view's message queue, so the new height is applied after this bind
        // returns.
        binding.recyclerView.post {
            setPreviewHeight(binding,height)
        }
        // Each bind replaces the listener on the shared nested adapter.
        fileAdapter.setItemListener(object : OnFileCheckedListener{
            override fun onFileChecked(file: FileDocument, checked: Boolean, position: IntArray) {

            }

            // DocumentFileAdapter reports a plain row tap through onFileClick, so this opens
            // the document. Type "zjsm" goes to ScanResultUI by path.
            override fun onFileClick(file: FileDocument) {
                val document = file.document
                if (document != null){
                    Logger.log(document.toString())
                    if (document.type == "zjsm") {
                        ScanResultUI.startWithPath(activity, document.path)
                    } else {
                        activity.openGeneralResult(document)
                    }
                }
            }

        })
    }
}
