/*
 * Sends the first image path to an ingredient recognition service, keeps the returned keyword list
 * in result, and shows it in a RecyclerView. request() fills result from the network, while
 * prepareViews() can replace it with a saved document's JSON content. content serializes result,
 * and recognizedLines goes through buildIngredientMap and entriesToLines. The contentView getter
 * must be read first, because prepareViews and exportPdf work only through the listBinding it
 * sets.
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
import org.apache.commons.collections4.map.LinkedMap

class OcrImageIngredientModule(tag: String, context: Context) : OcrModule(tag, context) {

    private var listBinding: OcrTextResultContentBinding? = null
    private var headerBinding: ImageGeneralHeaderBinding? = null
    private var result: List<KeywordResult>? = null

    /**
     * Maps each name to its score text in list order. A repeated name replaces the earlier score
     * but keeps its first position, so names A 0.8, B 0.5, A 0.3 give A=0.3, B=0.5. A null result
     * gives an empty map.
     */
    fun buildIngredientMap(): LinkedMap<String, String> {
        val map = LinkedMap<String, String>()
        result?.forEach {
            map[it.name] = it.score.toString()
        }
        return map
    }

    /**
     * Returns false without a call when imagePaths is null; only paths[0] is sent, so the list
     * must not be empty.
     */
    override suspend fun request(): Boolean {
        val paths = imagePaths

        if (paths == null) {
            return false
        }

        val path = paths[0]
        val requestBody = "baike_num=1&&image=${encodeImagePath(path)}"
        val call = BaiduOcrService.instance.recognizeIngredient(requestBody.toFormRequestBody())
        val resp = call.requestBaidu()
        // Assigned even when resp is null, so a failed request clears a previous result.
        result = resp

        return resp != null
    }

    override val contentView: View get() {
        val binding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        listBinding = binding
        return binding.root
    }

    /**
     * No click listeners are attached here; split and translate are hidden, and the binding goes
     * to setExportBinding.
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
        listBinding?.let { binding ->
            val view = binding.recyclerView
            commonGeneratePdf(view)
        }
    }

    override fun prepareViews() {
        if (hasDocument()) {
            val gson = Gson()
            // When a document exists, its JSON content overrides any network result, parsed as a
            // List<KeywordResult> through ListTypeImpl.
            result = gson.fromJson(document?.content, ListTypeImpl(KeywordResult::class.java))
        }

        val resp = result ?: return
        // Binds only if contentView was already read; otherwise the result is kept but not shown.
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
        // Because lines come from the map, duplicate names yield one line, and keyword and
        // baikeInfo are not included.
        val ingredientMap = buildIngredientMap()
        return entriesToLines(ingredientMap)
    }
}
