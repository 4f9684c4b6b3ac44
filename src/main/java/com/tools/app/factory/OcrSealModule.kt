/*
 * Recognizes seals in the first selected image through the Baidu OCR client and shows each seal as
 * one text block in a list. request fills sealResults, and recognizedLines turns those results
 * into strings unless a saved document is present, in which case it reads the document's JSON
 * content instead. prepareViews loads those strings into the adapter and attaches it to the
 * RecyclerView inflated by contentView, so contentView must be read first. content writes the
 * adapter's current values back as a JSON array, which is the format recognizedLines parses for
 * documents.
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
import com.tools.app.net.requestBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import com.tools.app.utils.Logger
import java.io.File
import app.ocr.model.ClassifyResult
import org.json.JSONArray
import org.json.JSONException

class OcrSealModule(
    tag: String,
    context: Context
) : OcrModule(tag, context) {

    /**
     * Stays null until request gets a response, and is only read when no document is loaded.
     */
    private var sealResults: List<ClassifyResult>? = null

    override suspend fun request(): Boolean {
        // Returns false without any network call when imagePaths is null, and only the first path
        // is sent.
        var image = imagePaths?.let { it[0] } ?: return false
        image = encodeImagePath(image)
        val param = "image=$image"
        Logger.log("filesize:${DocumentFileUtils.getFileSize(File(imagePaths!![0]))}")
        sealResults = BaiduOcrService.client.recognizeSeal(param.toFormRequestBody()).requestBaidu()
        // A null response from requestBaidu makes request report failure.
        return sealResults != null
    }

    private var contentBinding: OcrTextResultContentBinding? = null
    private val adapter = TextListAdapter()

    /**
     * Each read inflates a fresh layout and replaces contentBinding, so prepareViews and exportPdf
     * act on the most recently created view.
     */
    override val contentView: View get() {
        val contentBinding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        this.contentBinding = contentBinding
        return contentBinding.root
    }

    override val footerView: View get() {
        val exportBinding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        setExportBinding(exportBinding)
        return exportBinding.root
    }

    override val headerView: View get() {
        val binding = inflateBinding()
        setBinding(binding)
        return binding.root
    }


    override fun exportPdf() {
        // Does nothing until getContentView has created the binding.
        contentBinding?.let {
            commonGeneratePdf(it.recyclerView)
        }
    }

    override fun prepareViews() {
        adapter.setValues(recognizedLines)
        contentBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
    }

    override val content: String get() {
        return toJsonArray(adapter.getValues()).toString()
    }

    override val recognizedLines: List<String> get() {
        val values = mutableListOf<String>()
        if (hasDocument()) {
            try {
                values.addAll(jsonArrayToStringList(JSONArray(document?.content.toString())))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // 从网络获取的
            sealResults?.forEach {
                val text = StringBuilder()
                // Unknown or null seal types get the generic label.
                val type = when (it.type) {
                    "ellipse" -> "椭圆章"
                    "circle" -> "圆章"
                    "rectangle" -> "方章"
                    else -> "其他"
                }
                text.append("类型：$type\n")
                text.append("${it.majorItem?.words}\n")
                it.minorList?.forEach {
                    text.append("${it.words}\n")
                }
                // A circle seal with major words "A" and one minor entry "B" becomes
                // "类型：圆章\nA\nB\n".
                values.add(text.toString())
            }
        }

        return values
    }

}
