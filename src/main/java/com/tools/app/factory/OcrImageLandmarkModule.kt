package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ocr.model.BaseDisplayInfo
import app.ocr.model.LandmarkInfo
import app.ui.binding2.ImageGeneralHeaderBinding
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import com.google.gson.Gson
import com.tools.app.common.encodeImagePath
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.OcrResultAdapter

class OcrImageLandmarkModule(tag: String, context: Context) : OcrModule(tag, context) {
    private var listBinding: OcrTextResultContentBinding? = null
    private var contentBinding: ImageGeneralHeaderBinding? = null

    private var landmarkResult: BaseDisplayInfo? = null

    override suspend fun request(): Boolean {
        val imagePaths = getImagePaths() ?: return false
        val imgPath = imagePaths[0]
        val postData = "baike_num=1&&image=${encodeImagePath(imgPath)}"
        val call = BaiduOcrService.client.recognizeLandmark(postData.toFormRequestBody())
        landmarkResult = requestBaidu(call)
        return landmarkResult != null
    }

    override fun getToolbarView(): View {
        val binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        listBinding = binding
        return binding.root
    }

    override fun getResultView(): View {
        val binding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        binding.actionSplit.visibility = View.GONE
        binding.actionTranslate.visibility = View.GONE
        setExportBinding(binding)
        return binding.root
    }

    override fun getEmptyView(): View {
        val binding = ImageGeneralHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        contentBinding = binding
        return binding.root
    }

    override fun resetState() {
        listBinding?.recyclerView?.apply { setupRecyclerView(this) }
    }

    override fun prepareViews() {
        if (hasDocument()) {
            val gson = Gson()
            landmarkResult = gson.fromJson(getDocument()?.content, LandmarkInfo::class.java)
        }
        // Fall back to an empty result so the list still gets an adapter
        val landmarkInfo = landmarkResult ?: LandmarkInfo()
        listBinding?.run {
            val adapter = OcrResultAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setResults(landmarkInfo.toDisplayMap())
        }
    }

    override fun getContent(): String = Gson().toJson(landmarkResult)
    override fun getRecognizedLines(): List<String> = landmarkResult?.toDisplayMap().entriesToLines()
}
