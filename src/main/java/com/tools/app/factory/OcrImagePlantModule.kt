/*
 * Identifies plants in one image and lists the candidate matches. request() posts the first image
 * path as a form body and keeps the returned list. prepareViews() shows that list in the view from
 * contentView, after first swapping in a saved document's JSON if one exists. content and
 * recognizedLines turn the same list into JSON and into tab-separated text, so both follow
 * whichever source was loaded last.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ocr.model.KeywordResult
import app.ui.binding2.ImageGeneralHeaderBinding
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import com.google.gson.Gson
import com.tools.app.common.ListTypeImpl
import com.tools.app.common.encodeImagePath
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.GeneralResultAdapter

class OcrImagePlantModule(tag: String, context: Context) : OcrModule(tag, context) {
    private var listBinding: OcrTextResultContentBinding? = null
    private var headerBinding: ImageGeneralHeaderBinding? = null

    private var plantList: List<KeywordResult>? = null

    /**
     * Null paths give false, and an empty path list would throw at index 0. Only the first image
     * is ever sent.
     */
    override suspend fun request(): Boolean {
        val imagePaths = imagePaths ?: return false
        val imgPath = imagePaths[0]
        val postData = "baike_num=1&&image=${encodeImagePath(imgPath)}"
        val call = BaiduOcrService.client.recognizePlant(postData.toFormRequestBody())
        plantList = call.requestBaidu()
        return plantList != null
    }

    override val contentView: View get() {
        val binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        listBinding = binding
        return binding.root
    }

    /**
     * The split and translate actions are hidden for this result, and the remaining footer goes to
     * setExportBinding.
     */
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
            // Gson is given a Type here rather than a class, because the result is assigned as a
            // list of KeywordResult.
            val keywordType = ListTypeImpl(KeywordResult::class.java)
            plantList = gson.fromJson(document?.content, keywordType)
        }
        // With no result the method returns before any adapter is attached, unlike the landmark
        // module's empty fallback.
        val results = plantList ?: return
        listBinding?.run {
            val adapter = GeneralResultAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setItems(results)
        }
    }

    override val content: String get() = Gson().toJson(plantList)
    /**
     * Each match becomes one line of name, keyword and score separated by tabs and ending in a
     * newline. For example, name Rose, keyword flower and score 0.9 give "Rose\tflower\t0.9\n". A
     * null list yields an empty list.
     */
    override val recognizedLines: List<String> get() {
        val lines = mutableListOf<String>()
        plantList?.forEach { result ->
            val text = "${result.name}\t${result.keyword}\t${result.score}\n"
            lines.add(text)
        }
        return lines
    }
}
