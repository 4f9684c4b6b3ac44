/*
 * Shows the handwriting-removal result for a Document passed in the intent, and hands loading,
 * rendering, saving and exporting to an OcrHandwritingRemoveModule. onCreate reads the extras,
 * creates the module, builds the footer and then calls showResult. showResult gives the stored
 * document to the module and switches to the image view on success. The footer switches
 * resultContent between an image view and a text view, and its buttons save the image to the
 * gallery, share the text, save, or build Word/PDF files. Events on the flow bus can also close
 * the screen or trigger a save.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.dialog.MessageDialog
import app.log.LogHelper
import app.ui.binding2.ActivityHandwritingRemoveResultBinding
import app.ui.binding2.OcrTextResultFooterBinding as LayoutOcrTextResultFooterBinding
import app.ui.binding2.TranslateImageResultBinding as LayoutPicTranslateImageResultBinding
import app.ui.binding2.TranslateTextResultBinding as LayoutPicTranslateTextResultBinding
import com.google.gson.Gson
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.SaveResultEvent
import com.tools.app.common.ImageSaver
import com.tools.app.common.PermissionManager
import com.tools.app.common.CloseResultEvent
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.common.openFile
import com.tools.app.common.openMainScreen
import com.tools.app.common.recordTrialUse
import com.tools.app.common.shareText
import com.tools.app.common.showToastRes
import com.tools.app.db.Document
import com.tools.app.factory.OcrHandwritingRemoveModule
import com.tools.app.factory.OcrModuleFactory
import com.tools.app.flowbus.observe
import java.io.File
import kotlinx.coroutines.launch

class HandwritingRemoveResultUI : BaseActivity() {

    private val binding: ActivityHandwritingRemoveResultBinding by lazy {
        ActivityHandwritingRemoveResultBinding.inflate(layoutInflater)
    }

    private val mFootBinding: LayoutOcrTextResultFooterBinding by lazy {
        LayoutOcrTextResultFooterBinding.inflate(layoutInflater)
    }

    /**
     * The image and text result layouts are inflated once and swapped in and out of resultContent,
     * so switching views reuses the same instances.
     */
    private val mImageBinding: LayoutPicTranslateImageResultBinding by lazy {
        LayoutPicTranslateImageResultBinding.inflate(layoutInflater)
    }

    private val mTextBinding: LayoutPicTranslateTextResultBinding by lazy {
        LayoutPicTranslateTextResultBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before setupFooter and showResult; reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var mModule: OcrHandwritingRemoveModule

    private var fromPage = false

    /**
     * Set only in onCreate from the "recognized_doc" extra; other classes can read it but not
     * replace it.
     */
    var document: Document? = null
        private set

    private var imagePaths: ArrayList<String>? = null

    companion object Launcher {
        /**
         * Stores the document under "recognized_doc", the key onCreate reads; no "from_page" extra
         * is added, so fromPage stays false for this launch path.
         */
        fun start(context: Context, doc: Document) {
            context.startActivity(Intent(context, HandwritingRemoveResultUI::class.java).apply {
                putExtra("recognized_doc", doc)
            })
        }
    }

    override fun onBackPressed() {
        return confirmExit()
    }

    /**
     * A null or empty path means the result has not been saved yet, so a dialog asks first;
     * confirming opens the main screen with "OCR" and finishes, and cancel only closes the dialog.
     * A saved document closes right away. Requires document to be non-null.
     */
    fun confirmExit() {
        if (TextUtils.isEmpty(document!!.path)) {
            MessageDialog(this).apply {
                this.setContent(getString(R.string.recognition_result_exit_tips))
                this.setRightButton(getString(R.string.common_confirm)) { _ ->
                    openMainScreen(this@HandwritingRemoveResultUI, "OCR")
                    finish()
                }
                this.setLeftButton(getString(R.string.common_cancel))
            }.show()
        } else {
            finish()
        }
    }

    override fun getStatusBarColor(): Int {
        return R.color.home_page_bg_color
    }

    /**
     * True while the image layout is shown; the convert button flips it before choosing which view
     * to show.
     */
    private var imageMode = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        LogHelper.log("pzfy")
        fromPage = intent.getBooleanExtra("from_page", false)
        document = intent.getSerializableExtra("recognized_doc") as Document
        // The "hwremove" key is expected to return the handwriting-removal module; the cast fails
        // if the factory returns another type.
        mModule = OcrModuleFactory.create(this, "hwremove") as OcrHandwritingRemoveModule
        binding.back.setOnClickListener {
            confirmExit()
        }

        document?.apply {
            // Trial use is counted only when the type allows a trial tag and the document has no
            // path yet, so reopening a saved document does not count again.
            if (isTrialTagAllowed(type) && TextUtils.isEmpty(path)) {
                recordTrialUse(type)
            }

            mModule.name = title
            binding.editTitle.setText(title)
            imagePaths = document?.imageArrayList()
            // The footer is built before the result loads, so its buttons exist even when loading
            // fails.
            setupFooter()
            showResult()

            // A CloseResultEvent closes this screen.
            this@HandwritingRemoveResultUI.observe(CloseResultEvent) {
                finish()
            }
            // A SaveResultEvent saves the result once. It is skipped if the module already
            // reports it as saved.
            this@HandwritingRemoveResultUI.observe(SaveResultEvent) {
                if (!mModule.isSaved()) {
                    mModule.save(false)
                }
            }
        } ?: run {
            finish()
        }
    }

    override fun shouldUseLightStatusBar(): Boolean = false

    override fun isFullScreen(): Boolean = false

    private fun showResult() {
        // The block registers an onResult handler whose flag picks the outcome: false shows an
        // error toast, true attaches and fills the image view.
        mModule.setSavedResult(document!!) {
            onResult {
                if (!it) {
                    showRecognizeError()
                } else {
                    showRecognitionView()
                }
            }
        }
    }

    private fun showRecognitionView() {
        // indexOfChild returns -1 when the image layout is not attached; only then is the
        // container cleared and refilled, so repeat calls don't add it twice, while the module
        // refills the views every time.
        if (this.binding.resultContent.indexOfChild(this.mImageBinding.root) == -1) {
            binding.resultContent.removeAllViews()
            binding.resultContent.addView(
                this.mImageBinding.root,
                ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            )
        }
        mModule.setupRecognitionViews(this.mImageBinding)
    }

    private fun showTextView() {
        if (this.binding.resultContent.indexOfChild(this.mTextBinding.root) == -1) {
            binding.resultContent.removeAllViews()
            binding.resultContent.addView(this.mTextBinding.root, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
        mModule.setupTextViews(this.mTextBinding)
    }

    private fun setupFooter() {
        binding.bottomLayout.removeAllViews()
        binding.bottomLayout.addView(mFootBinding.root, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Translate and toggle start hidden; translate is shown again below with a new purpose as
        // the save-image button.
        mFootBinding.actionTranslate.visibility = View.GONE
        mFootBinding.actionToggle.visibility = View.GONE
        mFootBinding.actionConvert.visibility = View.VISIBLE

        mFootBinding.actionConvert.setOnClickListener {
            // Example: imageMode starts true, so the first tap sets it to false, shows the text
            // view and relabels the button to convert back to image; a second tap restores the
            // image view and the original label.
            imageMode = !imageMode
            if (imageMode) {
                showRecognitionView()
                mFootBinding.actionConvertTxt.apply {
                    this.setText(R.string.result_operation_convert_to_text)
                    this.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_op_show_text,
                        0,
                        0
                    )
                }
            } else {
                showTextView()
                mFootBinding.actionConvertTxt.apply {
                    this.setText(R.string.result_operation_convert_to_image)
                    this.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.ic_op_show_image,
                        0,
                        0
                    )
                }
            }
        }

        // The translate slot now saves the image, with a hard-coded label and the split icon
        // instead of a string resource.
        mFootBinding.actionTranslate.visibility = View.VISIBLE
        mFootBinding.actionTranslateTxt.apply {
            this.text = "保存图片"
            this.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_op_split, 0, 0)
        }
        mFootBinding.actionTranslate.setOnClickListener {
            // Runs only once write permission is granted. It parses the document content as a
            // RemoveResult and copies the file at savedPath to the gallery as "<app
            // name>-HandwritingRemove-<millis>.jpg". It stops silently if the document or
            // savedPath is null, and shows the success toast only when a Uri comes back.
            PermissionManager.ensureWriteStoragePermission(this@HandwritingRemoveResultUI) {
                val doc = document ?: return@ensureWriteStoragePermission
                val removeResult = Gson().fromJson(
                    doc.content,
                    OcrHandwritingRemoveModule.RemoveResult::class.java
                )
                val srcFile = File(removeResult.savedPath ?: return@ensureWriteStoragePermission)
                val savedUri = ImageSaver.saveImage(
                    srcFile,
                    this@HandwritingRemoveResultUI,
                    "${getString(R.string.app_name)}-HandwritingRemove-${System.currentTimeMillis()}.jpg",
                    null
                )
                if (savedUri != null) showToastRes(R.string.save_success)
            }
        }

        // Export toggles the expanded panel; tapping the panel itself or its close button hides
        // it.
        mFootBinding.actionExport.setOnClickListener {
            if (mFootBinding.exportExpand.visibility == View.VISIBLE)
                mFootBinding.exportExpand.visibility = View.GONE
            else mFootBinding.exportExpand.visibility = View.VISIBLE
        }
        mFootBinding.exportExpand.setOnClickListener {
            mFootBinding.exportExpand.visibility = View.GONE
        }
        mFootBinding.exportClose.setOnClickListener {
            mFootBinding.exportExpand.visibility = View.GONE
        }

        mFootBinding.actionCopy.setOnClickListener {
            // The text built by the module from its lines is shared, with the module's default
            // title as the share title.
            val content = this.mModule.joinLines()
            shareText(this@HandwritingRemoveResultUI, content, title = this.mModule.defaultTitle)
        }

        mFootBinding.actionSave.setOnClickListener {
            // Called with its default argument, while the SaveResultEvent handler passes false and
            // first checks isSaved.
            mModule.save()
        }

        mFootBinding.actionWord.setOnClickListener {
            // The loading indicator is hidden only inside the callback, so it stays up until the
            // module reports a generated file path, which is then opened.
            showLoading("")
            lifecycleScope.launch {
                mModule.generateWord(object : OcrHandwritingRemoveModule.ResultCallback {
                    override fun onResult(path: String) {
                        hideLoading()
                        openFile(this@HandwritingRemoveResultUI, File(path))
                    }
                })
            }
        }

        mFootBinding.actionPdf.setOnClickListener {
            // Same flow as the Word export, but the module generates a PDF.
            showLoading("")
            lifecycleScope.launch {
                mModule.generatePdf(object : OcrHandwritingRemoveModule.ResultCallback {
                    override fun onResult(path: String) {
                        hideLoading()
                        openFile(this@HandwritingRemoveResultUI, File(path))
                    }
                })
            }
        }
    }

    /**
     * Reached when the module reports a failed result; only a toast is shown and the footer stays
     * usable.
     */
    private fun showRecognizeError() {
        showToastRes(R.string.recog_error_toast_common)
    }

}
