/*
 * Lets the user pick a destination folder under the app's documents directory and moves the
 * selected files and folders there. start passes the selected paths as a string list extra, and
 * onCreate reads them back, points rootFolder and currentFolder at the documents directory and
 * lists it. Tapping a folder or a breadcrumb changes currentFolder and calls loadFolder.
 * loadFolder redraws the breadcrumb bar from currentFolder and then fills the adapter with
 * subfolders only. The move button sends every selected path into whatever currentFolder is at
 * that moment.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.DocumentMoveBinding
import app.ui.binding2.RootDirBinding
import app.dialog.InputDialog
import app.listener.OnFileCheckedListener
import app.ocr.model.FileDocument
import app.sort.EditTimeDescComparator
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.common.moveFolder
import com.tools.app.db.AppDatabase
import com.tools.app.flowbus.post
import com.tools.app.ui.adapter.FolderListAdapter
import java.io.File

class DocMoveUI : BaseActivity(), OnFileCheckedListener {

    companion object {

        /**
         * Only the paths are sent, wrapped in an ArrayList so the extra is stored as a string list
         * that onCreate reads back under the same "file" key.
         */
        fun start(context: Context, files: List<FileDocument>) {

            val intent = Intent(context, DocMoveUI::class.java)

            val paths = files.map { it.file.path }

            intent.putExtra("file", ArrayList(paths))

            context.startActivity(intent)
        }
    }

    private val binding : DocumentMoveBinding by lazy {

        DocumentMoveBinding.inflate(layoutInflater)
    }

    /**
     * The folder that the list and breadcrumbs show, and also the move target. Navigation only
     * goes down into listed subfolders or up along the breadcrumb chain, so it stays at or below
     * rootFolder.
     */
    private lateinit var currentFolder : File

    private var comparator: Comparator<FileDocument> = EditTimeDescComparator()

    private val adapter = FolderListAdapter()

    private var openedAsFolder = false

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Paths of the items to move, as sent by start. If this is null or empty, onCreate closes the
     * screen.
     */
    private var selectedPaths: ArrayList<String>? = null

    private lateinit var rootFolder: File

    override fun shouldUseLightStatusBar(): Boolean {

        return false
    }

    override fun isFullScreen(): Boolean {

        return true
    }

    private fun showCreateFolderDialog() {

        val dialog = InputDialog(this@DocMoveUI)

        dialog.setDialogTitle(getString(R.string.create_folder))

        dialog.setListener(object : InputDialog.InputListener {

            override fun onConfirm(fileName: String): Boolean {

                // The name is joined to currentFolder, so the new folder appears in the listing
                // being viewed. If a directory of that name already exists, onConfirm returns
                // false and nothing is created.
                val path = "${currentFolder.path}/${fileName}"

                val file = File(path)

                if (file.exists() && file.isDirectory) {

                    return false
                }

                // mkdirs also creates missing parents. The list is then reloaded so the new folder
                // shows up.
                file.mkdirs()

                loadFolder(currentFolder)

                return true
            }
        })

        dialog.showWithText("")
    }

    /**
     * Every selected path goes into currentFolder. Files move through FileDocument so their
     * database record comes along; directories move with moveFolder. Once all are done,
     * DocumentsChangedEvent is posted and the screen closes.
     */
    private fun moveSelectedFiles() {

        selectedPaths?.forEach { path ->

            val f = File(path)

            // Anything that is not a plain file, including a path that no longer exists, falls
            // through to moveFolder.
            if (f.isFile) {

                val docDao = AppDatabase.instanceLazy.documentDao

                // The database record is looked up by the old path before the move.
                val doc = docDao.get(path)

                val fd = FileDocument(f, doc)

                fd.moveToFolder(currentFolder.path)

            } else {

                moveFolder(f, currentFolder)
            }
        }

        post(DocumentsChangedEvent)

        finish()
    }

    /**
     * Compares path strings rather than canonical files, so it relies on currentFolder being built
     * from rootFolder's path.
     */
    private fun isAtRoot(): Boolean {

        return TextUtils.equals(
            rootFolder.path,
            currentFolder.path
        )
    }

    /**
     * The folder argument is what gets listed, but updatePathBar reads currentFolder, so every
     * caller sets currentFolder first. Only subFolders reach the adapter, so the list offers
     * folders as targets.
     */
    private fun loadFolder(folder: File) {

        updatePathBar()

        val files = folder.listFiles()!!

        val docFiles = ArrayList<FileDocument>()

        val subFolders = ArrayList<FileDocument>()

        for (subFile in files) {

            if (subFile.isDirectory) {

                // The folders being moved are not offered as targets
                if (selectedPaths?.contains(subFile.path) == true) {

                    continue
                }

                val fd = FileDocument(subFile)

                subFolders.add(fd)

            } else if (subFile.isFile) {

                val docDao = AppDatabase.instanceLazy.documentDao

                val doc = docDao.get(subFile.path)

                val fd = FileDocument(subFile, doc)

                docFiles.add(fd)
            }
        }

        adapter.setData(subFolders)
    }

    private fun updatePathBar() {

        if (isAtRoot().not()) {

            binding.pathLayout.visibility = View.VISIBLE

            binding.pathContainer.removeAllViews()

            val pathLinks = ArrayList<File>()

            // Walks up from currentFolder through parentFile until the root path is reached. For
            // root /docs and current /docs/a/b, pathLinks becomes [b, a], and then the root is
            // added to give [b, a, /docs].
            var next = currentFolder

            while (TextUtils.equals(
                    rootFolder.path,
                    next.path
                ).not()
            ) {

                pathLinks.add(next)

                next = next.parentFile as File
            }

            pathLinks.add(rootFolder)

            // Crumbs are added from root to current by iterating backwards. Index 0 is the current
            // folder: it is highlighted, and its arrow becomes a back button to the parent. In the
            // example, tapping b's arrow opens /docs/a.
            for (i in pathLinks.size - 1 downTo 0) {

                val pathLinkBinding = RootDirBinding.inflate(
                    LayoutInflater.from(this@DocMoveUI),
                    null,
                    false
                )

                if (i == 0) {

                    pathLinkBinding.arrow.setImageResource(R.drawable.ic_doc_path_back)

                    pathLinkBinding.title.isSelected = true

                    pathLinkBinding.arrow.setOnClickListener {

                        val parent = pathLinks[i].parentFile

                        currentFolder = parent

                        loadFolder(currentFolder)
                    }

                } else {

                    pathLinkBinding.title.isSelected = false

                    pathLinkBinding.arrow.setImageResource(R.drawable.ic_arrow_right)

                    pathLinkBinding.arrow.setOnClickListener {

                        // do nothing
                    }
                }

                // The last index is always rootFolder, which shows a fixed label instead of its
                // directory name.
                if (i == pathLinks.size - 1) {

                    pathLinkBinding.title.text = "全部文档"

                } else {

                    pathLinkBinding.title.text = pathLinks[i].name
                }

                binding.pathContainer.addView(pathLinkBinding.root)

                // Tapping any crumb jumps to that folder; tapping the current crumb just reloads
                // it.
                pathLinkBinding.root.setOnClickListener {

                    currentFolder = pathLinks[i]

                    loadFolder(currentFolder)
                }
            }

        } else {

            binding.pathLayout.visibility = View.GONE
        }
    }

    override fun onFileChecked(
        f: FileDocument,
        checked: Boolean,
        position: IntArray
    ) {

    }

    /**
     * Only directories navigate. The adapter is filled from subFolders, so taps normally arrive
     * here with a folder.
     */
    override fun onFileClick(f: FileDocument) {

        if (f.file.isDirectory) {

            currentFolder = f.file

            loadFolder(currentFolder)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // rootFolder and currentFolder must both be set before loadFolder runs, because it reads
        // both.
        rootFolder = File(DocumentFileUtils.getDocumentsDir(this@DocMoveUI))

        currentFolder = rootFolder

        linearLayoutManager = LinearLayoutManager(this@DocMoveUI)

        adapter.setListener(this@DocMoveUI)
        adapter.hideMore = true

        selectedPaths = intent.getStringArrayListExtra("file")

        if (selectedPaths == null || selectedPaths!!.size == 0) {

            finish()

            return
        }

        // Only the first path decides folder mode. Every selected directory is left out of the
        // target list so none can be moved into itself.
        val f = File(selectedPaths!![0])

        if (f.isDirectory) {

            openedAsFolder = true
        }

        loadFolder(rootFolder)

        binding.recyclerView.layoutManager = linearLayoutManager

        binding.recyclerView.adapter = adapter

        adapter.sort(comparator)

        binding.createFolderButton.setOnClickListener {

            showCreateFolderDialog()
        }

        binding.moveButton.setOnClickListener {

            moveSelectedFiles()
        }
    }
}
