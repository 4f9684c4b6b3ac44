/*
 * Recognizes numbers in the first selected image and lists each recognized entry as one line.
 * request appends results to items and succeeds only when at least one entry exists. prepareViews
 * loads recognizedLines into the adapter on the recycler from contentView. content stores the
 * adapter's lines as a JSON array, which recognizedLines reads back when a saved document exists.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import app.ocr.model.WordList
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToStringList
import com.tools.app.common.toJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import org.json.JSONArray
import org.json.JSONException

/**
 * 数字识别
 */
class OcrNumberModule(tag: String, context: Context) : OcrModule(tag, context) {
    private val adapter = TextListAdapter()
    /**
     * Only ever appended to, so a repeated request adds to earlier results.
     */
    private val items = mutableListOf<WordList>()
    private var binding: OcrTextResultContentBinding? = null

    override suspend fun request(): Boolean {
        if (mUri == null) {
            return false
        }
        val uris = mUri
        val suffix = "detect_direction=true"
        // The form body combines the direction-detection flag with the encoded first image.
        val params = "${suffix}&&image=${encodeImagePath(uris!![0])}"
        val call = BaiduOcrService.client.recognizeNumbers(params.toFormRequestBody())
        val value = call.requestBaiduWords()
        // A null response or null result list adds nothing, so the request then reports failure.
        items.addAll(value?.wordsResult ?: emptyList())
        return items.isNotEmpty()
    }

    override val contentView: View get() {
        // Re-inflated on each access; exportPdf and prepareViews use whichever binding was stored
        // last.
        binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        return binding!!.root
    }

    override val footerView: View get() {
        val exportBinding =
            OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        setExportBinding(exportBinding)
        return exportBinding.root
    }

    override val headerView: View get() {
        val binding = inflateBinding()
        setBinding(binding)
        return binding.root
    }

    override fun exportPdf() {
        // Nothing is exported until contentView has been inflated.
        binding?.let { commonGeneratePdf(it.recyclerView) }
    }

    override fun prepareViews() {
        // The list comes from the saved document if one exists, otherwise from items.
        adapter.setData(recognizedLines)
        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@OcrNumberModule.context)
            adapter = this@OcrNumberModule.adapter
        }
    }

    override val content: String get() {
        return toJsonArray(adapter.getData()).toString()
    }

    override val recognizedLines: MutableList<String> get() {
        val result = mutableListOf<String>()
        if (hasDocument()) {
            try {
                // Saved content is parsed as a JSON array of strings; on a parse error the list
                // stays empty.
                result.addAll(jsonArrayToStringList(JSONArray(document?.content.toString())))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            items.forEach { item ->
                result.add(item.words ?: "")
            }
        }
        return result
    }

}
