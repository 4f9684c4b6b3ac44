/*
 * PDF translation module whose request does no recognition work: it only binds listeners and
 * reports success. Its text comes from outputText, which nothing in this class fills. The header,
 * content and footer views are inflated again on every property read.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding

/**
 * PDF 翻译
 */
internal class PdfTranslateModule(tag: String, context: Context) : OcrModule(tag, context) {

    /** 翻译结果 */
    var outputText = ""

    /**
     * Always returns true, whatever outputText holds.
     */
    override suspend fun request(): Boolean {
        bindListener()
        return true
    }

    override val content: String get() {
        return outputText
    }

    /**
     * One line holding the whole translation.
     */
    override val recognizedLines: List<String> get() {
        return listOf(outputText)
    }

    /**
     * The binding is not kept, so nothing later writes text into these views.
     */
    override val contentView: View get() {
        val binding = OcrTextResultContentBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        return binding.root
    }

    override val footerView: View get() {
        val binding = OcrTextResultFooterBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        setExportBinding(binding)
        return binding.root
    }

    override val headerView: View get() {
        val binding = inflateBinding()
        setBinding(binding)
        return binding.root
    }

    /**
     * This module has no result view to write as a PDF.
     */
    override fun exportPdf() {
    }

    override fun prepareViews() {
    }

}
