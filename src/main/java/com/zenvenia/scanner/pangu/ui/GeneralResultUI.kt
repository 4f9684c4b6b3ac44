/*
 * Shows an OCR recognition result for a Document passed in the launching intent. onCreate reads
 * the document, logs its type, records trial use for fresh results, builds an OcrModule for the
 * type through OcrModuleFactory, and then calls showDocument. That method puts the module's
 * header, content and footer views into the layout, fills the image pager, and registers callbacks
 * that let the module slide the panel, swap in an empty view or send files. mModule must be
 * assigned before showDocument runs, because setupViews reads its views. The companion start
 * function sends some document types to other screens and launches this activity only for the
 * remaining types.
 */
package com.zenvenia.scanner.pangu.ui

import app.ui.binding2.EmptyContentBinding
import app.ui.binding2.GeneralResultBinding
import app.dialog.InputDialog
import app.dialog.MessageDialog
import app.log.LogHelper
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.dpToPx
import com.tools.app.common.isImageRecognitionType
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.common.openMainScreen
import com.tools.app.common.openPicTranslateResult
import com.tools.app.common.openScanCountResult
import com.tools.app.common.recordTrialUse
import com.tools.app.common.sendFile
import com.tools.app.db.Document
import com.tools.app.factory.OcrConvertModule
import com.tools.app.factory.OcrModule
import com.tools.app.factory.OcrModuleFactory
import com.tools.app.factory.OcrTableModule
import com.tools.app.factory.isScanCountTag
import com.tools.app.ui.adapter.ImagePagerAdapter
import com.tools.app.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * OCR结果界面
 */
class GeneralResultUI : BaseActivity() {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding: GeneralResultBinding by lazy { GeneralResultBinding.inflate(layoutInflater) }
    private val pagerAdapter = ImagePagerAdapter(this)

    /**
     * Assigned in onCreate before showDocument. Any earlier access throws because the property is
     * still uninitialized.
     */
    private lateinit var mModule: OcrModule
    private var pageCount = 0
    /**
     * Zero-based position from the pager. updateIndicator adds one before displaying it.
     */
    private var currentPage = 0
    /**
     * Read from the "from_page" extra. When true, a confirmed exit only finishes instead of
     * opening the main screen first.
     */
    private var fromPage = false
    /**
     * onCreate finishes early when this is null, so later code dereferences it with !!.
     */
    private var document: Document? = null

    /**
     * Replaces the module's content view with an empty-state layout that fills the area.
     */
    private fun showEmptyContent() {
        binding.resultContent.removeAllViews()
        val emptyBinding = EmptyContentBinding.inflate(layoutInflater)
        binding.resultContent.addView(emptyBinding.root, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    private fun showPanel() {
        hideKeyboard()
        val lp = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
        // Animates the top margin of the recognition layout from 5dp to 292dp over 300 ms.
        // hidePanel runs the same animation in reverse.
        val animator: ValueAnimator = ValueAnimator.ofInt(dpToPx(5), dpToPx(292))
        animator.duration = 300
        animator.addUpdateListener { animation ->
            lp.topMargin = animation.getAnimatedValue() as Int
            // Reassigning layoutParams on each frame makes the view lay out again. Changing lp
            // alone would not move it.
            binding.recognitionLayout.layoutParams = lp
        }
        animator.start()
    }

    /**
     * With pageCount 3 and currentPage 1, the indicator shows "2/3". With one page or none, it is
     * hidden.
     */
    private fun updateIndicator() {
        if (pageCount > 1) {
            binding.imageIndicator.visibility = View.VISIBLE
            binding.imageIndicator.setText((currentPage + 1).toString() + "/" + pageCount)
        } else {
            binding.imageIndicator.visibility = View.GONE
        }
    }

    private fun hidePanel() {
        hideKeyboard()
        val lp = binding.recognitionLayout.layoutParams as ConstraintLayout.LayoutParams
        val animator: ValueAnimator = ValueAnimator.ofInt(dpToPx(292), dpToPx(5))
        animator.duration = 300
        animator.addUpdateListener { animation ->
            lp.topMargin = animation.getAnimatedValue() as Int
            binding.recognitionLayout.layoutParams = lp
        }
        animator.start()
    }

    private fun hideKeyboard() {
        val inputManager = binding.root.getContext()
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Each container is cleared before the module view is added, so a repeated call replaces views
     * instead of stacking them.
     */
    private fun setupViews() {
        binding.resultHeader.removeAllViews()
        binding.resultHeader.addView(
            mModule.headerView,
            ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )

        binding.resultContent.removeAllViews()
        binding.resultContent.addView(
            mModule.contentView,
            ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )

        binding.bottomLayout.removeAllViews()
        binding.bottomLayout.addView(
            mModule.footerView,
            ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )

        // A tap on the title is forwarded to the edit button, so both open the same rename dialog.
        binding.editTitle.setOnClickListener { v -> triggerRename(v) }
        binding.edit.setOnClickListener { v -> onRenameClick(v) }
        binding.share.setOnClickListener { v -> onShareClick(v) }
    }

    private fun triggerRename(v: View?) {
        binding.edit.performClick()
    }

    private fun onRenameClick(view: View?) {
        val renameDialog = InputDialog(this)
        renameDialog.setDialogTitle(getString(R.string.doc_action_rename))
        renameDialog.setListener(RenameListener())
        // The dialog starts with the current title. RenameListener applies the confirmed text.
        renameDialog.showWithText(binding.editTitle.text.toString())
    }

    private fun onShareClick(v: View?) {
        // Sharing reuses the module's export save action. If exportBinding or actionSave is null,
        // the safe calls make this do nothing.
        mModule.exportBinding?.actionSave?.performClick()
    }

    private fun onConfirmExitClick(v: View?) {
        exitWithConfirm()
    }

    private fun exitWithConfirm() {
        // TextUtils.isEmpty is true for both null and "". A result that has no saved path yet asks
        // for confirmation, while a saved one closes at once.
        if (TextUtils.isEmpty(document!!.path)) {
            val exitTips = MessageDialog(this)
            exitTips.setContent(getString(R.string.recognition_result_exit_tips))
            exitTips.setRightButton(
                getString(R.string.common_confirm),
                { v ->
                    onExitConfirmed(
                        v
                    )
                })
            exitTips.setLeftButton(getString(R.string.common_cancel))
            exitTips.show()
        } else {
            hideKeyboard()
            finish()
        }
    }

    /**
     * Unless fromPage is set, the main screen is opened on the "IMAGE" or "OCR" tab, chosen by
     * document type, before this screen finishes.
     */
    private fun onExitConfirmed(v: View?) {
        if (fromPage) {
            finish()
        } else {
            if (document!!.type.isImageRecognitionType()) {
                openMainScreen(this, "IMAGE")
            } else {
                openMainScreen(this, "OCR")
            }
            finish()
        }
    }

    private fun showDocument() {
        if (document != null) {
            setupViews()
            // Flushes any pending fragment transactions before the pager adapter is attached.
            supportFragmentManager.executePendingTransactions()
            val images = document!!.imageArrayList()
            // pageCount must be set before updateIndicator runs so the first indicator shows the
            // right total.
            pageCount = images.size
            binding.imagePager.setAdapter(pagerAdapter)
            updateIndicator()
            pagerAdapter.setImages(images)
            // Keeps currentPage and the indicator in step as the user swipes through images.
            binding.imagePager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setCurrentPage(position)
                    updateIndicator()
                }
            })
            // Gives the module the saved document and a block that registers its callbacks. The
            // module decides when each callback fires.
            mModule.setSavedResult(document!!) {
                onResult { show ->
                    if (show) {
                        // Online preview starts only when the module can save and is a convert or
                        // table module. Other modules do nothing here.
                        if (mModule.canSave()) {
                            if (mModule is OcrConvertModule) {
                                (mModule as OcrConvertModule).previewOnline()
                            } else if (mModule is OcrTableModule) {
                                (mModule as OcrTableModule).previewOnline()
                            }
                        }
                    } else {
                        showEmptyContent()
                    }
                }
                onShow { shown ->
                    Logger.log("toggle to $shown")
                    // Any value other than true hides the panel.
                    if (shown == true) {
                        showPanel()
                    } else {
                        hidePanel()
                    }
                }
                // Export and save both end by sending the produced file through sendFile.
                onExport { f ->
                    sendFile(
                        this@GeneralResultUI,
                        f
                    )
                }
                onSave { f ->
                    sendFile(
                        this@GeneralResultUI,
                        f
                    )
                }
            }
        }
    }

    /**
     * The system back action goes through the same confirmation as the back button.
     */
    override fun onBackPressed() {
        exitWithConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The extra keys read here must match the ones that start writes.
        fromPage = getIntent().getBooleanExtra("from_page", false)
        document = intent.getSerializableExtra("recognized_doc") as Document
        if (document == null) {
            finish()
            return
        }
        Logger.log("recognize:" + document!!.type)
        // Only a non-empty type is recorded. Trial use is counted only for allowed types whose
        // document has no path yet, so reopening a saved result is not counted.
        if (document!!.type.length > 0) {
            LogHelper.record(document!!.type)
            if (isTrialTagAllowed(document!!.type) && TextUtils.isEmpty(document!!.path)) {
                recordTrialUse(document!!.type)
            }
        }
        // The factory picks the module from the type string. The title is shared by the module and
        // the editable title view.
        mModule = OcrModuleFactory.create(this, document!!.type)
        mModule.name = document!!.title
        binding.editTitle.setText(document!!.title)
        showDocument()
        binding.back.setOnClickListener { v -> onConfirmExitClick(v) }
        // Runs on the lifecycle scope, so the delayed toggle is cancelled if the activity is
        // destroyed within the 500 ms.
        lifecycleScope.launch {
            delay(500)
            mModule.triggerToggle()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun setCurrentPage(position: Int) {
        this.currentPage = position
    }

    /**
     * Applies a rename only when the trimmed text is non-blank: "  Scan  " becomes "Scan", while "
     * " leaves the title unchanged. It returns true in both cases.
     */
    inner class RenameListener : InputDialog.InputListener {
        override fun onConfirm(fileName: String): Boolean {
            if (!TextUtils.isEmpty(fileName.trim())) {
                binding.editTitle.setText(fileName.trim())
                mModule.name = fileName.trim()
            }
            return true
        }
    }

    companion object {
        /**
         * 根据文档类型打开对应的结果界面
         *
         * @param context Context对象
         * @param document 识别结果
         * @param fromPage 为true时确认退出后直接关闭界面
         */
        fun start(context: Context, document: Document, fromPage: Boolean) {
            // Checks run in order and the first match returns early: scan-count tags, then
            // "tp_pdf", "pzfy" and "hwremove", each going to its own screen. Only the remaining
            // types reach this activity.
            if (isScanCountTag(document.type)) {
                context.openScanCountResult(document)
                return
            }
            if (TextUtils.equals(document.type, "tp_pdf")) {
                ImageToPdfResultUI.start(context, document)
                return
            }
            if (TextUtils.equals(document.type, "pzfy")) {
                context.openPicTranslateResult(document)
                return
            }
            if (TextUtils.equals(document.type, "hwremove")) {
                HandwritingRemoveResultUI.start(context, document)
                return
            }
            val intent = Intent(context, GeneralResultUI::class.java)
            // The document is passed as a Serializable extra and read back in onCreate with
            // getSerializableExtra.
            intent.putExtra("recognized_doc", document)
            intent.putExtra("from_page", fromPage)
            context.startActivity(intent)
        }
    }
}
