/*
 * An activity that shows a document's images as a list, with its watermark text passed to the
 * adapter, and lets the user rename it, change the watermark, export the list as a single-page
 * PDF, start recognition on the images, or save it. onCreate reads the document from the "doc"
 * extra and fills imagePaths, the title field and the watermark held in mModule.outputText. Saving
 * takes one of two paths, chosen by whether the document already has a path. A new document has
 * its image files moved into documents storage and a database row inserted; an existing one has
 * its file renamed after a confirm dialog. Both paths post DocumentsChangedEvent and open
 * SavedResultUI.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ActivityImageToPdfResultBinding
import app.dialog.InputDialog
import app.dialog.MessageDialog
import app.ocr.model.FileDocument
import report.EventReporter
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.common.openCaptureResult
import com.tools.app.common.openMainScreen
import com.tools.app.common.recordTrialUse
import com.tools.app.common.sendFile
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.factory.PdfTranslateModule
import com.tools.app.flowbus.post
import com.tools.app.ui.adapter.ImagePairAdapter
import com.tools.app.utils.Logger
import java.io.File
import java.io.FileOutputStream
import org.json.JSONArray

class ImageToPdfResultUI: BaseActivity() {

    /**
     * Null until onCreate reads the document; after a first save it holds the moved file paths
     * instead of the incoming ones.
     */
    private var imagePaths: ArrayList<String>?= null
    /**
     * Whether its path is blank decides whether saving inserts a new record or overwrites, and
     * whether leaving asks for confirmation.
     */
    private var document: Document? = null
    private val binding by lazy { ActivityImageToPdfResultBinding.inflate(layoutInflater) }
    /**
     * Used as the reported event name, as the module's key and as the type stamped on every saved
     * document.
     */
    private val docType = "tp_pdf"
    val adapter = ImagePairAdapter()
    /**
     * Assigned in onCreate, before any dialog or save can read outputText.
     */
    private lateinit var mModule: PdfTranslateModule

    private fun setupList() {
        adapter.setImages(imagePaths)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Does nothing when there are no images; otherwise every path goes to openCaptureResult
     * together.
     */
    private fun recognizeImages() {
        if ((imagePaths?.size ?: 0) > 0) {
            openCaptureResult(imagePaths!!, "bgwd", true)
        }
    }

    /**
     * A blank or whitespace-only name leaves the title unchanged; any other name is stored
     * trimmed.
     */
    private fun showRenameDialog(view: View) {
        val dialog = InputDialog(this)
        dialog.setDialogTitle(getString(R.string.doc_action_rename))
        dialog.setListener(object : InputDialog.InputListener {
            override fun onConfirm(fileName: String): Boolean {
                if (!TextUtils.isEmpty(fileName.trim())) {
                    binding.editTitle.setText(fileName.trim())
                }
                return true
            }
        })
        dialog.showWithText(binding.editTitle.text.toString())
    }

    /**
     * Any text, even empty, becomes the watermark: the module keeps it for saving and the adapter
     * gets it for display. The dialog opens with the current text.
     */
    private fun showWatermarkDialog(view: View) {
        val dialog = InputDialog(this)
        dialog.setDialogTitle(getString(R.string.add_watermark))
        dialog.setListener(object : InputDialog.InputListener {
            override fun onConfirm(fileName: String): Boolean {
                mModule.outputText = fileName
                adapter.setWaterMark(fileName)
                return true
            }
        })
        dialog.showWithText(mModule.outputText)
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * The PDF is named from the current title and is handed to sendFile once it is written.
     */
    private fun exportPdf(view: View) {
        val filePath = DocumentFileUtils.createPdfPath(this, binding.editTitle.text.toString())
        val pdfDocument = PdfDocument()
        // One tall page holds every item at 2100 units wide and 2970 per item, so 3 images give a
        // 2100 x 8910 page; an empty list still gives one 2100 x 2970 page.
        val pageInfo = PdfDocument.PageInfo.Builder(2100, 2970 * maxOf(adapter.itemCount, 1), 1).create()
        val page = pdfDocument.startPage(pageInfo)
        page.canvas.save()
        // Lay the list out at its natural size so every item is drawn onto the single page
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        binding.recyclerView.layout(0, 0, binding.recyclerView.measuredWidth, binding.recyclerView.measuredHeight)
        if (binding.recyclerView.measuredWidth > 0) {
            // Scales the list to the page width: a list 1050 pixels wide gives a factor of 2.0. A
            // zero width skips scaling, so there is no division by zero.
            val scaleFactor = 2100 / binding.recyclerView.measuredWidth.toFloat()
            page.canvas.scale(scaleFactor, scaleFactor)
        }
        binding.recyclerView.draw(page.canvas)
        // Restoring here pairs with the save above, so the scale does not outlive this drawing.
        page.canvas.restore()
        // The list goes back to its place on the screen at the next layout pass.
        binding.recyclerView.requestLayout()
        pdfDocument.finishPage(page)
        val pdf = File(filePath)
        if (!pdf.exists()) {
            pdf.createNewFile()
        }
        // Writing through a new stream replaces whatever an existing file held.
        FileOutputStream(pdf).use { pdfDocument.writeTo(it) }
        pdfDocument.close()
        sendFile(this, File(filePath))
    }
    
    private fun onOcrClicked(view: View) {
        recognizeImages()
    }
    
    private fun onSaveClicked(view: View) {
        saveDocument()
    }
    
    private fun onBackClicked(view: View) {
        confirmExit()
    }
    
    override fun getStatusBarColor(): Int {
        return R.color.home_page_bg_color
    }
    
    override fun onBackPressed() {
        confirmExit()
    }
    
    private fun hasPath(): Boolean {
        // True only when a document is loaded and its path has a non-whitespace character.
        return !document?.path.isNullOrBlank()
    }
    
    private fun confirmExit() {
        // An unsaved document asks before leaving. Confirming opens the main screen and cancelling
        // stays here; a saved document just closes. Both the back button and system back come
        // here.
        if (TextUtils.isEmpty(document!!.path)) {
            MessageDialog(this).apply {
                setContent(this@ImageToPdfResultUI.getString(R.string.recognition_result_exit_tips))
                setRightButton(this@ImageToPdfResultUI.getString(R.string.common_confirm)) { onExitConfirmed(it) }
                setLeftButton(this@ImageToPdfResultUI.getString(R.string.common_cancel))
                show()
            }
        } else {
            finish()
        }
    }
    
    private fun onExitConfirmed(view: View) {
        openMainScreen(this, "OCR")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EventReporter.report(docType)
        // The caller must supply the "doc" extra, as start does.
        document = intent.getSerializableExtra("doc") as Document
        mModule = PdfTranslateModule(docType, this)
        document?.let { doc ->
            if (isTrialTagAllowed(doc.type) && TextUtils.isEmpty(doc.path)) {
                recordTrialUse(doc.type)
            }
            imagePaths = doc.imageArrayList()
            binding.editTitle.setText(doc.title)
            // The saved content is the watermark text.
            mModule.outputText = doc.content
            adapter.setWaterMark(doc.content)
            setupList()
        }
        // The button is hidden, though its click handler is still wired below.
        binding.editButton.visibility = View.GONE
        binding.editTitle.setOnClickListener { showRenameDialog(it) }
        binding.watermarkButton.setOnClickListener { showWatermarkDialog(it) }
        binding.editButton.setOnClickListener { onCloseClicked(it) }
        binding.pdfButton.setOnClickListener { exportPdf(it) }
        binding.ocrButton.setOnClickListener { onOcrClicked(it) }
        // The share button saves the document; export and sending go through the PDF button.
        binding.shareButton.setOnClickListener { onSaveClicked(it) }
        binding.backButton.setOnClickListener { onBackClicked(it) }
    }

    fun saveDocument() {
        if (this.hasPath()) {
            MessageDialog(this).apply {
                setDialogTitle(this@ImageToPdfResultUI.getString(R.string.common_tips))
                setContent(this@ImageToPdfResultUI.getString(R.string.override_tips))
                // Confirm sits on the left button here, while confirmExit puts it on the right.
                setLeftButton(this@ImageToPdfResultUI.getString(R.string.common_confirm)) { onOverwriteConfirmed(it) }
                setRightButton(this@ImageToPdfResultUI.getString(R.string.common_cancel))
                show()
            }
        } else {
            // Without images nothing is saved.
            val paths = imagePaths ?: return
            val entity = Document()
            var size = 0L
            val newPaths = JSONArray()
            // Each image is moved into the documents data folder, and size sums the files at their
            // new places: images of 100 and 250 bytes give 350.
            for (path in paths) {
                val srcFile = File(path)
                val dstPath = DocumentFileUtils.createDocumentsDataFilePath(this, srcFile.name)
                srcFile.renameTo(File(dstPath))
                newPaths.put(dstPath)
                size += DocumentFileUtils.getFileSize(File(dstPath))
            }
            // The new paths are stored as a JSON array string, which imageArrayList reads back
            // below.
            entity.imgPath = newPaths.toString()
            entity.path = DocumentFileUtils.createDocumentsFilePath(this, binding.editTitle.text.toString())
            // The title is taken from the generated path's file name, not straight from the edit
            // field.
            entity.title = File(entity.path!!).name
            entity.type = docType
            entity.content = mModule.outputText
            entity.size = size
            AppDatabase.instanceLazy.documentDao.insert(entity)
            Logger.log(entity.toString())
            // Posting DocumentsChangedEvent lets other screens learn that the document list changed.
            post(DocumentsChangedEvent)
            // From now on this screen shows the saved document: saving again overwrites it.
            document = entity
            imagePaths = entity.imageArrayList()
            SavedResultUI.start(this, entity)
        }
    }

    companion object {
        
        /**
         * Passes the document as the "doc" extra that onCreate reads.
         */
        fun start(context: Context, doc: Document) {
            val intent = Intent(context, ImageToPdfResultUI::class.java).apply {
                putExtra("doc", doc)
            }
            context.startActivity(intent)
        }
    }

    private fun onOverwriteConfirmed(view: View) {
        // Stamps the type and current watermark on the loaded document. It then renames its file
        // to a unique path built from the current title. Only a successful rename posts the change
        // event and opens SavedResultUI.
        document?.let {
            it.type = docType
            it.content = mModule.outputText
            val fileDocument = FileDocument(File(it.path!!), it)
            val newPath = DocumentFileUtils.buildUniquePath(it.path!!, binding.editTitle.text.toString())
            if (fileDocument.rename(File(newPath).name)) {
                Logger.log("$newPath update")
                post(DocumentsChangedEvent)
                SavedResultUI.start(this, it)
            }
        }
    }
}
