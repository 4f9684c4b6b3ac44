/*
 * Recognizes a vehicle license image through the Baidu OCR service and shows the recognized fields
 * as an editable labelled list. request() posts the first image URI as a form body and keeps the
 * parsed result. prepareViews() then builds an ordered label-to-text map, either from a saved
 * document's JSON content or from that result, and gives it to the adapter. content,
 * recognizedLines and the PDF export all read the adapter's map, not the OCR result. contentView
 * must be read before prepareViews or exportPdf, or the RecyclerView is never wired up.
 */
package com.tools.app.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tools.app.common.encodeImagePath
import com.tools.app.common.jsonArrayToMap
import com.tools.app.common.mapToJsonArray
import com.tools.app.net.BaiduOcrService
import com.tools.app.net.requestBaiduWords
import com.tools.app.net.toFormRequestBody
import com.tools.app.ui.adapter.OcrResultAdapter
import app.ui.binding2.OcrTextResultContentBinding
import app.ui.binding2.OcrTextResultHeaderBinding
import app.ocr.model.VehicleLicense
import org.apache.commons.collections4.map.LinkedMap
import org.json.JSONArray
import org.json.JSONException

/**
 * 车照识别
 */
class OcrVehicleLicenseModule(tag: String, context: Context) : OcrModule(tag, context) {

    /**
     * Set only by request(). It stays null when the call returns nothing, and then buildFieldMap
     * gives an empty map.
     */
    private var vehicleResult: VehicleLicense? = null
    private var viewBinding: OcrTextResultContentBinding? = null
    private val adapter: OcrResultAdapter = OcrResultAdapter()

    /**
     * For a saved document the content is parsed as a JSON array, and a JSONException yields an
     * empty map. Otherwise each field is added only when its text is non-null, in a fixed order
     * that LinkedMap keeps for display. For example, a result holding only a VIN and a plate
     * number gives two entries, VIN first.
     */
    private fun buildFieldMap(): LinkedMap<String, String> {
        val map: LinkedMap<String, String> = LinkedMap()
        if (hasDocument) {
            try {
                val jsonArray = JSONArray(mDocument?.content.toString())
                return jsonArrayToMap(jsonArray)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            vehicleResult?.vin?.text?.let {
                map["车辆识别代号"] = it
            }
            vehicleResult?.address?.text?.let {
                map["住址"] = it
            }
            vehicleResult?.issueDate?.text?.let {
                map["发证日期"] = it
            }
            vehicleResult?.issuingAuthority?.text?.let {
                map["发证单位"] = it
            }
            vehicleResult?.model?.text?.let {
                map["品牌型号"] = it
            }
            vehicleResult?.vehicleType?.text?.let {
                map["车辆类型"] = it
            }
            vehicleResult?.owner?.text?.let {
                map["所有人"] = it
            }
            vehicleResult?.useNature?.text?.let {
                map["使用性质"] = it
            }
            vehicleResult?.engineNumber?.text?.let {
                map["发动机号码"] = it
            }
            vehicleResult?.plateNumber?.text?.let {
                map["号牌号码"] = it
            }
            vehicleResult?.registerDate?.text?.let {
                map["注册日期"] = it
            }
        }
        return map
    }

    override suspend fun request(): Boolean {
        if (mUri == null) return false
        // Only the first URI is encoded. The parameters are joined with "&&" as written.
        val body = "detect_direction=true&&image=" + encodeImagePath(mUri!![0])
        val call = BaiduOcrService.client.recognizeVehicleLicense(body.toFormRequestBody())
        // Null when requestBaiduWords returns null, so the returned boolean tells whether any
        // result came back.
        vehicleResult = call.requestBaiduWords()?.wordsResult
        return vehicleResult != null
    }

    override val contentView: View get() {
        // Each read inflates a fresh binding and replaces the stored one, so exportPdf and
        // prepareViews act on the last view inflated.
        viewBinding = OcrTextResultContentBinding.inflate(LayoutInflater.from(context), null, false)
        return viewBinding!!.root
    }

    override val headerView: View get() {
        val headerBinding = OcrTextResultHeaderBinding.inflate(LayoutInflater.from(context), null, false)
        setBinding(headerBinding)
        return headerBinding.root
    }

    override val footerView: View get() {
        val exportBinding = inflateFooterBinding()
        setExportBinding(exportBinding)
        return exportBinding.root
    }

    override fun exportPdf() {
        viewBinding?.let {
            commonGeneratePdf(it.recyclerView)
        }
    }

    override fun prepareViews() {
        adapter.setEditable(true)
        // Rebuilt on every call, which replaces whatever the adapter held before.
        adapter.results = buildFieldMap()
        viewBinding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
    }

    override val content: String get() {
        // Serialized from the adapter's current map, so it reflects the adapter rather than
        // vehicleResult.
        return mapToJsonArray(adapter.results).toString()
    }

    override val recognizedLines: List<String>
        get() = entriesToLines(adapter.results)
}
