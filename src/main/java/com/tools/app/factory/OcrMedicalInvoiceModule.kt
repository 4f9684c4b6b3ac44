/*
 * Recognizes a medical invoice from the first selected image and shows it as text lines. Unlike
 * the detail module, it keeps the whole response wrapper, so the province and invoice type can
 * head the list before the invoice fields. request stores that wrapper, recognizedLines builds
 * lines from it or from a saved document's JSON array, and prepareViews loads them into the
 * adapter. contentView must be read before prepareViews and exportPdf, since both rely on the
 * RecyclerView it creates.
 */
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
import com.tools.app.common.toJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.WordsResult
import com.tools.app.net.executeBody
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import com.tools.app.utils.Logger
import java.io.File
import org.json.JSONArray
import org.json.JSONException

class OcrMedicalInvoiceModule(tag: String, context: Context) : OcrModule(tag, context) {

    private var contentBinding: OcrTextResultContentBinding? = null
    private val adapter = TextListAdapter()
    /**
     * Holds the full response rather than only its wordsResult, because the list uses the
     * top-level province and invoiceType fields.
     */
    private var result: WordsResult<MedicalInvoice>? = null

    override suspend fun request(): Boolean {
        val paths = mUri ?: return false
        val encodeImage = encodeImagePath(paths[0])
        val body = "image=$encodeImage".toFormRequestBody()
        Logger.info("filesize:" + DocumentFileUtils.getFileSize(File(paths[0])))
        val call = BaiduOcrService.client.recognizeMedicalInvoice(body)
        // The result counts as successful even when wordsResult inside is null; the list then
        // shows only the two header lines.
        result = call.executeBody()
        return result != null
    }

    override val contentView: View get() {
        val binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        contentBinding = binding
        return binding.root
    }

    override val footerView: View get() {
        val binding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        exportBinding = binding
        return binding.root
    }

    override val headerView: View get() {
        val binding = inflateBinding()
        setBinding(binding)
        return binding.root
    }

    override fun exportPdf() {
        contentBinding?.recyclerView?.let { commonGeneratePdf(it) }
    }

    override fun prepareViews() {
        adapter.setData(recognizedLines)
        contentBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
    }

    override val content: String get() {
        // Reads the adapter's data, so it is empty until prepareViews has run.
        return toJsonArray(adapter.getData()).toString()
    }

    override val recognizedLines: List<String> get() {
        val items = mutableListOf<String>()
        // A saved document replaces the network result; malformed or null content is printed and
        // leaves the list empty.
        if (hasDocument) {
            try {
                items.addAll(jsonArrayToStringList(JSONArray(document?.content.toString())))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            result?.let {
                // The two header lines come first, then the invoice's formatted fields in the
                // order formatFields returns them.
                items.add("省市:${it.province}")
                items.add("票据种类:${it.invoiceType}")
                it.wordsResult?.let { items.addAll(it.formatFields()) }
            }
        }
        return items
    }
}
