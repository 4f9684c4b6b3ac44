/*
 * Sends the first image path to a general image recognition service, keeps the returned keyword
 * list in result, and shows it in a RecyclerView. result is filled either by request() from the
 * network or by prepareViews() from a saved document's JSON content. content turns result back
 * into JSON, and recognizedLines turns it into text lines. The contentView getter must be read
 * before prepareViews and exportPdf, because both act only through the listBinding it sets. The
 * footer hides the split, translate and excel actions and wires three listeners that open or close
 * the export panel.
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

class OcrImageGeneralModule(tag: String, context: Context) : OcrModule(tag, context) {

    private var listBinding: OcrTextResultContentBinding? = null
    private var headerBinding: ImageGeneralHeaderBinding? = null
    private var result: List<KeywordResult>? = null

    /**
     * Any visibility other than VISIBLE, including INVISIBLE, is switched to VISIBLE, so repeated
     * clicks on the export action alternate the panel.
     */
    private fun toggleExportExpand(binding: OcrTextResultFooterBinding, v: View) {
        if (binding.exportExpand.visibility == View.VISIBLE) {
            binding.exportExpand.visibility = View.GONE
        } else {
            binding.exportExpand.visibility = View.VISIBLE
        }
    }

    private fun hideExportExpand(binding: OcrTextResultFooterBinding, v: View) {
        binding.exportExpand.visibility = View.GONE
    }

    private fun dismissExportExpand(binding: OcrTextResultFooterBinding, v: View) {
        binding.exportExpand.visibility = View.GONE
    }

    /**
     * Returns false without a network call when imagePaths is null; otherwise only paths[0] is
     * sent, so the list must hold at least one entry.
     */
    override suspend fun request(): Boolean {
        val paths = imagePaths

        if (paths == null) {
            return false
        }

        val path = paths[0]
        val requestBody = "baike_num=1&&image=${encodeImagePath(path)}"
        val call = BaiduOcrService.instance.recognizeGeneralImage(requestBody.toFormRequestBody())
        val resp = call.requestBaidu()
        // result is overwritten even when resp is null, so a failed call clears an earlier result
        // and content then serializes to the JSON text null.
        result = resp

        return resp != null
    }

    /**
     * Each read inflates a new view and replaces listBinding, so later prepareViews and exportPdf
     * calls use the most recently created list.
     */
    override val contentView: View get() {
        val binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        listBinding = binding
        return binding.root
    }

    /**
     * Each read builds a new footer whose listeners capture that binding, and setExportBinding
     * passes it to the base class.
     */
    override val footerView: View get() {
        val binding = OcrTextResultFooterBinding.inflate(LayoutInflater.from(context), null, false)
        binding.actionSplit.visibility = View.GONE
        binding.actionTranslate.visibility = View.GONE
        binding.actionExport.setOnClickListener { v ->
            toggleExportExpand(binding, v)
        }
        binding.exportExpand.setOnClickListener { v ->
            hideExportExpand(binding, v)
        }
        binding.exportClose.setOnClickListener { v ->
            dismissExportExpand(binding, v)
        }
        binding.actionExcel.visibility = View.GONE

        setExportBinding(binding)
        return binding.root
    }

    override val headerView: View get() {
        val binding = ImageGeneralHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        headerBinding = binding
        return binding.root
    }

    override fun exportPdf() {
        listBinding?.let { binding ->
            val view = binding.recyclerView
            commonGeneratePdf(view)
        }
    }

    override fun prepareViews() {
        if (hasDocument()) {
            val gson = Gson()
            // A saved document's JSON content replaces any result from request(); ListTypeImpl
            // gives Gson the List<KeywordResult> element type needed to parse a generic list.
            result = gson.fromJson(document?.content, ListTypeImpl(KeywordResult::class.java))
        }

        // With no result from either the network or a document, the list is left unbound.
        val resp = result ?: return
        // listBinding is only set by getContentView, so that view must exist before this runs or
        // nothing is shown.
        listBinding?.let { binding ->
            val adapter = GeneralResultAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter

            adapter.setItems(resp)
        }
    }

    override val content: String get() {
        return Gson().toJson(result)
    }

    override val recognizedLines: List<String> get() {
        val list = mutableListOf<String>()

        result?.let { resp ->
            resp.forEach {
                // Example: an item with name cat, keyword pet and score 0.9 becomes the line cat,
                // tab, pet, tab, 0.9.
                val line = "${it.name}\t${it.keyword}\t${it.score}"
                list.add(line)
            }

            // Only the first item's baikeInfo description is added, once, after all keyword lines;
            // it is skipped when the list is empty or the description is null.
            val info = resp.firstOrNull()?.baikeInfo
            info?.description?.let {
                list.add(it)
            }
        }
        return list
    }
}
