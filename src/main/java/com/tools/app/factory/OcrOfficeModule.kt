/*
 * Recognizes text from one or more images through the Baidu general OCR endpoint and shows the
 * joined result in a scrollable text field. recognize runs the suspending request on the IO
 * dispatcher, and request fills recognizedItems image by image while reporting progress. The views
 * are built separately, and prepareViews then copies joinLines into the field. Once that field
 * exists, content, exportPdf and recognizedLines read from it.
 */
package com.tools.app.factory

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.OcrOfficeResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import app.ocr.model.WordList
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.encodeImagePath
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.utils.Logger
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.Dispatchers

class OcrOfficeModule(tag: String, context: Context) : OcrModule(tag, context) {
    private var binding: OcrOfficeResultContentBinding? = null
    /**
     * Collects the words results of every image in path order, and each request clears it first so
     * a rerun does not duplicate lines.
     */
    private val recognizedItems = ArrayList<WordList>()
    private var baseIndex = 0
    private var currentIndex = 0

    // Runs request() and, once it completes successfully, shows the result and reports it to the listener.
    override fun recognize() {
        ::request.startCoroutine(Continuation(Dispatchers.IO) { result ->
            if (result.isSuccess) {
                bindListener()
                listener?.onRecognizeFinished(result.getOrDefault(false))
            } else {
                // request() threw: the listener hears of a failed recognition.
                listener?.onRecognizeFinished(false)
            }
        })
    }

    override suspend fun request(): Boolean {
        val paths = mUri ?: return false
        recognizedItems.clear()
        paths.forEachIndexed { index, s ->
            currentIndex = index
            // Multiplying by 1.0f first keeps the division in floating point: with 4 paths, index
            // 1 reports 0.25 here and 0.5 after a successful response.
            val progress = 1.0f * index / paths.size
            listener?.onProgress(index, paths.size, progress)
            val imageData = encodeImagePath(s)
            val content = "detect_direction=true&&image=$imageData"
            Logger.log("fileSize:" + DocumentFileUtils.getFileSize(File(paths[index])))
            BaiduOcrService.client
                .recognizeGeneral(content.toFormRequestBody())
                .requestBaiduWords()?.wordsResult?.let {
                    recognizedItems.addAll(it)
                    // This runs only when the response carries words results, so a failed or empty
                    // image gets no completion report for its step.
                    val nextProgress = 1.0f * (index + 1) / paths.size
                    listener?.onProgress(index + 1, paths.size, nextProgress)
                }
        }
        currentIndex = baseIndex
        return recognizedItems.isNotEmpty()
    }

    /**
     * Each read inflates a new layout and keeps that binding, so prepareViews, content and
     * exportPdf work on the most recently built view.
     */
    override val contentView: View get() {
        val binding = OcrOfficeResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        this.binding = binding
        binding.edittext.movementMethod = ScrollingMovementMethod.getInstance()
        binding.edittext.setOnLongClickListener { view -> makeTextSelectable(binding, view) }
        return binding.root
    }

    private fun makeTextSelectable(binding: OcrOfficeResultContentBinding, view: View?): Boolean {
        binding.edittext.setTextIsSelectable(true)
        // Returning false leaves the long click unconsumed, so the field's default long-press
        // handling still runs after selection is enabled.
        return false
    }

    override val footerView: View get() {
        val footerBinding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        setExportBinding(footerBinding)
        footerBinding.actionTranslate.visibility = View.VISIBLE
        return footerBinding.root
    }

    override val headerView: View get() {
        val headerBinding = this.inflateBinding()
        setBinding(headerBinding)
        return headerBinding.root
    }

    override fun exportPdf() {
        binding?.let {
            commonGeneratePdf(it.edittext)
        }
    }

    override fun joinLines(): String {
        // A stored document's content takes precedence over fresh recognition results.
        if (hasDocument()) {
            return this.document?.content.toString()
        }
        val content = StringBuilder()
        recognizedItems.forEach { item ->
            item.words?.let {
                // Each item with non-null words becomes two tabs, the words and a newline: words A
                // and B give "\t\tA\n\t\tB\n", and no items give an empty string.
                content.append("\t\t")
                    .append(it)
                    .append("\n")
            }
        }
        return content.toString()
    }

    override fun prepareViews() {
        binding?.let { viewBinding ->
            viewBinding.edittext.setText(joinLines())
        }
    }

    /**
     * The field's current text is preferred, so any edits made in it are kept; before contentView
     * is read, this falls back to joinLines.
     */
    override val content: String get() {
        binding?.let {
            return it.edittext.text.toString()
        }
        return joinLines()
    }

    override val recognizedLines: List<String> get() {
        // The whole content is returned as a single entry, not split into lines.
        return listOf(content)
    }

}
