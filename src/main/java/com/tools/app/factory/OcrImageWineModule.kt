/*
 * Recognizes a wine in one image and shows its details as rows built from a display map. request()
 * posts the first image path and keeps the returned result. prepareViews() fills the list from
 * contentView, and a saved document's JSON is preferred over the fetched result when present.
 * content serializes that result, and recognizedLines flattens its display map into text lines.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ocr.model.WineInfo
import app.ui.binding2.ImageGeneralHeaderBinding
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import com.google.gson.Gson
import com.tools.app.common.encodeImagePath
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.OcrResultAdapter

class OcrImageWineModule(tag: String, context: Context) : OcrModule(tag, context) {
    private var listBinding: OcrTextResultContentBinding? = null
    private var headerBinding: ImageGeneralHeaderBinding? = null

    private var wineResult: WineInfo? = null

    /**
     * Null paths yield false, and only index 0 is read, so the path list must not be empty.
     */
    override suspend fun request(): Boolean {
        val imagePaths = imagePaths ?: return false
        val imgPath = imagePaths[0]
        val postData = "baike_num=1&&image=${encodeImagePath(imgPath)}"
        val call = BaiduOcrService.client.recognizeWine(postData.toFormRequestBody())
        wineResult = call.requestBaidu()
        return wineResult != null
    }

    /**
     * Every read inflates a fresh binding. listBinding keeps only the latest one, which
     * prepareViews() and exportPdf() then use.
     */
    override val contentView: View get() {
        val binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        listBinding = binding
        return binding.root
    }

    override val footerView: View get() {
        val binding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        binding.actionSplit.visibility = View.GONE
        binding.actionTranslate.visibility = View.GONE
        setExportBinding(binding)
        return binding.root
    }

    override val headerView: View get() {
        val binding = ImageGeneralHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        headerBinding = binding
        return binding.root
    }

    override fun exportPdf() {
        listBinding?.recyclerView?.apply { commonGeneratePdf(this) }
    }

    override fun prepareViews() {
        if (hasDocument()) {
            val gson = Gson()
            wineResult = gson.fromJson(document?.content, WineInfo::class.java)
        }
        // Without a result the method stops before any adapter is set, so the list stays empty.
        val wineInfo = wineResult ?: return
        listBinding?.run {
            val adapter = OcrResultAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setResults(wineInfo.toDisplayMap())
        }
    }

    /**
     * A null result serializes to the text "null". Otherwise this gives the JSON that
     * prepareViews() reads back from a saved document.
     */
    override val content: String get() = Gson().toJson(wineResult)
    override val recognizedLines: List<String> get() = entriesToLines(wineResult?.toDisplayMap())
}
