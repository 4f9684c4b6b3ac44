/*
 * Recognizes the text lines of a web image through Baidu OCR and shows them as a list. request()
 * appends every returned word entry to items. recognizedLines turns either a saved document's JSON
 * content or those items into strings, prepareViews hands them to the adapter, and content
 * serializes the adapter's data back to JSON. joinLines produces plain text from the same two
 * sources, but skips entries with null words.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToStringList
import com.tools.app.common.toJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultHeaderBinding
import app.ocr.model.WordList
import org.json.JSONArray
import org.json.JSONException

class OcrWebimageModule(tag: String, context: Context) : OcrModule(tag, context) {

    private var viewBinding: OcrTextResultContentBinding? = null
    /**
     * Never cleared, so a second request() appends its lines after those of the first.
     */
    private var items: ArrayList<WordList> = ArrayList()
    private val adapter = TextListAdapter()

    override suspend fun request(): Boolean {
        if (mUri == null) return false
        val body = "detect_direction=true&&image=" + encodeImagePath(mUri!![0])
        val call = BaiduOcrService.client.recognizeWebImage(body.toFormRequestBody())
        // A null response adds nothing. request() then returns false, unless items already held
        // entries from an earlier call.
        items.addAll(call.requestBaiduWords()?.wordsResult ?: emptyList())
        return items.isNotEmpty()
    }

    override val contentView: View get() {
        // Each read inflates a new binding and replaces the stored one, which exportPdf and
        // prepareViews then use.
        viewBinding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        return viewBinding!!.root
    }

    override val headerView: View get() {
        val headerBinding = OcrTextResultHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        setBinding(headerBinding)
        return headerBinding.root
    }

    override val footerView: View get() {
        val exportBinding = inflateFooterBinding()
        setExportBinding(exportBinding)
        return exportBinding.root
    }

    override fun exportPdf() {
        viewBinding?.let {
            commonGeneratePdf(it.recyclerView)
        }
    }

    /**
     * A saved document gives its lines, each ended by a newline. Otherwise each non-null entry becomes a tab-indented
     * line, so entries "A", null, "B" give "\t\tA\n\t\tB\n".
     */
    override fun joinLines(): String {
        if (hasDocument) {
            return super.joinLines()
        } else {
            val sb = StringBuilder()
            for (item in items) {
                if (item.words != null) {
                    sb.append("\t\t").append(item.words).append("\n")
                }
            }
            return sb.toString()
        }
    }

    override fun prepareViews() {
        // recognizedLines builds a new list on each read, so calling this again reloads from the
        // saved document or from items.
        adapter.setData(recognizedLines)
        viewBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
    }

    override val content: String get() {
        // Serialized from the adapter's data, not from items.
        return toJsonArray(adapter.getData()).toString()
    }

    override val recognizedLines: List<String>
        get() {
            // For a saved document a JSON parse failure leaves the list empty. Otherwise null
            // words become empty strings, keeping one line per item. For example, "A", null, "B"
            // gives three lines with "" in the middle, where joinLines drops the null.
            val lines: MutableList<String> = ArrayList()
            if (hasDocument) {
                try {
                    val jsonArray = JSONArray(mDocument?.content.toString())
                    lines.addAll(jsonArrayToStringList(jsonArray))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                for (item in items) {
                    lines.add(item.words ?: "")
                }
            }
            return lines
        }
}
