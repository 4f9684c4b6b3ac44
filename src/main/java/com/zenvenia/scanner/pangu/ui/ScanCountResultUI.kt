/*
 * Shows the result of a counting scan for a Document passed in through the intent. The cover image
 * is sized to the screen width, and ScanCountModule is asked to load the saved result. Only once
 * the module fires its result callback are the count, unit and time filled in and the footer
 * actions wired up. Export renders the result view to a PDF and opens it, while share snapshots
 * the same view to a JPEG and sends it. Leaving asks for confirmation only when the document has
 * an empty path; renaming updates both the title view and the module name.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.CountResultBinding
import app.ui.binding2.OcrTextResultFooterBinding
import app.dialog.InputDialog
import app.dialog.MessageDialog
import app.log.LogHelper
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentExporter
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.copyToClipboard
import com.tools.app.common.getScreenWidth
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.common.openFile
import com.tools.app.common.openMainScreen
import com.tools.app.common.recordTrialUse
import com.tools.app.common.sendFile
import com.tools.app.db.Document
import com.tools.app.factory.ScanCountModule
import com.tools.app.utils.Logger
import com.tools.app.utils.TimeFormatter
import java.io.File

class ScanCountResultUI : BaseActivity() {
    private val binding: CountResultBinding by lazy {
        CountResultBinding.inflate(
            layoutInflater
        )
    }
    private val mFootBinding: OcrTextResultFooterBinding by lazy {
        OcrTextResultFooterBinding.inflate(
            layoutInflater
        )
    }

    private lateinit var mModule: ScanCountModule
    private var document: Document? = null

    override fun onBackPressed() {
        confirmExit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The key must match the one Launcher.start writes.
        document = intent.getSerializableExtra("recognized_doc") as Document
        // This handler only applies until the end of onCreate, where it is replaced by one that
        // calls confirmExit.
        binding.back.setOnClickListener { finish() }
        if (document == null) {
            finish()
            return
        }
        Logger.log("recognize:" + document!!.type)
        if (document!!.type.isNotEmpty()) {
            LogHelper.setType(document!!.type)
            // A trial use is recorded only when the type passes isTrialTagAllowed and the
            // document's path is empty.
            if (isTrialTagAllowed(document!!.type) && TextUtils.isEmpty(document!!.path)) {
                recordTrialUse(document!!.type)
            }
        }
        // The module must be created before showDocument runs, because showDocument and every
        // footer handler read mModule.
        mModule = ScanCountModule(document!!.type, this)
        mModule.name = document!!.title
        binding.editTitle.text = document!!.title
        showDocument()
        binding.back.setOnClickListener { confirmExit() }
    }

    private fun showDocument() {
        val document = this.document ?: return
        val imageSize = DocumentFileUtils.getImageSize(document.cover())
        val layoutParams = binding.image.layoutParams
        layoutParams.width = getScreenWidth(this)
        // The height keeps the cover's aspect ratio; for example, on a 1080-wide screen a
        // 2160x1440 cover gives a ratio of 0.5 and a height of 720.
        val ratio = 1f * layoutParams.width / imageSize.x
        layoutParams.height = (ratio * imageSize.y).toInt()
        binding.image.layoutParams = layoutParams
        binding.image.setImageURI(Uri.parse(document.cover()))
        setupFooterActions()

        // Everything inside resultCallback runs only when the module invokes it, so the count,
        // unit and action buttons stay unset until then.
        mModule.setSavedResult(document) {
            resultCallback = {
                binding.time.text = TimeFormatter.format(document.createTime)
                binding.count.text = mModule.totalCount().toString()
                binding.unit.text = mModule.countUnit

                binding.image.setOnClickListener {
                    // An empty listener still makes the view clickable, so taps on it are consumed
                    // without any effect.
                    doNothing()
                }
                binding.recognitionLayout.setOnClickListener {
                    doNothing()
                }
                binding.bottomLayout.removeAllViews()
                binding.bottomLayout.addView(
                    mFootBinding.root,
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )
                mFootBinding.actionPdf.setOnClickListener {
                    exportResultFile()
                }
                mFootBinding.actionShare.setOnClickListener {
                    shareResultImage()
                }
                mFootBinding.actionExport.setOnClickListener {
                    // The export button toggles the expanded panel, and tapping the panel or its
                    // close button hides it.
                    if (mFootBinding.exportExpand.visibility == View.VISIBLE) {
                        mFootBinding.exportExpand.visibility = View.GONE
                    } else {
                        mFootBinding.exportExpand.visibility = View.VISIBLE
                    }
                }
                mFootBinding.exportExpand.setOnClickListener {
                    mFootBinding.exportExpand.visibility = View.GONE
                }
                mFootBinding.exportClose.setOnClickListener {
                    mFootBinding.exportExpand.visibility = View.GONE
                }
                mFootBinding.actionSave.setOnClickListener {
                    mModule.save()
                }
                binding.share.setOnClickListener {
                    mModule.save()
                }
            }

        }
    }

    private fun doNothing() {}

    private fun exportResultFile() {
        // The PDF path is created with an empty string argument, then the result view is drawn
        // into that file before it is opened.
        val pdfPath = DocumentFileUtils.createPdfPath(this, "")
        val exporter = DocumentExporter()
        exporter.saveViewAsPdf(binding.resultContent, pdfPath, false)
        openFile(this, File(pdfPath))

    }

    private fun shareResultImage() {
        // The drawing cache is switched on only for this snapshot and switched off afterwards,
        // whether or not a bitmap was produced.
        if (!binding.resultContent.isDrawingCacheEnabled) {
            binding.resultContent.isDrawingCacheEnabled = true
        }
        binding.resultContent.buildDrawingCache()
        val bitmap = binding.resultContent.getDrawingCache()
        // Nothing is written or sent when the cache yields no bitmap.
        if (bitmap != null) {
            val path = DocumentFileUtils.createImageTransPath(this) + ".jpg"
            val image = DocumentFileUtils.saveBitmapAsJpeg(this, bitmap, path)
            sendFile(this, File(image), "image/*")
        }
        binding.resultContent.isDrawingCacheEnabled = false
    }

    private fun confirmExit() {
        // An empty path shows a dialog, where confirming opens the main screen with "OCR" and
        // finishes; with a non-empty path, the keyboard is hidden and the screen closes at once.
        if (TextUtils.isEmpty(document!!.path)) {
            val messageDialog = MessageDialog(this)
            messageDialog.setContent(getString(R.string.recognition_result_exit_tips))
            messageDialog.setRightButton(getString(R.string.common_confirm)) { _: View? ->
                openMainScreen("OCR")
                finish()
            }
            messageDialog.setLeftButton(getString(R.string.common_cancel))
            messageDialog.show()
        } else {
            hideKeyboard()
            finish()
        }
    }

    private fun hideKeyboard() {
        val inputMgr =
            binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMgr.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    private fun setupFooterActions() {
        // Only the share and copy actions apply to count results, so translate and word are
        // hidden.
        mFootBinding.actionTranslate.visibility = View.GONE
        mFootBinding.actionWord.visibility = View.GONE
        mFootBinding.actionShare.visibility = View.VISIBLE
        mFootBinding.actionCopy.setOnClickListener { copyToClipboard(this, mModule.joinLines()) }

        // Tapping the title behaves the same as tapping the edit button.
        binding.editTitle.setOnClickListener {
            binding.edit.performClick()
        }
        binding.edit.setOnClickListener {
            val inputDialog = InputDialog(this)
            val title = getString(R.string.doc_action_rename)
            inputDialog.setDialogTitle(title)
            inputDialog.setListener(RenameCallback(this))
            inputDialog.showWithText(binding.editTitle.text.toString())
        }
    }

    /**
     * As a nested class it can reach the activity's private binding and mModule. Input is trimmed,
     * so "  Report " becomes "Report", and input that is blank after trimming changes nothing.
     * Because it always returns true, the name is never rejected.
     */
    private class RenameCallback(private val activity: ScanCountResultUI) : InputDialog.InputListener {
        override fun onConfirm(fileName: String): Boolean {
            if (!TextUtils.isEmpty(fileName.trim())) {
                activity.binding.editTitle.text = fileName.trim()
                activity.mModule.name = fileName.trim()
            }
            return true
        }
    }

    /**
     * Launcher stores the Document under the same key that onCreate reads, as a Serializable
     * extra.
     */
    companion object Launcher {
        fun start(context: Context, doc: Document) {
            val intent = Intent(context, ScanCountResultUI::class.java)
            intent.putExtra("recognized_doc", doc)
            context.startActivity(intent)
        }
    }
}
