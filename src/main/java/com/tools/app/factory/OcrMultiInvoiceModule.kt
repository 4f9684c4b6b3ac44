/*
 * Recognizes several invoices in one image and lists one text line per invoice. request must run
 * first to fill invoiceItems; prepareViews then loads recognizedLines into the adapter and
 * attaches it to the recycler that contentView inflates. content writes the adapter's lines out as
 * a JSON array, the same form recognizedLines parses back when a saved document exists.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToStringList
import com.tools.app.common.toJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import com.tools.app.utils.LogUtils
import app.ocr.model.InvoiceParser
import org.json.JSONArray
import org.json.JSONException
import java.io.File

/**
 * 发票分类
 */
class OcrMultiInvoiceModule(tag: String, context: Context) : OcrModule(tag, context) {
    /**
     * Filled only by prepareViews and read by content, so content reflects whatever lines were
     * last loaded.
     */
    private val adapter = TextListAdapter()
    /**
     * Stays null until a request gets a non-null result list; used only when there is no saved
     * document.
     */
    private var invoiceItems: List<InvoiceParser>? = null
    private var binding: OcrTextResultContentBinding? = null

    override suspend fun request(): Boolean {
        // A null uri list fails at once with no network call; only the first image is sent.
        val uris = mUri ?: return false
        val uri = uris[0]
        val params = "image=${encodeImagePath(uri)}"
        LogUtils.log("filesize:" + DocumentFileUtils.getFileSize(File(uri)))
        val call = BaiduOcrService.client.multipleInvoice(params.toFormRequestBody())
        val value = call.requestBaiduWords()
        val items = value?.wordsResult
        // Any non-null list counts as success, even an empty one.
        if (items != null) {
            invoiceItems = items
            return true
        }
        return false
    }


    override val contentView: View get() {
        // Kept so exportPdf and prepareViews can reach the recycler. Both do nothing until this
        // view is inflated.
        binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        // Each access inflates a fresh view and replaces the stored binding.
        return binding!!.root
    }

    override val footerView: View get() {
        val exportBinding =
            OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        // The base class receives the footer binding; a new one is inflated on every access.
        setExportBinding(exportBinding)
        return exportBinding.root
    }

    override val headerView: View get() {
        val binding = inflateBinding()
        setBinding(binding)
        return binding.root
    }

    override fun exportPdf() {
        binding?.let { commonGeneratePdf(it.recyclerView) }
    }

    override fun prepareViews() {
        // recognizedLines is rebuilt on each call, so this reflects the saved document or the
        // latest request result.
        adapter.setData(recognizedLines)

        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(this@OcrMultiInvoiceModule.context)
            adapter = this@OcrMultiInvoiceModule.adapter
        }
    }

    override val content: String get() {
        return toJsonArray(adapter.getData()).toString()
    }

    override val recognizedLines: MutableList<String> get() {
        val result = mutableListOf<String>()
        if (hasDocument()) {
            try {
                // Saved content must be a JSON array of strings; malformed content prints a stack
                // trace and leaves the list empty.
                result.addAll(jsonArrayToStringList(JSONArray(document?.content.toString())))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // One line per invoice, built from the parsed invoice's own description.
            invoiceItems?.forEach { item ->
                result.add(item.describe())
            }
        }
        return result
    }
}
