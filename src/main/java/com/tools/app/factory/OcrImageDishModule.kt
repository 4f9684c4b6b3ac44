/*
 * Recognizes dishes in an image through the Baidu OCR client and lists each DishInfo in a
 * RecyclerView. request() sends the first image path and stores the returned list. When a saved
 * document exists, prepareViews() replaces that list with the document's JSON, then hands it to
 * RecognitionResultAdapter. The content getter serializes the list into the JSON that prepareViews
 * reads back, and recognizedLines turns it into one text line per dish. contentView must be read
 * before prepareViews() or exportPdf(), because both act only on the binding it stores.
 */
package com.tools.app.factory

import app.ocr.model.DishInfo
import app.ui.binding2.ImageGeneralHeaderBinding
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultFooterBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.tools.app.common.ListTypeImpl
import com.tools.app.common.encodeImagePath
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaidu
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.RecognitionResultAdapter

class OcrImageDishModule(tag :String, context: Context,) : OcrModule(tag, context) {
    private var items: List<DishInfo>? = null
    private var headerBinding: ImageGeneralHeaderBinding? = null
    private var listBinding :OcrTextResultContentBinding?=null
    /**
     * Returns false with no network call when imagePaths is null; otherwise returns true only when
     * a non-null list comes back, even an empty one.
     */
    override suspend fun request(): Boolean {
        val filePaths = imagePaths
        if (filePaths==null) return false
        // Only the first path is encoded and sent; any further images are ignored.
        val encode = encodeImagePath(filePaths[0])
        val content = "baike_num=1&&image=$encode"
        val call = BaiduOcrService.client.recognizeDish(content.toFormRequestBody())
        items= call.requestBaidu()
        return items!=null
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
        if (hasDocument()){
            Gson().run {
                // ListTypeImpl is passed as the target type so the stored JSON array is read back
                // as a list of DishInfo.
                items = fromJson(document?.content, ListTypeImpl(DishInfo::class.java))
            }
        }
        if (items==null)return
        listBinding?.apply {
            val adapter = RecognitionResultAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context2)
            recyclerView.adapter = adapter
            adapter.setItems(items!!)
        }
    }

    override val content: String get() {
        return Gson().toJson(items)
    }

    override val recognizedLines: List<String> get() {
        // For a dish with probability 0.9 and calorie 100 the line is name, tab, 0.9, tab,
        // 100大卡/100g, and a newline. A null or empty list gives an empty result.
        val res = mutableListOf<String>()
        items?.forEach {
            val str = "${it.name}\t${it.probability}\t${it.calorie}大卡/100g\n"
            res.add(str)
        }
        return res
    }

}
