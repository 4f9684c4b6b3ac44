/*
 * Decodes codes from the first image through the Baidu QR code endpoint and lists each code as a
 * text entry in a RecyclerView. request stores the decoded items, and prepareViews later feeds
 * recognizedLines into the adapter and attaches it on the main thread. content serializes the
 * adapter's entries to a JSON array, and recognizedLines parses that same form back when a stored
 * document is present.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import app.ocr.model.CodeRecognition
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToStringList
import com.tools.app.common.toJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestQRCode
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import com.tools.app.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException

class OcrQRCodeModule(tag: String, context: Context) : OcrModule(tag, context) {
    private var binding: OcrTextResultContentBinding? = null
    /**
     * Holds the latest decoded items; it is empty when the response or its codes result is null.
     */
    private var results: List<CodeRecognition.CodeItem> = emptyList()

    val adapter = TextListAdapter()

    fun getBinding(): OcrTextResultContentBinding? {
        return binding
    }

    override suspend fun request(): Boolean {
        if (mUri == null) return false
        // Only the first path is sent, and any further images are ignored.
        val imageData = encodeImagePath(mUri!![0])
        val content = "detect_direction=true&&image=$imageData"
        results = BaiduOcrService.client
            .recognizeQrCode(content.toFormRequestBody())
            .requestQRCode()?.codesResult ?: emptyList()
        return results.isNotEmpty()
    }

    override val contentView: View get() {
        binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        return binding!!.root
    }

    override val footerView: View get() {
        val binding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        setExportBinding(binding)
        return binding.root
    }

    override val headerView: View get() {
        val headerBinding = this.inflateBinding()
        setBinding(headerBinding)
        return headerBinding.root
    }

    override fun exportPdf() {
        binding?.let {
            commonGeneratePdf(it.recyclerView)
        }
    }

    override fun prepareViews() {
        // Values are set on the calling thread, while attaching the layout manager and adapter is
        // posted to the main dispatcher through the context's lifecycle scope, which requires the
        // context to be a LifecycleOwner or the cast throws.
        this.adapter.setValues(recognizedLines)
        (context as LifecycleOwner).lifecycleScope.launch(Dispatchers.Main) {
            binding?.let {
                it.recyclerView.layoutManager = LinearLayoutManager(context)
                it.recyclerView.adapter = adapter
            }
        }
    }

    override val content: String get() {
        // Serializes whatever the adapter currently holds, in the JSON array form that
        // recognizedLines reads back from a stored document.
        return toJsonArray(adapter.getData()).toString()
    }

    override val recognizedLines: List<String> get() {
        val list = ArrayList<String>()
        if (hasDocument()) {
            try {
                // A malformed stored document leaves the list empty after the stack trace is
                // printed.
                list.addAll(jsonArrayToStringList(JSONArray(this.document?.content.toString())))
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        } else {
            Logger.logList("print qrcode result", results)
            // Each item becomes a type label line, a content label, then one line per text: type
            // QR_CODE with texts x and y gives "类型:QR_CODE\n内容:\nx\ny".
            results.forEach { item ->
                val strBuilder = StringBuilder()
                    .append("类型:").append(item.codeType).append("\n")
                    .append("内容:")
                item.texts.forEach { text ->
                    strBuilder.append("\n").append(text)
                }
                list.add(strBuilder.toString())
            }
        }
        return list
    }

}
