/*
 * Sends the first selected image to the medical detail endpoint and turns the single
 * MedicalInvoice it returns into display lines. request stores the parsed invoice in result.
 * recognizedLines prefers a saved document's JSON array and otherwise uses the invoice's
 * formatFields output. prepareViews loads those lines into the adapter and attaches it to the
 * RecyclerView created by contentView, which therefore has to be read before prepareViews or
 * exportPdf.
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
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import com.tools.app.utils.Logger
import java.io.File
import org.json.JSONArray
import org.json.JSONException

/**
 * Sends the image to the medical detail endpoint and keeps a single MedicalInvoice, which is
 * shown through its formatFields lines.
 */
class OcrMedicalDetailModule(tag: String, context: Context) : OcrModule(tag, context) {

    private var contentBinding: OcrTextResultContentBinding? = null
    private val adapter = TextListAdapter()
    /**
     * Overwritten by every request, including with null when parsing fails, so stale data from an
     * earlier image is not shown.
     */
    private var result: MedicalInvoice? = null

    override suspend fun request(): Boolean {
        // With no paths set this returns false without a network call; only the first path is
        // used, both for the size log and the upload.
        val paths = mUri ?: return false
        val encodeImage = encodeImagePath(paths[0])
        val body = "image=$encodeImage".toFormRequestBody()
        Logger.info("filesize:" + DocumentFileUtils.getFileSize(File(paths[0])))
        val call = BaiduOcrService.client.medicalDetail(body)
        result = call.requestBaiduWords()?.wordsResult
        // Success depends only on a parsed invoice being present, not on any of its fields being
        // filled.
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
        // If document is null, the string parsed is "null", which JSONArray rejects; the exception
        // is printed and the list comes back empty.
        if (hasDocument) {
            try {
                items.addAll(jsonArrayToStringList(JSONArray(document?.content.toString())))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // Without a document or an invoice, an empty list is returned.
            result?.let { items.addAll(it.formatFields()) }
        }
        return items
    }
}
