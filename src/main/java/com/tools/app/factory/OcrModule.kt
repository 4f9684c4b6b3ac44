/*
 * Base for OCR result screens: subclasses supply the request, the views, the recognized lines and
 * the content, and the base class runs recognition, reports results and handles saving and export.
 * Images enter through startRecognitionWith, or through loadDocument for a stored Document, and
 * request then runs on the IO dispatcher. A successful run wires the footer actions through
 * bindListener before RecognizeListener.onRecognizeFinished fires. Results reach callers through a
 * RecognizeListener, lambdas in OcrCallbacks wrapped by ListenerForwarder, or the suspending
 * waitRecognize. exportBinding must be set before recognition finishes, because bindListener reads
 * it at that moment.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dialog.MessageDialog
import app.ocr.model.FileDocument
import app.ui.binding2.OcrTextResultFooterBinding
import app.ui.binding2.OcrTextResultHeaderBinding
import com.zenvenia.scanner.pangu.ui.SavedResultUI
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentExporter
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.common.newDocumentName
import com.tools.app.common.openTranslateUi
import com.tools.app.common.shareText
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.flowbus.post
import com.tools.app.utils.log
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.apache.commons.collections4.map.LinkedMap
import org.json.JSONArray

abstract class OcrModule(private val mTag: String, protected val context: Context) {

    /**
     * Written as Document.type by both save and buildDocument.
     */
    private val type: String
        get() = mTag

    var title = ""
    var extra = ""

    /**
     * Set only by loadDocument; while it is null, both branches of save do nothing.
     */
    var document: Document? = null
        private set

    var listener: RecognizeListener? = null
        private set

    /**
     * Paths of the images being recognized; the first save replaces them with the document's image
     * list before moving those files.
     */
    var imagePaths: ArrayList<String>? = null
        protected set

    private var binding: OcrTextResultHeaderBinding? = null
    fun setBinding(b: OcrTextResultHeaderBinding?) { binding = b }

    var exportBinding: OcrTextResultFooterBinding? = null
        /**
         * The JVM name is renamed because the generated setter would otherwise clash with the
         * explicit setExportBinding method of the same signature.
         */
        @JvmName("putExportBinding") set
    fun setExportBinding(b: OcrTextResultFooterBinding?) { exportBinding = b }
    val mUri get() = imagePaths
    val mDocument get() = document
    val hasDocument get() = document != null
    val contextActivity get() = context

    val context2: Context get() = context

    // --- Abstract members ---
    abstract val contentView: View
    abstract val footerView: View
    abstract val headerView: View

    abstract suspend fun request(): Boolean
    abstract fun prepareViews()
    abstract fun exportPdf()

    open val defaultTitle: String = ""

    abstract val recognizedLines: List<String>
    abstract val content: String

    fun setRecognizeListener(l: RecognizeListener) {
        listener = l
    }

    fun hasDocument() = document != null

    open fun canSave(): Boolean {
        return false
    }

    /**
     * A null document, a null path or an empty path all count as unsaved.
     */
    fun isSaved(): Boolean {
        return !document?.path.isNullOrEmpty()
    }

    open fun recognize() {
        // Runs request as a coroutine. If it throws, the listener hears of a failed recognition.
        this::request.startCoroutine(object : Continuation<Boolean> {
            override val context: CoroutineContext
                get() = Dispatchers.IO

            // Invoked when request completes, on an IO dispatcher thread rather than the main
            // thread; bindListener sets its click listeners inside a Main-dispatcher launch.
            override fun resumeWith(result: Result<Boolean>) {
                if (result.isSuccess) {
                    // A successful but null result is treated as false.
                    val res = result.getOrNull() ?: false
                    if (res) {
                        // Footer actions are wired only on success, and before the listener hears
                        // of it, so the handlers exist once the result is shown.
                        bindListener()
                    }
                    listener?.onRecognizeFinished(res)
                } else {
                    listener?.onRecognizeFinished(false)
                }
            }
        })
    }

    fun startRecognitionWith(image: ArrayList<String>) {
        this.imagePaths = image
        recognize()
    }

    fun save(jump: Boolean = true) {
        // Already saved: nothing changes unless the user confirms overwriting in the dialog.
        if (isSaved()) {
            var dialog = MessageDialog(context)
            dialog.setDialogTitle(context.getString(R.string.common_tips))
            dialog.setContent(context.getString(R.string.override_tips))
            dialog.setRightButton(context.getString(R.string.common_confirm)) {
                document?.run {
                    // The content is refreshed first, then the stored file is renamed to a unique
                    // path derived from its current path and the module name.
                    this.content = this@OcrModule.content
                    val fileDocument = FileDocument(File(path), this)
                    val newPath = DocumentFileUtils.buildUniquePath(path, this@OcrModule.name)
                    val newName = File(newPath).name
                    // If the rename fails, no event is posted and no result screen opens.
                    if (fileDocument.rename(newName)) {
                        log("$newPath update")
                        post(DocumentsChangedEvent)
                        if (jump) {
                            SavedResultUI.start(context, this)
                        }
                    }
                }
            }
            dialog.setLeftButton(context.getString(R.string.common_cancel))
            dialog.show()
        } else {
            document?.run {
                imagePaths = imageArrayList()
                var pathArray = JSONArray()
                var size = 0L
                // Each image is moved into the documents data directory under its own file name,
                // and its size is read at the new path; for example, images of 100 and 250 bytes
                // give a size of 350.
                for (i in 0 until imagePaths!!.size) {
                    val originPath = imagePaths!![i]
                    val file = File(originPath)

                    val fileName = file.name
                    val path = DocumentFileUtils.createDocumentsDataFilePath(context, fileName)

                    file.renameTo(File(path))
                    pathArray.put(path)
                    size += DocumentFileUtils.getFileSize(File(path))
                }
                // Stored as a JSON array string of the moved paths.
                imgPath = pathArray.toString()
                path = DocumentFileUtils.createDocumentsFilePath(context, this@OcrModule.name)
                title = File(path).name
                type = this@OcrModule.type
                content = this@OcrModule.content
                this.size = size
                AppDatabase.instanceLazy.documentDao.insert(this)
                log(toString())
                post(DocumentsChangedEvent)

                if (jump) {
                    SavedResultUI.start(context, this)
                }
            }
        }
    }

    /**
     * Base name for the saved, Word and PDF file paths.
     */
    var name = ""

    /**
     * Returns null when there are no image paths; otherwise returns a fresh Document titled by the
     * current time, with size 0 and no path, which isSaved treats as unsaved; it is not stored
     * here.
     */
    fun buildDocument(): Document? {
        return imagePaths?.run {
            val array = JSONArray()
            for (i in 0 until this.size) {
                array.put(this[i])
            }
            Document().apply {
                imgPath = array.toString()
                title = newDocumentName(System.currentTimeMillis())
                type = this@OcrModule.type
                content = this@OcrModule.content
                size = 0
                createTime = System.currentTimeMillis()
                log(this.toString())
            }
        }

    }

    // Simulates a click on the toggle image button
    fun triggerToggle() {
        binding?.toggleImage?.performClick()
    }

    interface RecognizeListener {
        fun onShowChanged(show: Boolean)
        fun onRecognizeFinished(success: Boolean)
        fun onExportFile(file: File)
        fun onSaveFile(file: File)
        fun onProgress(current: Int, total: Int, percent: Float)
    }

    fun inflateFooterBinding() = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)

    /**
     * Every header inflated here flips the same module-level imageShown flag.
     */
    fun inflateBinding(): OcrTextResultHeaderBinding {
        val binding = OcrTextResultHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        binding.toggleImage.setOnClickListener { toggleImageMode(this, binding, it) }
        return binding
    }

    /**
     * Starts true, so the first toggle click sets it to false, shows the "show" label with the
     * half-screen icon and reports false to the listener.
     */
    private var imageShown = true

    private fun toggleImageMode(module: OcrModule, binding: OcrTextResultHeaderBinding, view: View) {
        module.imageShown = !module.imageShown
        if (module.imageShown) {
            binding.toggleImage.text = context.getString(R.string.toggle_image_hide)
            binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_fullscreen, 0)
        } else {
            binding.toggleImage.text = context.getString(R.string.toggle_image_show)
            binding.toggleImage.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_halfscreen, 0)
        }
        module.listener?.onShowChanged(module.imageShown)
    }

    /**
     * Each line gets a trailing newline, so ["a", "b"] becomes "a\nb\n"; an empty list gives an
     * empty string.
     */
    open fun joinLines(): String = recognizedLines.joinToString("") { it + "\n" }

    /**
     * Writes the .docx synchronously on the calling thread, then notifies the listener.
     */
    open fun exportText(textList: List<String>) {
        val filePath = DocumentFileUtils.createDocumentPath(context, name)
        val exporter = DocumentExporter()
        exporter.writeTextListToDocx(filePath, textList)
        notifyFileExported(File(filePath))
    }

    fun notifyFileExported(file: File) {
        listener?.onSaveFile(file)
    }

    fun notifyFileSaved(file: File) {
        // Hides the loading indicator that the PDF action shows before calling exportPdf.
        if (context is BaseActivity) {
            context.hideLoading()
        }
        // The listener is told only when the file was actually written.
        if (file.exists()) {
            listener?.onExportFile(file)
        }
    }

    // Wires the click actions of the export footer
    fun bindListener() {
        prepareViews()
        exportBinding?.apply {
            (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                actionCopy.setOnClickListener {
                    shareText(context2, joinLines(), defaultTitle)
                }
                actionTranslate.setOnClickListener {
                    context2.openTranslateUi(joinLines())
                }
                actionWord.setOnClickListener {
                    (context as LifecycleOwner).lifecycleScope.launch {
                        exportText(recognizedLines)
                    }
                }
                actionPdf.setOnClickListener {
                    (context as LifecycleOwner).lifecycleScope.launch {
                        // Loading is shown first; commonGeneratePdf hides it again through
                        // notifyFileSaved.
                        if (context2 is BaseActivity) {
                            (context2 as BaseActivity).showLoading("")
                        }
                        exportPdf()
                    }
                }

                // The export button toggles the panel; a tap on the panel itself or on its close
                // button only hides it.
                actionExport.setOnClickListener {
                    exportExpand.visibility =
                        if (exportExpand.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
                exportExpand.setOnClickListener {
                    exportExpand.visibility = View.GONE
                }
                exportClose.setOnClickListener {
                    exportExpand.visibility = View.GONE
                }
                actionSave.setOnClickListener {
                    save()
                }
            }

        }
    }

    /**
     * Each entry becomes "key<TAB>value" in the map's insertion order; a null map gives an empty
     * list.
     */
    fun entriesToLines(content: LinkedMap<String, String>?): List<String> {
        val list = arrayListOf<String>()
        content?.forEach {
            list.add("${it.key}\t${it.value}")
        }
        return list
    }

    /**
     * Renders the view to a PDF named after name, then hides loading and reports the file if it
     * exists.
     */
    fun commonGeneratePdf(view: View, measure: Boolean = true) {
        val filePath = DocumentFileUtils.createPdfPath(context, name)
        val exporter = DocumentExporter()
        exporter.saveViewAsPdf(view, filePath, measure)
        notifyFileSaved(File(filePath))
    }

    fun setSavedResult(doc: Document, block: OcrCallbacks.() -> Unit) = loadDocument(doc, block)

    /** Recognizes the images and gives their lines, or null when recognition fails. */
    suspend fun waitRecognize(images: ArrayList<String>): List<String>? = suspendCancellableCoroutine {
        // Replaces any current listener with one whose result callback is a WaitRecognizeCallback,
        // which resumes this suspension.
        listener = CallbackAdapter(OcrCallbacks().apply { onResult(WaitRecognizeCallback(it, this@OcrModule)) })
        startRecognitionWith(images)
    }

    /**
     * Shows a stored document without running request: footer actions are wired, and success is
     * reported at once, since document was just set to a non-null value.
     */
    fun loadDocument(doc: Document, block: OcrCallbacks.() -> Unit) {
        this.document = doc
        this.imagePaths = doc.imageArrayList()
        val callbacks = OcrCallbacks().apply(block)
        listener = ListenerForwarder(callbacks)
        bindListener()
        listener?.onRecognizeFinished(document != null)
    }

    /**
     * Lambda holders read by ListenerForwarder; an unset callback is simply skipped. Only
     * resultCallback has a public setter.
     */
    class OcrCallbacks {
        var showCallback: ((Boolean) -> Unit)? = null
            private set
        var resultCallback: ((Boolean) -> Unit)? = null
        var exportCallback: ((File) -> Unit)? = null
            private set
        var progressCallback: ((Int, Int, Float) -> Unit)? = null
            private set
        var saveCallback: ((File) -> Unit)? = null
            private set

        fun onResult(l: (Boolean) -> Unit) {
            resultCallback = l
        }

        fun onExport(l: (File) -> Unit) {
            exportCallback = l
        }

        fun onShow(f: (Boolean) -> Unit) {
            showCallback = f
        }

        fun onProgress(l: (Int, Int, Float) -> Unit) {
            progressCallback = l
        }

        fun onSave(l: (File) -> Unit) {
            saveCallback = l
        }
    }

    /**
     * 回调转发器，内部保存 OcrCallbacks，并包装为 RecognizeListener
     */
    private class ListenerForwarder(
        private val callbacks: OcrCallbacks
    ) : RecognizeListener {
        override fun onShowChanged(show: Boolean) {
            callbacks.showCallback?.invoke(show)
        }

        override fun onRecognizeFinished(success: Boolean) {
            callbacks.resultCallback?.invoke(success)
        }

        override fun onExportFile(file: File) {
            callbacks.exportCallback?.invoke(file)
        }

        override fun onSaveFile(file: File) {
            callbacks.saveCallback?.invoke(file)
        }

        override fun onProgress(current: Int, total: Int, percent: Float) {
            callbacks.progressCallback?.invoke(current, total, percent)
        }
    }

    /**
     * Always null here.
     */
    val pendingTask: ModuleMarker?
        get() = null
}
