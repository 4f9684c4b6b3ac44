/*
 * Recognizes a bank card in the first chosen image and shows its fields as an editable list of
 * labels and values. request() sends the image through the Baidu OCR client and keeps the parsed
 * card. prepareViews() then turns that card, or an opened document's saved JSON, into an ordered
 * map for the adapter. content and recognizedLines read back from the adapter, so they hold data
 * only after prepareViews() has run.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ocr.model.BankCard
import app.ui.binding2.OcrTextResultContentBinding as OcrListBinding
import app.ui.binding2.OcrTextResultFooterBinding as OcrExportBinding
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToMap
import com.tools.app.common.mapToJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.OcrResultAdapter
import com.tools.app.utils.Logger
import org.apache.commons.collections4.map.LinkedMap
import org.json.JSONArray
import org.json.JSONException
import java.io.File

class OcrBankCardModule(tag: String, context: Context) : OcrModule(tag, context) {
   private var listBinding: OcrListBinding? = null
   private val adapter = OcrResultAdapter()
   /**
    * Card from the last successful request(); it is ignored whenever a saved document is open.
    */
   private var bankCardResult: BankCard? = null

   /**
    * Returns false without a network call when no images are set, and otherwise true only if the
    * service returned a card.
    */
   override suspend fun request(): Boolean {
      val images = mUri ?: return false
      val requestBody =
         "image=" + encodeImagePath(images[0])
      Logger.log("filesize:" + DocumentFileUtils.getFileSize(File(images[0])))
      val client = BaiduOcrService.getClient()
      val call = client.recognizeBankCard(requestBody.toFormRequestBody())
      bankCardResult = call.requestBaidu()
      return bankCardResult != null
   }

   override val contentView: View get() {
      listBinding = OcrListBinding.inflate(LayoutInflater.from(context), null, false)
      // exportPdf and prepareViews skip the list until this binding exists.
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
    * The adapter is filled even when no list binding exists, so content still works if contentView
    * was never read.
    */
   override fun prepareViews() {
      adapter.setEditable(true)
      adapter.setResults(buildCardInfo())
      if (listBinding != null) {
         listBinding!!.recyclerView.setLayoutManager(LinearLayoutManager(context))
         listBinding!!.recyclerView.setAdapter(adapter)
      }
   }

   override val content: String
      get() = mapToJsonArray(adapter.getData()).toString()

   /**
    * LinkedMap keeps insertion order, so the rows stay in the order they are put below.
    */
   private fun buildCardInfo(): LinkedMap<String, String> {
      val map = LinkedMap<String, String>()

      // An opened document already holds the saved results
      if (hasDocument()) {
         try {
            return jsonArrayToMap(JSONArray(document?.content.toString()))
         } catch (e: JSONException) {
            e.printStackTrace()
            // A malformed saved array gives an empty map; it does not fall back to the freshly
            // recognized card.
            return map
         }
      }

      if (bankCardResult != null) {
         val result = bankCardResult
         var card = "不能识别"
         // Card type 1 gets the debit-card label and 2 gets the credit-card label; any other
         // value, such as 0, keeps the cannot-recognize label.
         when (result!!.cardType) {
            1 -> card = "借记卡"
            2 -> card = "信用卡"
            else -> {}
         }
         map.put("银行卡卡号", result.cardNumber)
         map.put("有效期", result.validDate)
         map.put("银行名称", result.bankName)
         map.put("银行卡类型", card)
         map.put("持卡人", result.holderName)
      }

      return map
   }

   override val recognizedLines: List<String>
      get() {
         val list = entriesToLines(adapter.getData())
         return list
      }
}
