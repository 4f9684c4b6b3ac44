/*
 * Shows the app's documents directory as a folder tree the user can browse, in a list or a grid,
 * with search filtering, sorting and a selection mode for files. onViewCreated sets rootFolder and
 * currentFolder to the documents directory. loadFolder then reads the folder from disk, looks up
 * each file's database record and gives the same folder and document objects to three adapters,
 * which report checks and clicks back to this fragment. Selection mode has no flag of its own: it
 * is the visibility of docFooter, which enterSelectionMode and exitSelectionMode switch. Create,
 * rename and delete end by reloading currentFolder, either directly or through
 * DocumentsChangedEvent, and the export actions turn selectedItems into shared PDF, Word or image
 * files.
 */
package com.tools.app.ui

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvenia.scanner.pangu.ui.DocMoveUI
import com.zenvenia.scanner.pangu.ui.ScanResultUI
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.base.BaseFragment
import com.tools.app.common.DocumentExporter
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.ShowTabBarEvent
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.common.HideTabBarEvent
import com.tools.app.common.deleteRecursively
import com.tools.app.common.dpToPx
import com.tools.app.common.getDocConvert2
import com.tools.app.common.getOcrTable
import com.tools.app.common.isEmpty
import com.tools.app.common.openGeneralResult
import com.tools.app.common.renameFolder
import com.tools.app.common.shareMultipleFiles
import com.tools.app.common.showView
import com.tools.app.db.AppDatabase
import com.tools.app.factory.tagKeys
import com.tools.app.factory.OcrModuleFactory
import com.tools.app.flowbus.observe
import com.tools.app.flowbus.post
import com.tools.app.ui.adapter.DocumentFileAdapter
import com.tools.app.ui.adapter.FileGridAdapter
import com.tools.app.ui.adapter.FolderListAdapter
import com.tools.app.utils.Logger
import app.sort.EditTimeAscComparator
import app.sort.EditTimeDescComparator
import app.sort.FileNameAscComparator
import app.sort.FileNameDescComparator
import app.ui.binding2.DocumentBinding as FragmentDocumentBinding
import app.ui.binding2.RootDirBinding
import dialog.DocumentActionDialog
import app.dialog.InputDialog
import app.dialog.MessageDialog
import app.ocr.model.FileDocument
import app.listener.OnFileCheckedListener
import unnamed.SpacingItemDecoration
import java.io.File
import kotlinx.coroutines.launch

/**
 * Receives check and click callbacks from all three adapters. Whether the entry is a file or a
 * directory decides whether a check joins the file selection or opens the folder action panel.
 */
class DocumentFragment : BaseFragment(), OnFileCheckedListener {

    /**
     * Inflated once, on first access, and kept for the fragment's lifetime, so onCreateView and
     * every handler work on the same view tree.
     */
    private val binding by lazy {
        FragmentDocumentBinding.inflate(layoutInflater)
    }

    /**
     * Holds only checked files, never folders, in the order they were checked. exitSelectionMode
     * clears it. Rename needs exactly one entry, while move, delete and the exports use all of
     * them.
     */
    private val selectedItems = mutableListOf<FileDocument>()

    /**
     * Holds the file entries of the current folder that have a database record. They are the same
     * objects given to documentAdapter and gridAdapter, so select-all can read their isChecked
     * flags here. loadFolder rebuilds it.
     */
    private val documents = mutableListOf<FileDocument>()

    private val folders = mutableListOf<File>()

    /**
     * Fixed after onViewCreated. The path bar and the back handling stop climbing when a folder's
     * path string equals this one.
     */
    private lateinit var rootFolder: File

    /**
     * Changed by opening a folder, by navigateUp and by the path bar. It must be set before
     * loadFolder runs, because updatePathBar inside loadFolder reads it.
     */
    private lateinit var currentFolder: File

    /**
     * Passed to every setData call, so a reload keeps the chosen order. The sort panel checks its
     * runtime type to decide which option to highlight.
     */
    private var sortComparator: Comparator<FileDocument> = EditTimeDescComparator()

    /**
     * Grid mode shows only this adapter. It gets folders and files together, and filterList also
     * uses it to decide the empty state.
     */
    private val gridAdapter = FileGridAdapter()
    private val folderAdapter = FolderListAdapter()
    private val documentAdapter = DocumentFileAdapter()

    /**
     * List mode shows folders before documents through two adapters. Grid mode uses gridAdapter,
     * which receives both.
     */
    private val concatAdapter = ConcatAdapter(folderAdapter, documentAdapter)

    /**
     * Starts in list mode. onViewModeClick flips this flag and swaps the layout manager, the
     * decoration and the adapter together.
     */
    private var gridMode = false
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Added only in grid mode and removed in list mode, so the 15dp spacing applies only to grid
     * cells.
     */
    private lateinit var itemDecoration: SpacingItemDecoration

    /**
     * One dialog is shared by file rename and folder rename. Its listener is replaced on each
     * open, so a confirm always goes to the target chosen last.
     */
    private var renameDialog: InputDialog? = null

    /**
     * Assigned late in onViewCreated. hideKeyboard depends on it, and none of the steps before
     * that assignment call hideKeyboard.
     */
    private lateinit var inputMethodManager: InputMethodManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both folders are set to the same File, so isAtRootFolder is true until the user opens a
        // subfolder.
        currentFolder = File(DocumentFileUtils.getDocumentsDir(requireContext()))
        rootFolder = currentFolder
        // Starts outside selection mode: the footer is hidden, the adapters are unlocked and the
        // tab bar is shown.
        exitSelectionMode()

        setupClickListeners()

        linearLayoutManager = LinearLayoutManager(requireContext())
        // The grid uses three columns.
        gridLayoutManager = GridLayoutManager(requireContext(), 3)

        itemDecoration = SpacingItemDecoration.Builder(requireContext())
            .setSpacing(dpToPx(15), dpToPx(15))
            .build()

        // Listeners are attached before setupViews loads the first folder, so the first items can
        // report checks and clicks.
        gridAdapter.setListener(this)
        folderAdapter.setListener(this)
        documentAdapter.setItemListener(this)

        // Counts the recorded files, loads rootFolder and attaches the layout that matches
        // gridMode.
        setupViews()

        // Renames and deletes post DocumentsChangedEvent. This refreshes the total count and reloads
        // the folder being viewed.
        observe(DocumentsChangedEvent) {
            updateItemCount()
            loadFolder(currentFolder)
        }

        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit, including clearing the text. An empty keyword refilters without
            // leaving selection mode.
            override fun afterTextChanged(s: Editable?) {
                Logger.d("filter:$s")
                filterList(s.toString())
            }
        })

        // Hides the soft keyboard whenever the search box loses focus.
        binding.search.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideKeyboard()
            }
        }
    }

    private fun setupClickListeners() {
        // The sort panel starts hidden and is shown only by the sort button.
        binding.sortLayout.isVisible = false

        binding.addFolder.setOnClickListener {
            showCreateFolderDialog()
        }
        binding.back.setOnClickListener { exitSelectionMode() }
        // The highlight uses the same option-to-comparator pairing as the option handlers below,
        // so the option that last set sortComparator is the one highlighted.
        binding.sort.setOnClickListener {
            hideKeyboard()
            // 确保排序布局可见（点击其他区域时会隐藏，这里显示）
            post(HideTabBarEvent)
            binding.sortLayout.isVisible = true
            // 初始化选中状态（根据当前 sortComparator）
            when (sortComparator) {
                is EditTimeDescComparator -> selectSortOption(binding.sortTimeAsc)
                is EditTimeAscComparator -> selectSortOption(binding.sortTimeDesc)
                is FileNameAscComparator -> selectSortOption(binding.sortNameAsc)
                is FileNameDescComparator -> selectSortOption(binding.sortNameDesc)
            }
        }
        // 点击整个排序布局遮罩（即 sort_layout 本身）时隐藏
        binding.sortLayout.setOnClickListener {
            binding.sortLayout.isVisible = false
            post(ShowTabBarEvent)
        }
        // 关闭按钮点击
        binding.sortClose.setOnClickListener {
            binding.sortLayout.isVisible = false
            post(ShowTabBarEvent)
        }
        // 阻止内部区域（sort_items）点击事件穿透到遮罩层，避免整个弹窗被关闭
        binding.sortItems.setOnClickListener {
            // 不做任何处理，消费事件
        }
        // 排序选项点击：选择后排序并隐藏弹窗
        binding.sortTimeAsc.setOnClickListener {
            // setSortComparator also closes the panel and shows the tab bar again.
            selectSortOption(binding.sortTimeAsc)
            setSortComparator(EditTimeDescComparator())
        }
        binding.sortTimeDesc.setOnClickListener {
            selectSortOption(binding.sortTimeDesc)
            setSortComparator(EditTimeAscComparator())

        }
        binding.sortNameAsc.setOnClickListener {
            selectSortOption(binding.sortNameAsc)
            setSortComparator(FileNameAscComparator())
        }
        binding.sortNameDesc.setOnClickListener {
            selectSortOption(binding.sortNameDesc)
            setSortComparator(FileNameDescComparator())
        }

        // Select-all takes only the files of the current folder that are shown. Folders are never
        // put in selectedItems.
        binding.selectAll.setOnClickListener {
            documentAdapter.selectAll()
            gridAdapter.selectAll()
            selectedItems.clear()
            // Rebuilt from the isChecked flags of the shared objects in documents. Only files that
            // still have a database record can be selected.
            selectedItems.addAll(documents.filter { it.isChecked })
            // Rename stays enabled only for zero or one selected file. For example, select-all on
            // a folder with three files disables it.
            binding.docRename.isEnabled = selectedItems.size <= 1
        }

        binding.docMove.setOnClickListener {
            // The move screen receives the live selectedItems list. This handler does not reload
            // anything.
            DocMoveUI.start(requireContext(), selectedItems)
        }

        // Only the left confirm button deletes, through DeleteSelectedClick. The right button just
        // closes the dialog.
        binding.docDelete.setOnClickListener {
            MessageDialog(requireContext()).apply {
                setDialogTitle(getString(R.string.tip_title))
                setContent(getString(R.string.delete_alert))
                setLeftButton(getString(R.string.delete_confirm), DeleteSelectedClick(this@DocumentFragment))
                setRightButton(getString(R.string.delete_cancel))
            }.show()
        }

        binding.docRename.setOnClickListener {
            // Acts only with exactly one selected file. Otherwise the click does nothing, which
            // matches the isEnabled rule.
            if (selectedItems.size == 1) {
                val item = selectedItems[0]
                if (renameDialog == null) {
                    renameDialog = InputDialog(requireContext())
                }
                val name = item.file.name
                // The dialog opens prefilled with the current file name. RenameFileChecker
                // compares the new name against it to skip unchanged names.
                renameDialog!!.showWithText(name)
                renameDialog!!.setListener(RenameFileChecker(name, item))
            }
        }

        binding.docShare.setOnClickListener {
            // The dialog calls back into ExportActions for the format the user picks. Each export
            // works on selectedItems as they are at that moment.
            DocumentActionDialog(requireContext()).apply {
                setListener(ExportActions())
            }.show()
        }
    }

    /**
     * Each folder action first closes the floating folder panel and shows the tab bar again, then
     * opens its own dialog or screen.
     */
    private fun onRenameFolderClick(folder: File, view: View) {
        binding.folderFloatingLayout.isVisible = false
        post(ShowTabBarEvent)
        if (renameDialog == null) {
            renameDialog = InputDialog(requireContext())
        }
        val name = folder.name
        renameDialog!!.showWithText(name)
        renameDialog!!.setListener(RenameFolderChecker(name, folder))
    }

    private fun onDeleteFolderClick(folder: File, view: View) {
        binding.folderFloatingLayout.isVisible = false
        post(ShowTabBarEvent)
        MessageDialog(requireContext()).apply {
            setDialogTitle(getString(R.string.tip_title))
            setContent(getString(R.string.delete_alert))
            setLeftButton(getString(R.string.delete_confirm), DeleteFolderClick(folder))
            setRightButton(getString(R.string.delete_cancel))
        }.show()
    }

    private fun onMoveFolderClick(folder: File, view: View) {
        binding.folderFloatingLayout.isVisible = false
        post(ShowTabBarEvent)
        // Wraps the folder in a FileDocument without a database record, so the move screen gets
        // the same list type it gets for selected files.
        DocMoveUI.start(requireContext(), listOf(FileDocument(folder)))
    }

    // 返回键处理：先退出选择模式，再返回上级目录；已在根目录时返回 false
    fun handleBackPressed(): Boolean {
        // Selection takes priority over going up. In a subfolder with files selected, the first
        // back press clears the selection and the second one goes to the parent.
        if (isSelectionMode()) {
            exitSelectionMode()
            return true
        }
        if (!isAtRootFolder()) {
            navigateUp()
            return true
        }
        return false
    }

    fun hideKeyboard() {
        // Uses the root view's window token, so the keyboard hides whichever child holds focus.
        // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly.
        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // A one-shot request: the flag is reset before it is acted on, so the search box gets
        // focus and the keyboard only once per request. FOCUSABLE_AUTO exists only from API 26.
        if (SearchFocusRequest.enabled) {
            SearchFocusRequest.enabled = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.search.setFocusable(View.FOCUSABLE_AUTO)
            }
            binding.search.requestFocus()
            val inputManager: InputMethodManager = binding.search.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.search, 0)
        }
    }

    /**
     * Does nothing in selection mode or when the file has no database record. The type value
     * "zjsm" opens ScanResultUI with the stored path, and every other type goes to
     * openGeneralResult.
     */
    private fun openDocument(file: FileDocument) {
        if (isSelectionMode()) {
            return
        }
        file.document?.let {
            Logger.d(it.toString())
            if (it.type == "zjsm") {
                ScanResultUI.startWithPath(requireContext(), it.path)
            } else {
                requireContext().openGeneralResult(it)
            }
        }
    }

    /**
     * For files: the first check enters selection mode, every change updates the rename button,
     * and unchecking the last file leaves the mode. Trace: check A and B gives size 2 and rename
     * disabled, unchecking B gives size 1 and rename enabled, and unchecking A gives size 0 and
     * exits. position is only logged.
     */
    override fun onFileChecked(file: FileDocument, checked: Boolean, position: IntArray) {
        hideKeyboard()
        if (file.file.isFile) {
            if (!isSelectionMode()) {
                enterSelectionMode()
            }
            if (checked) {
                selectedItems.add(file)
                binding.docRename.isEnabled = selectedItems.size <= 1
            } else {
                selectedItems.remove(file)
                binding.docRename.isEnabled = selectedItems.size <= 1
                if (selectedItems.size == 0) {
                    exitSelectionMode()
                }
            }
        } else {
            Logger.d("show:${position[0]}:${position[1]}")
            // A checked folder opens the action panel instead of being selected. Its listeners are
            // bound again on each open, so they act on this folder and not on an earlier one.
            post(HideTabBarEvent)
            binding.folderFloatingLayout.isVisible = true
            showView(binding.folderFloatingLayout)
            binding.folderFloatingLayout.setOnClickListener {
                binding.folderFloatingLayout.isVisible = false
                post(ShowTabBarEvent)
            }
            binding.editClose.setOnClickListener {
                binding.folderFloatingLayout.isVisible = false
                post(ShowTabBarEvent)
            }
            val folder = file.file
            binding.folderRename.setOnClickListener {
                onRenameFolderClick(folder, it)
            }
            binding.folderMove.setOnClickListener {
                onMoveFolderClick(folder, it)
            }
            binding.folderDelete.setOnClickListener {
                onDeleteFolderClick(folder, it)
            }
        }
    }

    override fun onFileClick(file: FileDocument) {
        // Directories open only outside selection mode. currentFolder is assigned first because
        // loadFolder rebuilds the path bar from it.
        if (file.file.isDirectory) {
            if (isSelectionMode()) {
                return
            }
            currentFolder = file.file
            loadFolder(file.file)
        } else if (file.file.isFile) {
            openDocument(file)
        }
    }

    private fun isSelectionMode(): Boolean {
        // exitSelectionMode makes the footer INVISIBLE, which isVisible reports as false, so this
        // returns false again after leaving the mode.
        return binding.docFooter.isVisible
    }

    // 进入选择模式
    private fun enterSelectionMode() {
        binding.back.isVisible = true
        binding.selectAll.isVisible = true
        binding.docFooter.isVisible = true
        // While files are being checked, folders in the list adapter are disabled and grid
        // selection is locked.
        folderAdapter.setDisabled(true)
        gridAdapter.setSelectionLocked(true)
        post(HideTabBarEvent)
    }

    // 退出选择模式
    private fun exitSelectionMode() {
        // Clears the fragment's list and every adapter's checks. This runs on every loadFolder
        // call, so each reload also shows the tab bar again.
        selectedItems.clear()
        folderAdapter.clearChecks()
        documentAdapter.deselectAll()
        gridAdapter.clearSelection()
        folderAdapter.setDisabled(false)
        gridAdapter.setSelectionLocked(false)
        binding.back.isVisible = false
        binding.selectAll.isVisible = false
        binding.docFooter.isInvisible = true
        post(ShowTabBarEvent)
    }

    private fun filterList(keyword: String) {
        // A non-empty keyword drops the current selection and leaves selection mode before the
        // adapters filter.
        if (!TextUtils.isEmpty(keyword) && isSelectionMode()) {
            exitSelectionMode()
        }
        folderAdapter.filter(keyword)
        documentAdapter.filter(keyword)
        gridAdapter.filter(keyword)
        // The empty state follows gridAdapter, which holds folders and files together, even while
        // list mode shows concatAdapter.
        setEmptyState(gridAdapter.isEmpty())
    }

    /**
     * Runs in lifecycleScope with a loading indicator. Items without a database record are
     * skipped, and each remaining item gives at most one PDF. Results that are null or empty
     * produce no file, so the share list can be shorter than the selection or empty.
     */
    private fun generatePdf(selectedItems: MutableList<FileDocument>) {
        lifecycleScope.launch {
            showLoading()
            val exportPaths = mutableListOf<String>()
            for (item in selectedItems) {
                if (item.document == null) {
                    continue
                }
                val document = item.document!!
                // For these types the stored images are recognized again with the "GENERAL_TEXT"
                // module. For example, a "zjsm" document with three images has all three
                // recognized and gives one PDF from the returned lines.
                if (document.type == "tp_pdf" || document.type == "zjsm" || document.type == getOcrTable()) {
                    val ocrModule = OcrModuleFactory.creator.createModule(requireContext(), "GENERAL_TEXT")
                    val images = document.imageArrayList()
                    val texts = ocrModule.waitRecognize(images)
                    if (texts != null && texts.isNotEmpty()) {
                        val path = DocumentExporter().createPdfFromTexts(requireContext(), texts)
                        exportPaths.add(path)
                    }
                } else {
                    // Other types load their saved result into a module created for that type and
                    // export its recognizedLines.
                    val ocrModule = OcrModuleFactory.creator.createModule(requireContext(), document.type)
                    ocrModule.setSavedResult(document) {

                    }
                    val texts = ocrModule.recognizedLines
                    if (texts.isNotEmpty()) {
                        val path = DocumentExporter().createPdfFromTexts(requireContext(), texts)
                        exportPaths.add(path)
                    }
                }
            }
            val files = arrayListOf<Uri>()
            for (path in exportPaths) {
                val file = File(path)
                // The authority is the package name plus ".scanner.FILE_PROVIDER". FileProvider
                // needs it to match the provider declared in the manifest, or the call throws.
                val uri = FileProvider.getUriForFile(
                    requireContext(), "${requireContext().packageName}.scanner.FILE_PROVIDER", file
                )
                files.add(uri)
            }
            dismissLoading()
            shareMultipleFiles(
                requireContext(),
                files,
                "application/octet-stream",
            )
        }
    }

    /**
     * Same flow as generatePdf, but it writes Word files with saveListToWordFile. A wider set of
     * types goes through recognizing the images again.
     */
    private fun generateWord(selectedItems: MutableList<FileDocument>) {
        lifecycleScope.launch {
            showLoading()
            val exportPaths = mutableListOf<String>()
            for (item in selectedItems) {
                if (item.document == null) {
                    continue
                }
                val document = item.document!!
                // Any type in tagKeys, or one of the listed type values, is recognized again from
                // its images with "GENERAL_TEXT". All other types reuse their saved result.
                if ((tagKeys.contains(document.type) || document.type == "zjsm"
                        || document.type == getOcrTable() || document.type == "tp_pdf"
                            || document.type == "wz" || document.type == "pdf"
                            || document.type == getDocConvert2())
                ) {
                    val ocrModule = OcrModuleFactory.creator.createModule(requireContext(), "GENERAL_TEXT")
                    val images = document.imageArrayList()
                    val texts = ocrModule.waitRecognize(images)
                    if (texts != null && texts.isNotEmpty()) {
                        val path = DocumentExporter().saveListToWordFile(requireContext(), texts)
                        exportPaths.add(path)
                    }
                } else {
                    val ocrModule = OcrModuleFactory.creator.createModule(requireContext(), document.type)
                    ocrModule.setSavedResult(document) {

                    }
                    val wordList = ocrModule.recognizedLines
                    if (wordList.isNotEmpty()) {
                        val path = DocumentExporter().saveListToWordFile(requireContext(), wordList)
                        exportPaths.add(path)
                    }
                }
            }
            val files = arrayListOf<Uri>()
            for (path in exportPaths) {
                val file = File(path)
                val uri = FileProvider.getUriForFile(
                    requireContext(), "${requireContext().packageName}.scanner.FILE_PROVIDER", file
                )
                files.add(uri)
            }
            dismissLoading()
            shareMultipleFiles(
                requireContext(),
                files,
                "application/octet-stream",
            )
        }
    }

    private fun dismissLoading() {
        // The loading indicator is shown or hidden only when the host context is a BaseActivity.
        // Otherwise these calls do nothing.
        if (requireContext() is BaseActivity) {
            (requireContext() as BaseActivity).hideLoading()
        }
    }

    private fun showLoading(tips: String = "") {
        if (requireContext() is BaseActivity) {
            (requireContext() as BaseActivity).showLoading(tips)
        }
    }

    private fun isAtRootFolder(): Boolean {
        // Compares path strings. Every currentFolder is reached from rootFolder's File, so the
        // paths share one spelling.
        return TextUtils.equals(rootFolder.path, currentFolder.path)
    }

    private fun navigateUp() {
        // Called only when not at the root, so currentFolder is below rootFolder and its parent is
        // still inside the tree.
        currentFolder = currentFolder.parentFile as File
        loadFolder(currentFolder)
    }

    private fun loadFolder(folder: File) {
        // Loading always leaves selection mode and rebuilds the path bar from currentFolder before
        // the lists are refilled.
        exitSelectionMode()
        updatePathBar()
        documents.clear()
        val files = folder.listFiles()!!
        val curFiles = mutableListOf<FileDocument>()
        val curDir = mutableListOf<FileDocument>()
        for (file in files) {
            if (file.isDirectory) {
                curDir.add(FileDocument(file))
                folders.add(file)
            } else if (file.isFile) {
                // Files are matched to records by their path string. A file with no record is left
                // out of documents and out of every adapter, while directories are always listed.
                val document = AppDatabase.instanceLazy.documentDao.get(file.path)
                document?.let {
                    val fileDoc = FileDocument(file, document)
                    curFiles.add(fileDoc)
                    documents.add(fileDoc)
                }
            }
        }
        // The empty state here counts everything loaded, before any search keyword is applied.
        setEmptyState(curFiles.size + curDir.size == 0)
        // The same curDir and curFiles objects feed the list adapters and the grid adapter, so
        // checks and sorting work on shared entries.
        folderAdapter.setData(curDir, sortComparator)
        documentAdapter.setData(curFiles, sortComparator)
        gridAdapter.setItems(curDir, curFiles, sortComparator)
    }

    /**
     * Builds one chip per level from rootFolder down to currentFolder. Trace with root /docs and
     * current /docs/a/b: list becomes [b, a, docs], and the chips are added in the order
     * all_document, a, b.
     */
    private fun updatePathBar() {
        if (!isAtRootFolder()) {
            binding.pathLayout.isVisible = true
            binding.pathContainer.removeAllViews()
            val list = mutableListOf<File>()
            var cur = currentFolder
            // Climbs parent by parent until the path equals rootFolder's, which requires
            // currentFolder to lie inside rootFolder.
            while (!TextUtils.equals(rootFolder.path, cur.path)) {
                list.add(cur)
                cur = cur.parentFile as File
            }
            list.add(rootFolder)
            for (i in list.size - 1 downTo 0) {
                // This local binding shadows the fragment's binding, which is why the chip is
                // added through this.binding.
                val binding = RootDirBinding.inflate(LayoutInflater.from(requireContext()), null, false)
                // The innermost chip gets the back arrow and a selected title. Its arrow loads the
                // parent of currentFolder, for example a when viewing /docs/a/b.
                if (i == 0) {
                    binding.arrow.setImageResource(R.drawable.ic_doc_path_back)
                    binding.title.isSelected = true
                    binding.arrow.setOnClickListener {
                        if (isSelectionMode()) {
                            return@setOnClickListener
                        }
                        currentFolder = list[i].parentFile
                        loadFolder(currentFolder)
                    }
                } else {
                    binding.title.isSelected = false
                    binding.arrow.setImageResource(R.drawable.ic_arrow_right)
                    binding.arrow.setOnClickListener {
                        // 點擊箭頭不處理
                    }
                }
                if (i == (list.size - 1)) {
                    binding.title.text = getString(R.string.all_document)
                } else {
                    binding.title.text = list[i].name
                }
                this.binding.pathContainer.addView(binding.root)
                // Tapping any chip loads that level. Like the arrow, it is ignored while files are
                // selected.
                binding.root.setOnClickListener {
                    if (isSelectionMode()) {
                        return@setOnClickListener
                    }
                    currentFolder = list[i]
                    loadFolder(currentFolder)
                }
            }
        } else {
            binding.pathLayout.isVisible = false
        }
    }

    /**
     * The new folder goes inside currentFolder. If a directory with that name already exists,
     * onConfirm returns false and nothing is created. Otherwise the folder is made and the view
     * reloads.
     */
    private fun showCreateFolderDialog() {
        InputDialog(requireContext()).apply {
            setDialogTitle(getString(R.string.create_folder))
            setListener(object : InputDialog.InputListener {
                override fun onConfirm(fileName: String): Boolean {
                    val newFolder = File(currentFolder.path + "/" + fileName)
                    if (newFolder.exists() && newFolder.isDirectory) {
                        return false
                    }
                    newFolder.mkdirs()
                    loadFolder(currentFolder)
                    return true
                }

            })
        }.showWithText("")
    }

    private fun onViewModeClick(view: View) {
        hideKeyboard()
        gridMode = !gridMode
        if (gridMode) {
            showGridLayout()
        } else {
            showListLayout()
        }
    }

    private fun showGridLayout() {
        binding.style.setImageResource(R.drawable.ic_linear_style)
        binding.recyclerView.layoutManager = gridLayoutManager
        // The decoration is inserted at index 0. showListLayout removes the same instance, so
        // switching modes repeatedly does not stack the spacing.
        binding.recyclerView.addItemDecoration(itemDecoration, 0)
        binding.recyclerView.adapter = gridAdapter
    }

    private fun showListLayout() {
        binding.style.setImageResource(R.drawable.ic_grid_style)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.removeItemDecoration(itemDecoration)
        binding.recyclerView.adapter = concatAdapter
    }

    /**
     * The first load always shows rootFolder, whatever the saved view state. The scroll listener
     * hides the keyboard on any scroll state change.
     */
    private fun setupViews() {
        updateItemCount()
        loadFolder(rootFolder)
        if (gridMode) {
            showGridLayout()
        } else {
            showListLayout()
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                hideKeyboard()
            }
        })
        binding.style.setOnClickListener {
            onViewModeClick(it)
        }
    }

    private fun updateItemCount() {
        // Counts recorded files in the whole tree from rootFolder, not just the folder being
        // viewed.
        val imageCount = DocumentFileUtils.countRecordedFiles(rootFolder)
        binding.docAmount.text = imageCount.toString()
    }

    private fun setEmptyState(isEmpty: Boolean) {
        // GONE, not INVISIBLE, so the empty view takes no space while items are shown.
        binding.empty.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
    }

    inner class RenameFileChecker(private val name: String, private val item: FileDocument) :
        InputDialog.InputListener {
        /**
         * An empty name or an unchanged name returns true without renaming. A successful rename
         * posts DocumentsChangedEvent, which triggers the reload, and a failed rename returns
         * false.
         */
        override fun onConfirm(fileName: String): Boolean {
            if (!TextUtils.isEmpty(fileName)) {
                if (!TextUtils.equals(fileName, name)) {
                    if (item.rename(fileName)) {
                        post(DocumentsChangedEvent)
                        return true
                    }
                    return false
                }
                return true
            }
            return true
        }
    }

    inner class DeleteSelectedClick(private val fragment: DocumentFragment) : View.OnClickListener {
        /**
         * Deletes every selected item, then recounts and reloads directly without posting an
         * event. The reload leaves selection mode, which clears selectedItems.
         */
        override fun onClick(view: View) {
            fragment.selectedItems.forEach { item ->
                item.delete()
            }
            fragment.updateItemCount()
            fragment.loadFolder(fragment.currentFolder)
        }
    }

    inner class ExportActions : DocumentActionDialog.Listener {
        override fun onPdfExport() {
            generatePdf(selectedItems)
        }

        override fun onWordExport() {
            generateWord(selectedItems)
        }

        override fun onImageShare() {
            val paths: MutableList<String> = mutableListOf()
            selectedItems.forEach { item ->
                item.document?.let {
                    paths.addAll(it.imageArrayList())
                }
            }
            val list = arrayListOf<Uri>()
            for (path in paths) {
                val uri = FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.scanner.FILE_PROVIDER", File(path))
                list.add(uri)
            }
            shareMultipleFiles(
                requireContext(),
                list,
                "image/*",
                "图片分享中"
            )
        }
    }

    inner class RenameFolderChecker(private val name: String, private val folder: File) : InputDialog.InputListener {

        /**
         * Same rules as RenameFileChecker, but the rename goes through renameFolder on the
         * directory.
         */
        override fun onConfirm(fileName: String): Boolean {
            if (!TextUtils.isEmpty(fileName)) {
                if (!TextUtils.equals(fileName, name)) {
                    if (renameFolder(folder, fileName)) {
                        post(DocumentsChangedEvent)
                        return true
                    }
                    return false
                }
                return true
            }
            return true
        }

    }

    inner class DeleteFolderClick(private val folder: File) : View.OnClickListener {
        override fun onClick(view: View) {
            // The observer on DocumentsChangedEvent does the reload after the delete.
            deleteRecursively(folder)
            post(DocumentsChangedEvent)
        }

    }

    private fun selectSortOption(selected: TextView) {
        // Exactly one of the four options ends up selected, matched by view id.
        val allOptions = listOf(
            binding.sortTimeAsc,
            binding.sortTimeDesc,
            binding.sortNameAsc,
            binding.sortNameDesc
        )
        allOptions.forEach { it.isSelected = it.id == selected.id }
    }

    private fun setSortComparator(comparator: Comparator<FileDocument>) {
        // Stored so later loadFolder calls keep this order. The adapters re-sort the data they
        // already hold, then the panel closes and the tab bar returns.
        sortComparator = comparator
        folderAdapter.sort(comparator)
        documentAdapter.sort(comparator)
        gridAdapter.sort(comparator)
        binding.sortLayout.isVisible = false
        post(ShowTabBarEvent)
    }

}
