/*
 * Maps feature type codes to the guide key, camera hint text and screen title for each feature,
 * and tests codes against the lists held in OcrHomeConfig. Two codes are lazily initialized
 * top-level values, each also exposed through a getter and a plain function so Java callers can
 * reach them. Codes accepted by isScanCountTag take precedence in getGuideKey and serve as a
 * fallback in getTitleResId.
 */
package com.tools.app.common

import android.content.Context
import com.tools.app.R
import com.tools.app.factory.isScanCountTag

val DOC_CONVERT2 by lazy { "excel_c" }

val OCR_TABLE by lazy { "bgwz_c" }

/**
 * The getter and the function below return the same string; JvmName keeps their Java names from
 * clashing, since both would otherwise compile to getDocConvert2 or getOcrTable.
 */
@get:JvmName("docConvert2Tag") val docConvert2 get() = DOC_CONVERT2
@get:JvmName("ocrTableTag") val ocrTable get() = OCR_TABLE
fun getDocConvert2() = DOC_CONVERT2
fun getOcrTable() = OCR_TABLE

val String.isPzfy: Boolean
    get() = "pzfy" == this

/**
 * Java-callable form of the isPzfy extension, renamed because the extension's getter already
 * compiles to isPzfy.
 */
@JvmName("isPzfyType") fun isPzfy(type: String) = type.isPzfy

/**
 * Plain membership test; any code missing from featureCodes, including an empty string, returns
 * false.
 */
fun String.isFeatureType(): Boolean {
    return OcrHomeConfig.featureCodes.contains(this)
}

fun String.isBasicOcrType(): Boolean {
    return OcrHomeConfig.basicOcrCodes.contains(this)
}

fun getGuideKey(type: String): String {
    // Scan-count tags are checked first, so such a tag gets guide_count even if it also matches a
    // case below; unknown types yield an empty key.
    return if (isScanCountTag(type)) {
        "guide_count"
    } else {
        when (type) {
            "wz" -> "guide_convert"
            DOC_CONVERT2 -> "guide_excel"
            "pzfy" -> "guide_pic_translate"
            "tysb" -> "guide_general"
            else -> ""
        }
    }
}

/**
 * Only five types have a hint; any other type returns an empty string.
 */
fun getCameraTips(context: Context, type: String): String {
    return when (type) {
        "sz" -> context.getString(R.string.number_recog_camera_tips)
        "yz" -> context.getString(R.string.seal_recog_camera_tips)
        "xsz" -> context.getString(R.string.vehicle_license_recog_camera_tips)
        "yhk" -> context.getString(R.string.bankcard_recog_camera_tips)
        "sfzsb" -> context.getString(R.string.idcard_recog_camera_tips)
        else -> ""
    }
}

fun String.isImageRecognitionType(): Boolean {
    return OcrHomeConfig.imageRecognitionTypes.contains(this)
}

/**
 * Unlisted types fall back to the count title when isScanCountTag accepts them and to the word
 * title otherwise, so a title id is always returned.
 */
fun getTitleResId(type: String): Int {
    return when (type) {
        "wz" -> R.string.ocr_word_title
        "pdf" -> R.string.ocr_pdf_title
        DOC_CONVERT2 -> R.string.ocr_excel_title
        "zjsm" -> R.string.ocr_card_title
        "pzfy" -> R.string.title_more_0
        "tysb" -> R.string.image_recognition_title
        "SCAN_COUNT" -> R.string.ocr_count_title
        "OCR_MULTI" -> R.string.title_more_multi
        "yz" -> R.string.title_more_12
        "sxsb" -> R.string.title_more_6
        "cp" -> R.string.title_more_11
        "sz" -> R.string.title_more_13
        "tp_pdf" -> R.string.title_more_1
        OCR_TABLE -> R.string.title_more_5
        "MEASURE" -> R.string.ocr_ar_title
        "cwpj" -> R.string.title_more_15
        "ewm" -> R.string.title_more_8
        "ylfp" -> R.string.title_more_17
        "fymx" -> R.string.title_more_18
        "sfzsb" -> R.string.title_more_7
        "yhk" -> R.string.title_more_9
        "xsz" -> R.string.title_more_10
        "wltp" -> R.string.title_more_16
        "dwsb" -> R.string.title_image_recog_more_1
        "zwsb" -> R.string.title_image_recog_more_2
        "gssb" -> R.string.title_image_recog_more_3
        "cpsb" -> R.string.title_image_recog_more_4
        "hjsb" -> R.string.title_image_recog_more_5
        "hbsb" -> R.string.title_image_recog_more_6
        "dbsb" -> R.string.title_image_recog_more_7
        else -> if (isScanCountTag(type)) R.string.ocr_count_title else R.string.ocr_word_title
    }
}
