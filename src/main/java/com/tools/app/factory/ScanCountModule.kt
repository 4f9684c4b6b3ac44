/*
 * Counting module. request uploads the first image as Base64 JSON to countApi, stores the returned
 * TextCount list, and succeeds only when that list is non-empty. For a saved document,
 * prepareViews restores the list from the document's JSON content, which content produces with the
 * same Gson shape. The summary shown and exported is the sum of all counts followed by a unit.
 */
package com.tools.app.factory

import android.content.Context
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.OcrTextResultFooterBinding
import app.ui.binding2.TranslateResultContentBinding
import com.google.gson.Gson
import com.tools.app.R
import com.tools.app.common.ListTypeImpl
import com.tools.app.net.countApi
import com.tools.app.net.requestCountResult
import com.tools.app.net.toJsonRequestBody
import app.ocr.model.TextCount
import java.io.File

/**
 * 计数工具：上传图片获取计数结果，并显示总数
 */
internal class ScanCountModule(tag: String, context: Context) : OcrModule(tag, context) {

    /** 计数识别结果 */
    private var countResult: List<TextCount>? = null

    /**
     * Set only when contentView is built; until then exportPdf does nothing.
     */
    private var contentBinding: TranslateResultContentBinding? = null

    override fun exportPdf() {
        contentBinding?.let { commonGeneratePdf(it.photoView) }
    }

    /**
     * Ignores the given lines and exports only the summary line: counts 3 and 4 give "共计7个".
     */
    override fun exportText(list: List<String>) {
        super.exportText(listOf(joinLines()))
    }

    override fun joinLines() = "共计" + totalCount() + countUnit

    /**
     * Zero when the result is null or empty; otherwise each entry's count is added.
     */
    fun totalCount(): Int {
        return if (countResult.isNullOrEmpty()) 0 else
            countResult!!.sumOf { it.count }
    }

    val countUnit: String get() = "个"

    override fun prepareViews() {
        // Parses only when no result is held yet, so a result from request is not replaced by the
        // stored document.
        if (hasDocument() && countResult == null) {
            countResult = Gson().fromJson(document?.content, ListTypeImpl(TextCount::class.java))
        }
    }

    override val defaultTitle: String get() {
        return context.getString(R.string.ocr_count_title)
    }

    /**
     * Gson writes the text "null" while countResult is unset.
     */
    override val content: String get() {
        // 将计数结果转换为 JSON 字符串
        return Gson().toJson(countResult)
    }

    override val recognizedLines: List<String> get() {
        return listOf(content)
    }

    override suspend fun request(): Boolean {
        // 待识别的图片路径
        val paths = imagePaths
        // Only paths[0] is sent; any further images are not uploaded.
        if (paths != null) {
            val request = mapOf(
                "image" to Base64.encodeToString(File(paths[0]).readBytes(), Base64.NO_WRAP)
            )
            val call = countApi.countItems(request.toJsonRequestBody())
            // The result is nullable; both null and an empty list make request return false.
            countResult = call.requestCountResult()

            return countResult != null && countResult!!.isNotEmpty()
        }
        return false
    }

    override val contentView: View get() {
        val binding = TranslateResultContentBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        // 禁止图片缩放
        binding.photoView.setZoomable(false)
        // Kept so exportPdf can render the photo view as a PDF.
        contentBinding = binding
        return binding.root
    }

    override val footerView: View get() {
        val binding = OcrTextResultFooterBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        // Of these footer actions, only share stays visible.
        binding.actionTranslate.visibility = View.GONE
        binding.actionSplit.visibility = View.GONE
        binding.actionWord.visibility = View.GONE
        binding.actionShare.visibility = View.VISIBLE
        setExportBinding(binding)
        return binding.root
    }

    override val headerView: View get() {
        val binding = inflateBinding()
        // INVISIBLE rather than GONE keeps the space the tips take in the header layout.
        binding.tips.visibility = View.INVISIBLE
        setBinding(binding)
        return binding.root
    }

}
