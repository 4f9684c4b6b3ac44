/*
 * Converts the first scanned image into Word or Excel documents, saves them locally and lets the
 * user export, convert to PDF or preview them online. recognize() runs the suspend request(),
 * which creates a remote task and polls it, or falls back to table recognition. The resulting
 * links are then downloaded into local files, and their paths are recorded in saveResult.
 * saveResult is the shared state: content serializes it, prepareViews restores it, and the footer
 * buttons, exportText, exportPdf and previewOnline read its paths. updateActionButtons only acts
 * once footerView has set exportBinding.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ocr.model.TaskResult
import app.ui.binding2.OcrTextResultFooterBinding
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
import com.tools.app.net.requestBaidu
import com.tools.app.net.requestBaiduTable
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.WebFragment
import com.tools.app.utils.Logger
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class OcrConvertModule(tag: String,context: Context) : OcrModule(tag,context) {

    /**
     * Holds the WebFragment most recently added by contentView; previewOnline returns early while
     * it is null.
     */
    var mFragment: WebFragment? = null
        private set
    private var contentBinding: OcrWebResultContentBinding? = null
    /**
     * Local paths and remote links of the produced documents; null until recognize finishes or
     * prepareViews decodes a stored copy.
     */
    var saveResult: SaveFileResult? = null
    var taskResult: TaskResult? = null
        private set


    /**
     * Each read inflates a fresh header, so the hidden tips state applies only to the returned
     * view.
     */
    override val headerView: View
        get() {
            val header = inflateBinding()
            setBinding(header)
            header.tips.visibility = View.INVISIBLE
            return header.root
        }

    override val contentView: View
        get() {
            val binding = OcrWebResultContentBinding.inflate(LayoutInflater.from(context), null, false)
            contentBinding = binding
            // Each read of this property adds a new WebFragment, once the returned view is in the
            // screen. The cast requires the context to be a BaseActivity.
            val fragment = WebFragment()
            (context as BaseActivity).supportFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.content, fragment, "fragment")
                .show(fragment)
                .commitAllowingStateLoss()
            mFragment = fragment
            return binding.root
        }


    /**
     * Hides the translate, split and copy actions and stores the binding so updateActionButtons
     * can later toggle the Word and Excel buttons.
     */
    override val footerView: View
        get() {
            val footerBinding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context),null,false)
            footerBinding.actionTranslate.visibility=View.GONE
            footerBinding.actionSplit.visibility=View.GONE
            footerBinding.actionCopy.visibility=View.GONE
            exportBinding=footerBinding
            return footerBinding.root
        }


    /**
     * The callback receives whatever string the downloader reports; when link or path is empty,
     * nothing is downloaded and the callback gets an empty string, which recognize reads as "no
     * file".
     */
    private fun cacheFile(link:String,path:String,callback:((String)->Unit)?) {
        if (link.isNotEmpty() && path.isNotEmpty()) {
            DocumentFileUtils.downloadFile(link, File(path)) {
                callback?.invoke(it)
            }
        } else {
            callback?.invoke("")
        }
    }

    override suspend fun request():Boolean {
        // Only the first image path is sent; a null list makes the request fail at once.
        val paths = imagePaths ?: return false
        val image = encodeImagePath(paths[0])
        val encodeContent="image=$image"
        Logger.e("filesize:"+DocumentFileUtils.getFileSize(File(paths[0])))
        val task=BaiduOcrService.api().createTask(encodeContent.toFormRequestBody())
        val body=task.requestBaidu()
        // A null task body skips polling and goes straight to the table fallback below.
        if (body!=null) {
            val taskId=body.taskId
            Logger.e("taskid:"+taskId)
            delay(1000)
            // Poll the task until it reports status 3 (finished)
            while (true) {
                val pollCall=BaiduOcrService.api().queryTask("task_id=$taskId".toFormRequestBody())
                val pollResult=pollCall.requestBaidu()
                if (pollResult==null) break
                // Status 1 (not started) and 2 (running) poll again one second later; any other
                // status, such as a failed task, ends the loop with taskResult still null.
                if (pollResult.retCode==3) {
                    taskResult=pollResult
                    break
                }
                if (pollResult.retCode!=1 && pollResult.retCode!=2) break
                delay(1000)
            }
        }


        // Only a finished poll sets taskResult before this point, so that case returns without the
        // fallback.
        if (taskResult!=null) return true


        // Fall back to table recognition that returns an excel file
        val contentEncodeParams="return_excel=true&&image=$image"

        val tableCall= BaiduOcrService.api().recognizeTable(contentEncodeParams.toFormRequestBody())
        val tableResult=tableCall.requestBaiduTable()
        if (tableResult==null) return false
        // Only the excel field of the new result is filled, so recognize has no Word link to
        // download for this path.
        taskResult= TaskResult()
        taskResult!!.resultData=TaskResult.ExcelData()
        taskResult!!.resultData?.excel= tableResult.excelFile
        // Always true here, since taskResult was just assigned.
        return taskResult!=null
    }

    /**
     * startCoroutine does not dispatch, so request begins on the calling thread; resumptions after
     * a suspension go through the IO dispatcher, and the listener is called from there.
     */
    override fun recognize() {
        ::request.startCoroutine(object : Continuation<Boolean> {
            override val context: CoroutineContext
                get() = Dispatchers.IO

            override fun resumeWith(result: Result<Boolean>) {
                if (result.isSuccess) {
                    val wordLink=taskResult?.resultData?.word ?: ""
                    val excelLink=taskResult?.resultData?.excel ?: ""
                    val wordPath= DocumentFileUtils.createDocumentPath(this@OcrConvertModule.context,name)
                    val excelPath= DocumentFileUtils.createExcelPath(this@OcrConvertModule.context,name)
                    // The downloads run one after the other, Word then Excel, and each callback
                    // gets a local path or an empty string.
                    cacheFile(wordLink,wordPath) {
                        word->
                        cacheFile(excelLink,excelPath) {
                            excel->
                            saveResult= SaveFileResult(wordPath=word,excelPath=excel,wordLink = wordLink,excelLink =excelLink)
                            // When neither download produced a file but an Excel value exists,
                            // that value is written with saveBase64ToFile instead, and success
                            // depends on that path being non-empty.
                            if (word.isEmpty() && excel.isEmpty() && excelLink.isNotEmpty()) {
                                DocumentFileUtils.saveBase64ToFile(excelLink,excelPath) {
                                    saveResult?.excelPath=it
                                    bindListener()
                                    listener?.onRecognizeFinished(it.isNotEmpty())
                                }
                            } else {
                                bindListener()
                                listener?.onRecognizeFinished(word.isNotEmpty() || excel.isNotEmpty())
                            }
                        }
                    }
                } else {
                    // On failure getOrDefault yields false, and bindListener is not called.
                    listener?.onRecognizeFinished(result.getOrDefault(false))
                }
            }
        })
    }

    override fun exportText(list: List<String>) {
        // The list argument is ignored; only an existing Word path is exported.
        if (saveResult?.wordPath?.isNotEmpty()==true) {
            notifyFileExported(File(saveResult?.wordPath ?: ""))
        }
    }

    override fun prepareViews() {
        if (saveResult==null) {
            // Restores state from the stored document JSON when recognize has not run in this
            // instance, then shows buttons by hasWord and hasExcel.
            saveResult=Gson().fromJson(document?.content,SaveFileResult::class.java)
            updateActionButtons(saveResult?.hasWord() ?: false,saveResult?.hasExcel() ?: false)
        }
    }


    /**
     * Serialized saveResult, the same JSON that prepareViews reads back.
     */
    override val content:String
        get() = Gson().toJson(saveResult)

    override val recognizedLines: List<String> get() = emptyList()

    override fun exportPdf() {
        // With a lifecycle the conversion runs on the IO dispatcher; otherwise it runs
        // synchronously on the caller's thread.
        if (context is LifecycleOwner) {
            context.lifecycleScope.launch(Dispatchers.IO) {
                convertAndOpen()
            }
        } else {
            convertAndOpen()
        }
    }

    /**
     * Excel takes precedence over Word when both exist; with neither, nothing is saved.
     */
    private fun convertAndOpen() {
        if (saveResult!=null) {
            if (saveResult!!.hasExcel()) {
                val file=DocumentExporter().convertExcelToPdf(context,saveResult?.excelPath ?: "")
                notifyFileSaved(File(file))
            } else if (saveResult!!.hasWord()) {
                val file=DocumentExporter().convertDocxToPdf(context,saveResult?.wordPath ?: "")
                notifyFileSaved(File(file))
            }
        }
    }

    /**
     * Click handlers read saveResult when clicked, so path changes after this call are still
     * honored.
     */
    private fun updateActionButtons(showWord: Boolean, showExcel: Boolean) {
        exportBinding?.let {
            if (showWord) {
                it.actionWord.visibility = View.VISIBLE
                it.actionWord.setOnClickListener {
                    if (saveResult?.wordPath?.isNotEmpty()==true) {
                        notifyFileExported(File(saveResult?.wordPath ?: ""))
                    }
                }
            } else {
                it.actionWord.visibility = View.GONE
            }

            if (showExcel) {
                it.actionExcel.visibility = View.VISIBLE
                it.actionExcel.setOnClickListener {
                    if (saveResult?.excelPath?.isNotEmpty()==true) {
                        notifyFileExported(File(saveResult?.excelPath ?: ""))
                    }
                }
            } else {
                it.actionExcel.visibility = View.GONE
            }
        }
    }

    override fun canSave(): Boolean {
        return true
    }

    /**
     * Prefers the Word file, else the Excel one, uploads it as the multipart field "file" and
     * loads the returned sourceUrl in the fragment.
     */
    fun previewOnline() {
        if (mFragment==null) return
        val context=mFragment!!.requireContext()
        if (saveResult==null) return
        val path: String? = if (saveResult?.wordPath?.isNotEmpty()?:false) {
            saveResult?.wordPath
        } else
            saveResult?.excelPath
        if (path.isNullOrEmpty()) {
            showToast("预览失败，请导出查看或者退出重试")
            return
        }

        mFragment?.showLoading()
        val file: File= File(path)
        val multipartBodyBuilder: MultipartBody.Builder = MultipartBody.Builder()
        val fileType: MediaType = "application/octet-stream".toMediaType()

        val fileBody= file.asRequestBody(fileType)
        multipartBodyBuilder.addFormDataPart("file", file.name, fileBody)
        multipartBodyBuilder.setType(MultipartBody.FORM)
        (context as LifecycleOwner).lifecycleScope.launch {
            val task = previewApi.uploadFile(multipartBodyBuilder.build())
            // A failed call or a missing sourceUrl becomes an empty string, which shows the same
            // toast as a missing path.
            val result=task.executeSafely()?.content?.sourceUrl ?: ""
            mFragment!!.hideLoading()
            if (result.isEmpty()) {
                showToast("预览失败，请导出查看或者退出重试")
            } else {
                mFragment!!.previewOnline(result)
            }
        }
    }

}
