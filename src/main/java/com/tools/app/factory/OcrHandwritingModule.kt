/*
 * Recognizes handwriting in the first chosen image and shows each recognized line in a list.
 * request() asks the Baidu OCR client for word results and appends them to wordResults.
 * recognizedLines turns those results, or an opened document's saved JSON array, into strings, and
 * prepareViews() loads them into the adapter. content serializes the adapter's data, so it depends
 * on prepareViews() having run.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ocr.model.WordList
import app.ui.binding2.OcrTextResultContentBinding as OcrListBinding
import app.ui.binding2.OcrTextResultFooterBinding as OcrExportBinding
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToStringList
import com.tools.app.common.toJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.TextListAdapter
import org.json.JSONArray
import org.json.JSONException

class OcrHandwritingModule(tag: String, context: Context) : OcrModule(tag, context) {
   private var listBinding: OcrListBinding? = null
   /**
    * Accumulates word results across request() calls; it is read only when no document is open.
    */
   private var wordResults: ArrayList<WordList> = ArrayList<WordList>()
   private val adapter: TextListAdapter = TextListAdapter()

   /**
    * Returns false when no images are set; otherwise returns true once wordResults holds any
    * entry, counting entries from earlier calls.
    */
   override suspend fun request(): Boolean {
      val images = mUri ?: return false
      val requestBody =
         "detect_direction=true&&image=" + encodeImagePath(images[0])
      val client = BaiduOcrService.getClient()
      val call = client.recognizeHandwriting(requestBody.toFormRequestBody())
      val result = call.requestBaiduWords()
      wordResults.addAll(result?.wordsResult ?: emptyList())
      return (!this.wordResults.isEmpty())
   }

   override val contentView: View get() {
      listBinding = OcrListBinding.inflate(LayoutInflater.from(context), null, false)
      return listBinding!!.getRoot()
   }

   override val footerView: View get() {
      val binding: OcrExportBinding =
         OcrExportBinding.inflate(LayoutInflater.from(context), null, false)
      setExportBinding(binding)
      return binding.getRoot()
   }

   override val headerView: View get() {
      val binding = inflateBinding()
      setBinding(binding)
      return binding.getRoot()
   }

   override fun exportPdf() {
      if (listBinding != null) {
         commonGeneratePdf(listBinding!!.recyclerView)
      }
   }

   /**
    * Lines come from recognizedLines, so an open document takes priority over fresh results.
    */
   override fun prepareViews() {
      adapter.setValues(this.recognizedLines)
      if (listBinding != null) {
         listBinding!!.recyclerView.setLayoutManager(LinearLayoutManager(context))
         listBinding!!.recyclerView.setAdapter(adapter)
      }
   }

   override val content: String
      get() = toJsonArray(adapter.getData()).toString()

   override val recognizedLines: MutableList<String>
      get() {
         val list: MutableList<String> = ArrayList<String>()
         // A saved document wins over wordResults; a JSON parse failure leaves the list empty.
         if (this.hasDocument()) {
            try {
               list.addAll(jsonArrayToStringList(JSONArray(document?.content.toString())))
            } catch (e: JSONException) {
               e.printStackTrace()
            }
         } else {
            for (words in wordResults) {
               // A result with null words becomes an empty line, so three results always give
               // three lines.
               list.add(words.words ?: "")
            }
         }
         return list
      }
}
