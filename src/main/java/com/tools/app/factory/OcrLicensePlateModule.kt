/*
 * Recognizes a license plate from the first selected image and shows it as a list of text lines.
 * request posts the encoded image and keeps the parsed plate entries in results. recognizedLines
 * builds lines from those entries, or from a saved document's JSON array. prepareViews hands the
 * lines to the adapter and wires it to the RecyclerView in contentBinding, so contentView must be
 * read first or the list stays unattached and exportPdf does nothing.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ocr.model.ColorCode
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToStringList
import com.tools.app.common.toJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import org.json.JSONArray
import org.json.JSONException

class OcrLicensePlateModule(tag: String, context: Context) : OcrModule(tag, context) {

    private var contentBinding: OcrTextResultContentBinding? = null
    /**
     * Cleared at the start of each request so a repeated call does not keep plates from an earlier
     * image.
     */
    private val results = arrayListOf<ColorCode>()
    private val adapter = TextListAdapter()

    override suspend fun request(): Boolean {
        // With no paths set this returns false without a network call; only the first path is
        // encoded and sent.
        val paths = mUri ?: return false
        results.clear()
        val encodeImage = encodeImagePath(paths[0])
        val body = "detect_direction=true&&image=$encodeImage".toFormRequestBody()
        val call = BaiduOcrService.client.licensePlate(body)
        // A null response or a missing wordsResult leaves results empty, so the method returns
        // false.
        call.requestBaiduWords()?.wordsResult?.let { results.add(it) }
        return results.isNotEmpty()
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
        // Serializes what the adapter holds, so it reflects the last prepareViews call rather than
        // results.
        return toJsonArray(adapter.getData()).toString()
    }

    override val recognizedLines: List<String> get() {
        val items = mutableListOf<String>()
        try {
            // A stored document takes priority over fresh results; content that is not a JSON
            // array is printed and yields an empty or partial list.
            if (hasDocument) {
                items.addAll(jsonArrayToStringList(JSONArray(document?.content.toString())))
            } else {
                results.forEach {
                    var text = ""
                    // Each known color maps to its own label and any other value to a fallback
                    // label; color "green" gives that label, a newline, then the plate number, as
                    // one list item.
                    text += when (it.color) {
                        "blue" -> "蓝牌"
                        "yellow" -> "黄牌"
                        "green" -> "绿牌"
                        "white" -> "白牌"
                        else -> "其他"
                    }
                    text += "\n" + it.number
                    items.add(text)
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return items
    }
}
