/*
 * Shows the result of a picture translation and lets the user switch languages, toggle between
 * image and text views, share, save and export it. The screen is started through start(), which
 * packs a Document and two language codes into the Intent. onCreate reads them back, gets an
 * OcrPicTranslateModule from the factory and builds the footer, the result area and the top bar in
 * that order. Every language change goes through startTranslating(), which re-runs recognition on
 * the document's image paths. When that finishes, the result is redrawn into whichever layout
 * (image or text) is showing. The module holds the languages, the result and the saved state for
 * all of these paths.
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
import com.zenvenia.scanner.pangu.ui.view.ChangeLanguageView
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.SaveResultEvent
import com.tools.app.common.CloseResultEvent
import com.tools.app.common.isTrialTagAllowed
import com.tools.app.common.openMainScreen
import com.tools.app.common.recordTrialUse
import com.tools.app.common.sendFile
import com.tools.app.common.shareText
import com.tools.app.common.showLanguageChooseLayout
import com.tools.app.common.showToastRes
import app.ui.binding2.ActivityPicTranslateResultBinding
import app.ui.binding2.OcrTextResultFooterBinding as LayoutOcrTextResultFooterBinding
import app.ui.binding2.TranslateImageResultBinding as LayoutPicTranslateImageResultBinding
import app.ui.binding2.TranslateTextResultBinding as LayoutPicTranslateTextResultBinding
import com.tools.app.db.Document
import com.tools.app.factory.CallbackAdapter
import com.tools.app.factory.OcrModule
import com.tools.app.factory.OcrModuleFactory
import com.tools.app.factory.OcrPicTranslateModule
import com.tools.app.flowbus.observe
import app.dialog.MessageDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.LogHelper

class PicTranslateResultUI : BaseActivity() {
    /**
     * Defaults only until onCreate replaces them with the Intent extras, where a missing source
     * falls back to "auto" rather than "en".
     */
    private var targetLang: String = "zh"
    private var sourceLang: String = "en"
    /**
     * Set from the Intent in onCreate before showResult or confirmExit can run, which both
     * dereference it with !!.
     */
    private var recognizedDoc: Document? = null
    private val binding by lazy { ActivityPicTranslateResultBinding.inflate(layoutInflater) }
    private lateinit var mModule: OcrPicTranslateModule
    /**
     * Shown when loading the saved result reports failure.
     */
    private fun showRecognizeError() {
        showToastRes(
            R.string.recog_error_toast_common
        )
    }

    /**
     * Hands the stored document to the module and, inside the configuration block, sets the result
     * callback. On success it copies the module's languages into the language bar before drawing
     * the image view, so the bar matches what the module actually loaded.
     */
    private fun showResult() {
        val doc = recognizedDoc!!
        this.mModule.setSavedResult(doc) {
            this.resultCallback =
                {
                        result: Boolean ->
                    if (result) {
                        binding.changeLang.setDstLanguage(mModule.targetLanguage)
                        binding.changeLang.setSrcLanguage(mModule.sourceLanguage)
                        showImageResult()
                    } else {
                        showRecognizeError()
                    }
                }
        }
    }

    /**
     * startTranslating() copies the languages from binding.changeLang back into the module,
     * overwriting these two assignments. So callers must update the language bar first, as the
     * chooser branches below do.
     */
    fun changeLanguage(src: String, dst: String) {
        this.mModule.sourceLanguage = src
        this.mModule.targetLanguage = dst
        this.startTranslating()
    }

    private fun setTopBar() {
        // Turns off the translate control on the top bar.
        binding.topBar.enableTranslate(false)
        binding.changeLang.setCallback(
            object : ChangeLanguageView.LanguageChangeListener {
                override fun onLanguageSelectRequested(
                    isFrom: Boolean,
                    lang: String
                ) {
                    // A second tap while the chooser is open closes it instead of opening it
                    // again.
                    if (binding.chooseLang.visibility ==
                        View.VISIBLE
                    ) {
                        binding.chooseLang.visibility =
                            View.GONE
                    } else {
                        showLanguageChooseLayout(
                            binding.chooseLang,
                            isFrom,
                            lang
                        ) {
                            // An empty selection is ignored, so the languages and the translation
                            // stay as they were.
                            if (it.isNotEmpty()) {
                                // Only the side that was picked changes; the other side is read
                                // from the language bar. For example, picking "fr" as target with
                                // source "en" calls changeLanguage("en", "fr").
                                if (isFrom) {
                                    binding.changeLang.setSrcLanguage(
                                        it
                                    )
                                    changeLanguage(
                                        it,
                                        binding.changeLang.dstLang
                                    )
                                } else {
                                    binding.changeLang.setDstLanguage(
                                        it
                                    )
                                    changeLanguage(
                                        binding.changeLang.srcLang,
                                        it
                                    )
                                }
                            }
                        }
                    }
                }

                // Fired when the bar changes both languages at once, for example by swapping them.
                override fun onLanguagesChanged(
                    src: String,
                    dst: String
                ) {
                    changeLanguage(src, dst)
                }
            }
        )
    }

    /**
     * Filled from the document in onCreate and passed to every new recognition run.
     */
    private var imagePaths: ArrayList<String>? = null
    private val mImageBinding by lazy { LayoutPicTranslateImageResultBinding.inflate(layoutInflater) }
    /**
     * A document with an empty path gets a confirmation dialog before leaving. Confirming opens
     * the main screen with "OCR" and finishes. The left button gets no action here. A document
     * that has a path finishes at once.
     */
    fun confirmExit() {
        val doc = recognizedDoc!!
        if (TextUtils.isEmpty(doc.path)) {
            val confirm =
                MessageDialog(this)
            val tip =
                getString(
                    R.string.recognition_result_exit_tips
                )
            confirm.setContent(tip)
            confirm.setRightButton(
                getString(
                    R.string.common_confirm
                )
            ) {
                openMainScreen(
                    this@PicTranslateResultUI,
                    "OCR"
                )
                finish()
            }
            confirm.setLeftButton(
                getString(
                    R.string.common_cancel
                )
            )
            confirm.show()
        } else {
            finish()
        }
    }

    private val mFootBinding by lazy { LayoutOcrTextResultFooterBinding.inflate(layoutInflater) }
    private fun initLayout() {
        // Clearing first leaves the footer as the only child of the bottom area.
        binding.bottomLayout.removeAllViews()
        binding.bottomLayout.addView(
            mFootBinding.root,
            ConstraintLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            )
        )
        // The translate action is hidden and the convert action is shown. The convert action
        // toggles between the image and text results.
        mFootBinding.actionTranslate.visibility = View.GONE
        mFootBinding.actionConvert.visibility = View.VISIBLE
        // Each footer action is bound to a member function by reference. Each handler takes the
        // clicked View, which they do not use.
        mFootBinding.actionConvert.setOnClickListener(::toggleResultView)
        mFootBinding.actionCopy.setOnClickListener(::shareResultText)
        binding.share.setOnClickListener(::onShareClick)
        mFootBinding.actionSave.setOnClickListener(::onSaveClick)
        mFootBinding.actionExport.setOnClickListener(::toggleExportExpand)
        // Tapping the open export panel itself hides it again.
        mFootBinding.exportExpand.setOnClickListener(::hideExportExpand)
        mFootBinding.exportClose.setOnClickListener(::dismissExportExpand)
        mFootBinding.actionWord.setOnClickListener(::exportWord)
        mFootBinding.actionPdf.setOnClickListener(::exportPdf)
    }

    private val mTextBinding by lazy { LayoutPicTranslateTextResultBinding.inflate(layoutInflater) }
    private fun toggleExportExpand(view: View) {
        if (mFootBinding.exportExpand.visibility ==
            View.VISIBLE
        ) {
            mFootBinding.exportExpand.visibility =
                View.GONE
        } else {
            mFootBinding.exportExpand.visibility =
                View.VISIBLE
        }
    }

    /**
     * True while the image result is shown; startTranslating reads it through isShowingImage to
     * know which layout to refresh.
     */
    private var showImage = true
    val isShowingImage: Boolean
        get() = showImage

    private fun toggleResultView(view: View) {
        // The flag flips before the branch, so starting from true the first tap shows the text.
        // The button then offers "convert to image" with the image icon, always naming the view
        // the next tap leads to.
        showImage = !showImage
        if (showImage) {
            showImageResult()
            mFootBinding.actionConvertTxt.setText(
                R.string.result_operation_convert_to_text
            )
            mFootBinding.actionConvertTxt.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_op_show_text,
                0,
                0
            )
        } else {
            showTextResult()
            mFootBinding.actionConvertTxt.setText(
                R.string.result_operation_convert_to_image
            )
            mFootBinding.actionConvertTxt.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_op_show_image,
                0,
                0
            )
        }
    }

    private fun showImageResult() {
        binding.resultContent.let {
            // The lazily inflated image layout is attached only when it is not already a child.
            // This way, toggling back reuses the same views, while setupMultiImage below still
            // refreshes their content on every call.
            if (it.indexOfChild(mImageBinding.root) == -1) {
                binding.resultContent.removeAllViews()
                binding.resultContent.addView(
                    mImageBinding.root,
                    ConstraintLayout.LayoutParams(
                        MATCH_PARENT,
                        MATCH_PARENT
                    )
                )
            }
        }
        this.mModule.setupMultiImage(mImageBinding)
    }

    private fun showTextResult() {
        binding.resultContent.let {
            // Same reuse rule as showImageResult, here for the text layout.
            if (it.indexOfChild(mTextBinding.root) == -1) {
                binding.resultContent.removeAllViews()
                binding.resultContent.addView(
                    mTextBinding.root,
                    ConstraintLayout.LayoutParams(
                        MATCH_PARENT,
                        MATCH_PARENT
                    )
                )
            }
        }
        this.mModule.setupSingleResult(mTextBinding)
    }

    private fun shareResultText(view: View) {
        // Shares the module's lines joined into one text, titled with the module's default title.
        shareText(
            this@PicTranslateResultUI,
            mModule.joinLines(),
            title = mModule.defaultTitle
        )
    }

    private fun startTranslating() {
        // The loading indicator is shown before the same-language check, so that early return has
        // to hide it too.
        showLoading(getString(R.string.translate_loading))
        // The module takes its languages from the language bar, which is why callers update the
        // bar before starting.
        this.mModule.sourceLanguage = binding.changeLang.srcLang
        this.mModule.targetLanguage =
            binding.changeLang.dstLang
        // Same source and target language: nothing to translate
        if (binding.changeLang.srcLang == binding.changeLang.dstLang) {
            hideLoading()
            return
        }
        val callbacks = OcrModule.OcrCallbacks()
        // The result callback may arrive off the main thread, so view work is launched on
        // Dispatchers.Main within the activity's lifecycle. Loading is hidden on success and
        // failure alike. Only on success is the layout currently shown redrawn.
        callbacks.resultCallback = {
            lifecycleScope.launch(
                Dispatchers.Main
            ) {
                hideLoading()
                if (it) {
                    if (isShowingImage) {
                        this@PicTranslateResultUI.mModule.setupMultiImage(
                            mImageBinding
                        )
                    } else {
                        this@PicTranslateResultUI.mModule.setupSingleResult(
                            mTextBinding
                        )
                    }
                }
            }
        }
        this.mModule.setRecognizeListener(
            CallbackAdapter(callbacks))
        // imagePaths is set in onCreate before setTopBar installs any path that can reach this
        // call.
        this.mModule.startRecognitionWith(imagePaths!!)
    }

    /**
     * Shows a blank loading indicator, asks the module for a Word file inside a coroutine, and
     * passes the returned path to sendFile.
     */
    private fun exportWord(view: View) {
        showLoading("")
        lifecycleScope.launch {
            this@PicTranslateResultUI.mModule.generateWord(
                object : OcrPicTranslateModule.ResultCallback {
                    override fun onResult(path: String) {
                        // The loading started in exportWord is hidden only here, when a path
                        // is returned.
                        hideLoading()
                        File(path).let {
                            sendFile(
                                this@PicTranslateResultUI,
                                it
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Both save and share call the module's save() with no arguments.
     */
    private fun onSaveClick(view: View) {
        this.mModule.save()
    }

    private fun onShareClick(view: View) {
        this.mModule.save()
    }

    /**
     * Same flow as exportWord, but for a PDF file; loading is hidden only when onResult delivers a
     * path.
     */
    private fun exportPdf(view: View) {
        showLoading("")
        lifecycleScope.launch {
            this@PicTranslateResultUI.mModule.generatePdf(
                object : OcrPicTranslateModule.ResultCallback {
                    override fun onResult(path: String) {
                        hideLoading()
                        File(path).let {
                            sendFile(
                                this@PicTranslateResultUI,
                                it
                            )
                        }
                    }
                }
            )
        }
    }

    private fun hideExportExpand(view: View) {
        mFootBinding.exportExpand.visibility =
            View.GONE
    }

    private fun dismissExportExpand(
        view: View
    ) {
        mFootBinding.exportExpand.visibility =
            View.GONE
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getStatusBarColor(): Int {
        return R.color.home_page_bg_color
    }

    /**
     * Back presses go through the same exit check as the rest of the screen.
     */
    override fun onBackPressed() {
        confirmExit()
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Logs the same tag that is passed to the module factory below.
        LogHelper.logger.log("pzfy")
        this.targetLang =
            intent.getStringExtra("lang_to") ?: "zh"
        this.sourceLang =
            intent.getStringExtra("lang_from") ?: "auto"
        this.recognizedDoc =
            intent.getSerializableExtra("recognized_doc") as Document
        // The factory result is cast to OcrPicTranslateModule, so the tag must yield that type or
        // the cast throws.
        this.mModule = OcrModuleFactory.creator.create(this, "pzfy") as OcrPicTranslateModule
        this.mModule.targetLanguage = targetLang
        this.mModule.sourceLanguage = sourceLang
        binding.changeLang.setSrcLanguage(sourceLang)
        binding.changeLang.setDstLanguage(targetLang)
        val doc = this.recognizedDoc
        if (doc == null) {
            finish()
            return
        }
        // Trial use is recorded only for a document type that allows trial use and only when the
        // document has no path.
        if (isTrialTagAllowed(
                doc.type
            ) &&
            TextUtils.isEmpty(doc.path)
        ) {
            recordTrialUse(doc.type)
        }
        this.mModule.name = doc.title
        // initLayout runs before showResult so the footer exists when results are drawn. setTopBar
        // comes last, so language callbacks are attached only after the module and image paths are
        // ready.
        imagePaths = doc.imageArrayList()
        initLayout()
        showResult()
        setTopBar()
        // A CloseResultEvent closes this screen without saving.
        observe(
            CloseResultEvent
        ) {
            finish()
        }
        // A SaveResultEvent saves the result with save(false), but only while the module is
        // not yet saved, so repeated messages do not save twice.
        observe(
            SaveResultEvent
        ) {
            if (!this.mModule.isSaved()) {
                this.mModule.save(false)
            }
        }
    }

    companion object {
        /**
         * The extra keys must match those read in onCreate. The Document is read back with
         * getSerializableExtra, so it travels as a Serializable.
         */
        fun start(
            context: Context,
            doc: Document,
            from: String,
            to: String
        ) {
            val intent =
                Intent(
                    context,
                    PicTranslateResultUI::class.java
                )
            intent.putExtra(
                "recognized_doc",
                doc
            )
            intent.putExtra("lang_from", from)
            intent.putExtra("lang_to", to)
            context.startActivity(intent)
        }
    }
}
