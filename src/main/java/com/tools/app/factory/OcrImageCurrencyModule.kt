/*
 * Recognizes currency in an image through the Baidu OCR client and shows the result as a list of
 * display entries. request() sends the first image path and stores the parsed result.
 * prepareViews() either uses that result or re-parses a saved document's JSON as CurrencyInfo,
 * then fills the RecyclerView. The content getter serializes result into the same JSON form that
 * prepareViews reads back. contentView must be read before prepareViews() or exportPdf(), because
 * both act only on the binding it stores.
 */
package com.tools.app.factory

import app.ocr.model.BaseDisplayInfo
import app.ocr.model.CurrencyInfo
import app.ui.binding2.ImageGeneralHeaderBinding
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.tools.app.common.encodeImagePath
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.OcrResultAdapter

class OcrImageCurrencyModule(tag :String, context: Context,) : OcrModule(tag, context) {
    private var result: BaseDisplayInfo? = null
    private var headerBinding: ImageGeneralHeaderBinding? = null
    private var listBinding :OcrTextResultContentBinding?=null
    /**
     * Returns false with no network call when imagePaths is null; otherwise returns true only when
     * requestBaidu yields a non-null result.
     */
    override suspend fun request(): Boolean {
        val filePaths = imagePaths
        if (filePaths==null) return false
        // Only the first path is encoded and sent; any further images are ignored.
        val encode = encodeImagePath(filePaths[0])
        val content = "baike_num=1&&image=$encode"
        val call = BaiduOcrService.client.recognizeCurrency(content.toFormRequestBody())
        result= call.requestBaidu()
        return result!=null
    }

    /**
     * Each read inflates a new binding and replaces listBinding, so later calls work on the view
     * returned last.
     */
    override val contentView: View get() {
        listBinding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context2),null,false)
        return listBinding!!.root
    }

    override val footerView: View get() {
        val footerBinding= OcrTextResultFooterBinding.inflate(LayoutInflater.from(context2),null,false)
        //不需要拆分及翻译的功能按钮
        footerBinding.actionSplit.visibility = View.GONE
        footerBinding.actionTranslate.visibility = View.GONE
        setExportBinding(footerBinding)
        return footerBinding.root
    }

    override val headerView: View get() {
        headerBinding = ImageGeneralHeaderBinding.inflate(LayoutInflater.from(context2),null,false)
        return headerBinding!!.root
    }


    override fun exportPdf() {
        listBinding?.apply {
            commonGeneratePdf(recyclerView)
        }
    }

    override fun prepareViews() {
        // A saved document overrides whatever request() stored, so a reopened record shows its
        // stored JSON.
        if (hasDocument()){
            Gson().run {
                result = fromJson(document?.content, CurrencyInfo::class.java)
            }
        }
        if (result==null)return
        listBinding?.apply {
            val adapter = OcrResultAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context2)
            recyclerView.adapter = adapter
            adapter.setResults(result!!.toDisplayMap())
        }
    }

    override val content: String get() {
        return Gson().toJson(result)
    }

    override val recognizedLines: List<String> get() {
        // Uses the same display map the adapter shows; a null result passes null to
        // entriesToLines.
        return entriesToLines(result?.toDisplayMap())
    }

}
