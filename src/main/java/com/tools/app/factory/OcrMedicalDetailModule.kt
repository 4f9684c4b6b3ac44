package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ocr.model.MedicalInvoice
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToStringList
import com.tools.app.common.listToJSONArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import com.tools.app.utils.Logger
import java.io.File
import org.json.JSONArray
import org.json.JSONException

/**
 * Sends the image to the general recognition endpoint and keeps a single MedicalInvoice, which is
 * shown through its formatFields lines.
 */
class OcrMedicalDetailModule(tag: String, context: Context) : OcrModule(tag, context) {

    private var contentBinding: OcrTextResultContentBinding? = null
    private val adapter = TextListAdapter()
    private var result: MedicalInvoice? = null

    override suspend fun request(): Boolean {
        // Only the first selected path is used. A null mUri fails the request before any upload.
        val paths = mUri ?: return false
        val encodeImage = encodeImagePath(paths[0])
        val body = "image=$encodeImage".toFormRequestBody()
        // Reads the file size separately from the encoded upload, for logging only.
        Logger.info("filesize:" + DocumentFileUtils.fileSizeOf(File(paths[0])))
        val call = BaiduOcrService.client.recognizeGeneral(body)
        // Overwritten on every request, so a failed call replaces the previous result with null
        // instead of keeping it.
        result = requestBaiduWords(call)?.wordsResult
        return result != null
    }

    override fun getToolbarView(): View {
        val binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        contentBinding = binding
        return binding.root
    }

    override fun getResultView(): View {
        val binding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        exportBinding = binding
        return binding.root
    }

    override fun getEmptyView(): View {
        val binding = inflateBinding()
        this.binding = binding
        return binding.root
    }

    override fun resetState() {
        contentBinding?.recyclerView?.refreshRecyclerView()
    }

    override fun prepareViews() {
        adapter.setData(getRecognizedLines())
        contentBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
    }

    override fun getContent(): String {
        return listToJSONArray(adapter.getData()).toString()
    }

    override fun getRecognizedLines(): List<String> {
        val items = mutableListOf<String>()
        // Saved document content takes precedence. Malformed JSON leaves the list empty.
        if (hasDocument) {
            try {
                items.addAll(jsonArrayToStringList(JSONArray(document?.content.toString())))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // With no result and no document the list stays empty.
            result?.let { items.addAll(it.formatFields()) }
        }
        return items
    }
}
