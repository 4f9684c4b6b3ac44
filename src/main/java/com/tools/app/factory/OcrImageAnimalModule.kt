/*
 * Identifies animals in an image through the Baidu animal-detect endpoint and lists each match
 * with its keyword and score. request() fills resultList from the network. prepareViews() may
 * replace it with a list parsed from a saved document, then binds it to a GeneralResultAdapter on
 * the content RecyclerView. content and recognizedLines are both derived from resultList, so the
 * saved JSON round-trips through the Gson parse in prepareViews().
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ImageGeneralHeaderBinding
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import app.ocr.model.KeywordResult
import com.google.gson.Gson
import com.tools.app.common.ListTypeImpl
import com.tools.app.common.encodeImagePath
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.GeneralResultAdapter

class OcrImageAnimalModule(tag: String, context: Context) : OcrModule(tag, context) {
    private var resultList: List<KeywordResult>? = null
    private var mainBinding: OcrTextResultContentBinding? = null
    private var resultBinding: ImageGeneralHeaderBinding? = null

    override suspend fun request(): Boolean {
        // Only the first selected image is sent; a null mUri makes the request fail with false.
        val imagePath = mUri?.get(0) ?: return false
        val body = "baike_num=1&&image=" + encodeImagePath(imagePath)
        val call = BaiduOcrService.client.animalDetect(body.toFormRequestBody())
        resultList = call.requestBaidu()
        // Any non-null list counts as success, including an empty one.
        return resultList != null
    }

    override val contentView: View get() {
        mainBinding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        return mainBinding!!.root
    }

    override val footerView: View get() {
        val binding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        // Split and translate actions are hidden in this footer.
        binding.actionSplit.isVisible = false
        binding.actionTranslate.isVisible = false
        exportBinding = binding
        return binding.root
    }

    override val headerView: View get() {
        val binding = ImageGeneralHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        resultBinding = binding
        return binding.root
    }

    override fun exportPdf() {
        mainBinding?.let {
            commonGeneratePdf(it.recyclerView)
        }
    }

    override fun prepareViews() {
        if (hasDocument()) {
            // A saved document takes precedence over the network result; its content must be the
            // Gson list written by content.
            resultList = Gson().fromJson(document?.content, ListTypeImpl(KeywordResult::class.java))
        }
        // Nothing is bound when neither the request nor the document produced a list.
        if (resultList == null) return
        mainBinding?.let {
            val adapter = GeneralResultAdapter()
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter

            adapter.setItems(resultList!!)
        }
    }

    override val content: String get() {
        // When resultList is null, Gson writes the text null here.
        return Gson().toJson(resultList)
    }

    override val recognizedLines: List<String> get() {
        val allText = ArrayList<String>()
        resultList?.forEach {
            // Each entry becomes one tab-separated line, for example a score of 0.92 ends the line
            // with 0.92 and a newline.
            allText.add("${it.name}\t${it.keyword}\t${it.score}\n")
        }
        return allText
    }
}
