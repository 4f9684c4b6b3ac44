/*
 * Recognizes a table in the first selected image through a remote OCR request, writes the returned
 * Excel data to an xlsx file, and shows the result in a web fragment with PDF and Excel export
 * actions. recognize starts request as a coroutine whose continuation resumes on the main thread.
 * request fills saveResult with the encoded data, and the continuation then writes the file and
 * sets the path, type, title and extra before reporting back to the listener. prepareViews
 * restores saveResult from stored JSON, and content writes it back. Export reads the file path
 * from title and the format from extra, while previewOnline uploads the saved file and loads the
 * returned URL into the fragment.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ui.binding2.OcrTextResultFooterBinding
import app.ui.binding2.OcrTextResultHeaderBinding
import app.ui.binding2.OcrWebResultContentBinding
import com.google.gson.Gson
import com.tools.app.R
import com.tools.app.base.BaseActivity
import com.tools.app.common.DocumentExporter
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.encodeImagePath
import com.tools.app.common.showToast
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.executeSafely
import com.tools.app.net.previewApi
import com.tools.app.net.requestBaiduTable
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.WebFragment
import com.tools.app.utils.Logger
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class OcrTableModule(tag: String, context: Context) : OcrModule(tag, context) {
    /**
     * Holds the encoded Excel data first, then the saved path and type. It stays null until
     * request succeeds or prepareViews restores it.
     */
    var saveResult: TableSaveResult? = null
        private set
    private var contentBinding: OcrWebResultContentBinding? = null
    /**
     * Set only when contentView is read, and previewOnline does nothing while it is null.
     */
    var mFragment: WebFragment? = null
        private set

    override fun recognize() {
        // startCoroutine runs request without a scope, and the continuation's Dispatchers.Main
        // context makes resumeWith's UI work and listener calls resume on the main thread.
        this::request.startCoroutine(object : Continuation<Boolean> {
            override val context: CoroutineContext
                get() = Dispatchers.Main

            override fun resumeWith(result: Result<Boolean>) {
                // A successful request with Excel data is only finished once the file is written.
                // Any other outcome, including a thrown error or an empty Excel file, reports false.
                if (result.isSuccess && saveResult != null && saveResult!!.encoded.isNotEmpty()) {
                    val excelPath =
                        DocumentFileUtils.createExcelPath(contextActivity, name)
                    // The callback receives the written path. An empty path reports false, even
                    // though the data itself was present.
                    DocumentFileUtils.saveBase64ToFile(saveResult?.encoded ?: "", excelPath) {
                        saveResult?.path = it
                        saveResult?.type = "xlsx"
                        title = it
                        extra = "xlsx"
                        // Rebinds the listener now that title holds the real file path.
                        bindListener()
                        listener?.onRecognizeFinished(it.isNotEmpty() && !saveResult?.encoded.isNullOrEmpty())
                    }
                    return
                }
                listener?.onRecognizeFinished(false)
            }
        })
    }

    override suspend fun request(): Boolean {
        // Only the first image is sent, and a null path list returns false without any network
        // call.
        val paths = imagePaths ?: return false
        val param = "return_excel=true&&image=" + encodeImagePath(paths[0])
        Logger.log("filesize:${DocumentFileUtils.getFileSize(File(paths[0]))}")
        // A null table result makes request return false. On success the path and type stay empty
        // until resumeWith fills them.
        return BaiduOcrService.client.recognizeTable(param.toFormRequestBody()).requestBaiduTable()
            ?.let {
                Logger.log("taskid:${Gson().toJson(it)}")
                saveResult = TableSaveResult("", "", it.excelFile)
                bindListener()
                true
            } ?: false
    }

    /**
     * Each read inflates a new binding and adds a new WebFragment, so mFragment always points to
     * the most recently created one.
     */
    override val contentView: View get() {
        val binding = OcrWebResultContentBinding.inflate(LayoutInflater.from(contextActivity), null, false)
        contentBinding = binding
        // The commit runs once the returned view is in the screen, which holds R.id.content.
        val fragment = WebFragment()
        (contextActivity as BaseActivity).supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.content, fragment, "fragment")
            .show(fragment)
            .commitAllowingStateLoss()
        mFragment = fragment
        return binding.root
    }

    /**
     * Of the export actions, only PDF and Excel stay visible. The binding is stored so that
     * refreshResult can later toggle the Excel action.
     */
    override val footerView: View get() {
        val exportBinding =
            OcrTextResultFooterBinding.inflate(LayoutInflater.from(contextActivity), null, false)
        exportBinding.actionTranslate.isVisible = false
        exportBinding.actionSplit.isVisible = false
        exportBinding.actionCopy.isVisible = false
        exportBinding.actionWord.isVisible = false
        exportBinding.actionPdf.isVisible = true
        exportBinding.actionExcel.isVisible = true
        exportBinding.actionExcel.setOnClickListener { onExportClick(it) }
        this.exportBinding = exportBinding
        return exportBinding.root

    }

    override val headerView: View get() {
        val headerBinding: OcrTextResultHeaderBinding = inflateBinding()
        setBinding(headerBinding)
        // Invisible rather than gone, so the tips view still takes up its layout space.
        headerBinding.tips.isInvisible = true
        return headerBinding.root
    }

    override fun exportPdf() {
        // With a lifecycle, the export runs on Main inside lifecycleScope and is cancelled when
        // that lifecycle ends. Otherwise it runs directly on the caller's thread.
        if (contextActivity is LifecycleOwner) {
            (contextActivity as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
                exportResult()
            }
        } else {
            exportResult()
        }
    }

    override fun prepareViews() {
        // Restores state only when nothing was recognized in this session. A missing type defaults
        // extra to "docx", which sends exportResult down the DOCX conversion path.
        if (saveResult == null) {
            this.saveResult = Gson().fromJson(document?.content, TableSaveResult::class.java)
            this.title = saveResult?.path ?: ""
            this.extra = saveResult?.type ?: "docx"
            refreshResult()
        }
    }

    private fun refreshResult() {
        // The Excel action is shown only when a saved file path exists.
        exportBinding?.actionExcel?.isVisible = !saveResult?.path.isNullOrEmpty()
    }

    override val content: String get() {
        // Gson writes "null" when saveResult is null, and prepareViews parses this same JSON back.
        return Gson().toJson(saveResult)
    }

    override val recognizedLines: List<String> get() {
        // Returns no text lines, because the result is a spreadsheet file rather than text.
        return listOf()
    }

    override fun canSave(): Boolean {
        return true
    }

    private fun onExportClick(btn: View) {
        title?.apply {
            // A null or blank title exports nothing.
            if (isNullOrBlank())return
            notifyFileExported(File(this))
        }
    }

    private fun exportResult() {
        title?.apply {
            if (isBlank()) return
            // "docx" converts with the DOCX converter. Any other value, for example "xlsx", goes
            // through the Excel converter.
            val path = if (extra == "docx") {
                DocumentExporter()
                    .convertDocxToPdf(contextActivity, this)
            } else {
                DocumentExporter()
                    .convertExcelToPdf(contextActivity, this)
            }
            notifyFileSaved(File(path))
        }
    }

    fun previewOnline() {
        val context = mFragment?.requireContext() ?: return
        if (saveResult == null) {
            return
        }
        val path = saveResult!!.path
        // Shows a toast and stops before the loading indicator is shown.
        if (path.isNullOrEmpty()) {
            showToast("预览失败，请导出查看或者退出重试试")
            return
        }
        mFragment?.showLoading()
        val file = File(path)
        // Builds a multipart form with a single "file" part carrying the file's name and content.
        val builder = MultipartBody.Builder().apply {
            val requestBody = file.asRequestBody("application/otcet-stream".toMediaType())
            addFormDataPart("file", file.name, requestBody);
            setType(MultipartBody.FORM);
        }
        (context as LifecycleOwner).lifecycleScope.launch {
            val uploadResponse = previewApi.uploadFile(builder.build()).executeSafely()
            // A null response or a missing sourceUrl becomes an empty string, which is handled as
            // a failed preview.
            val url = uploadResponse?.content?.sourceUrl ?: ""
            // Loading is hidden before either branch, so the indicator clears on both failure and
            // success.
            mFragment!!.hideLoading()
            if (url.isEmpty()) {
                showToast("预览失败，请导出查看或者退出重试")
            } else {
                mFragment!!.previewOnline(url)
            }
        }
    }
}
