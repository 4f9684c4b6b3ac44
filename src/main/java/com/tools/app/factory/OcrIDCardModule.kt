/*
 * Recognizes the front of an ID card through the Baidu OCR id-card endpoint and shows the fields
 * as an editable list of label and value pairs. The parent module is expected to call request()
 * and then prepareViews(), after contentView has been read. request() stores the parsed words in
 * idCardResult. prepareViews() then turns either that result or a previously saved document into
 * an ordered map and hands it to the adapter. content, recognizedLines and the PDF export all read
 * back from the adapter or its RecyclerView, so values the user edits are what gets saved.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ocr.model.VehicleLicense
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToMap
import com.tools.app.common.mapToJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.OcrResultAdapter
import org.apache.commons.collections4.map.LinkedMap
import org.json.JSONArray
import org.json.JSONException

class OcrIDCardModule(tag: String, context: Context) : OcrModule(tag, context) {
    private val adapter = OcrResultAdapter()
    private var idCardResult: VehicleLicense? = null
    private var mainBinding: OcrTextResultContentBinding? = null

    override suspend fun request(): Boolean {
        // The body is built only when mUri is set, and only the first path is encoded; without a
        // URI the request fails at once with false.
        val body = mUri?.let {
            "detect_direction=true&&id_card_side=front&&image=" + encodeImagePath(it[0])
        } ?: return false
        val call = BaiduOcrService.client.idCard(body.toFormRequestBody())
        // Success means the call returned words; a failed or empty response leaves idCardResult
        // null, and request() then reports false.
        idCardResult = call.requestBaiduWords()?.wordsResult
        return idCardResult != null
    }

    override val contentView: View get() {
        // Each read inflates a fresh binding and replaces mainBinding, so prepareViews() and
        // exportPdf() act on the view returned by the latest read.
        mainBinding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        return mainBinding!!.root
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
        mainBinding?.let { commonGeneratePdf(it.recyclerView) }
    }

    override fun prepareViews() {
        // The list is editable, and content and recognizedLines read adapter data rather than
        // idCardResult, so user edits carry into what is saved.
        adapter.setEditable(true)
        adapter.setResults(buildFieldMap())
        mainBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@OcrIDCardModule.context)
            adapter = this@OcrIDCardModule.adapter
        }
    }

    override val content: String get() {
        // This JSON array is the format buildFieldMap() parses back when the module is reopened
        // from a saved document.
        return mapToJsonArray(adapter.getData()).toString()
    }

    override val recognizedLines: List<String> get() {
        return entriesToLines(adapter.getData())
    }

    private fun buildFieldMap(): LinkedMap<String, String> {
        val map = LinkedMap<String, String>()
        if (hasDocument()) {
            try {
                // If the saved content is not a valid JSON array, the exception is swallowed and
                // the empty map below is returned.
                return jsonArrayToMap(JSONArray(document?.content.toString()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // Null fields are skipped. LinkedMap keeps insertion order, so these Chinese labels
            // appear in the order written here.
            idCardResult?.run {
                name?.text?.let { map["姓名"] = it }
                ethnicity?.text?.let { map["民族"] = it }
                sex?.text?.let { map["性别"] = it }
                birthDate?.text?.let { map["出生"] = it }
                address?.text?.let { map["住址"] = it }

                ownerIdNumber?.text?.let { map["公民身份号码"] = it }
                issuingOffice?.text?.let { map["签发机关"] = it }
                signDate?.text?.let { map["签发日期"] = it }
                expiryDate?.text?.let { map["失效日期"] = it }
            }
        }
        return map
    }
}
