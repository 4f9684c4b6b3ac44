/*
 * Defines the fixed catalogs behind the OCR screens: entry tiles that each pair a title string, an
 * icon drawable and a code string, plus scan templates, language codes, code groupings and two
 * colors. Three of the tile lists choose between two variants based on a device check, and the
 * variant for a true result leaves out the "pdf" entry. Code strings link the lists: one code can
 * appear in several tile lists and in the grouping lists, so renaming a code means editing every
 * list that holds it. Every scan template passes an empty first string, and isPortrait = false is
 * given explicitly rather than derived from the two numbers.
 */
package com.tools.app.common

import android.graphics.Color
import com.tools.app.R
import com.tools.app.entity.OcrHomeItem
import com.tools.app.entity.ScanItem

/**
 * Holds no instance state; every value lives in the companion object, so callers read it as
 * OcrHomeConfig.name without creating an instance.
 */
class OcrHomeConfig {
    /**
     * Each value is computed once, in declaration order, when the companion is initialized, so the
     * device checks are not re-run and these read-only lists stay fixed for the life of the
     * process.
     */
    companion object {
        /**
         * Nine tiles when the device check is true and ten otherwise; the only difference is the
         * "pdf" entry in second place.
         */
        val ocrHomeItems: List<OcrHomeItem> =
            if (isVivoDevice()) {
                // Entries for a true device check; the other branch is this same list with the
                // "pdf" tile inserted after "wz", so keep both branches in step when adding or
                // reordering tiles.
                listOf(
                    OcrHomeItem(R.string.ocr_word_title, R.drawable.ic_entry_text, "wz"),
                    OcrHomeItem(R.string.ocr_card_title, R.drawable.ic_entry_scan, "zjsm"),
                    OcrHomeItem(R.string.title_more_0, R.drawable.ic_entry_translate, "pzfy"),
                    OcrHomeItem(R.string.ocr_count_title, R.drawable.ic_entry_count, "SCAN_COUNT"),
                    OcrHomeItem(R.string.title_more_multi, R.drawable.ic_entry_multi, "OCR_MULTI"),
                    OcrHomeItem(R.string.title_more_12, R.drawable.ic_entry_seal, "yz"),
                    OcrHomeItem(R.string.title_more_6, R.drawable.ic_entry_handwriting, "sxsb"),
                    OcrHomeItem(R.string.title_more_11, R.drawable.ic_entry_plate, "cp"),
                    OcrHomeItem(R.string.title_more_13, R.drawable.ic_entry_number, "sz"),
                )
            } else {
                // Same nine entries in the same order as the true branch, with "pdf" added as the
                // second item.
                listOf(
                    OcrHomeItem(R.string.ocr_word_title, R.drawable.ic_entry_text, "wz"),
                    OcrHomeItem(R.string.ocr_pdf_title, R.drawable.ic_entry_pdf, "pdf"),
                    OcrHomeItem(R.string.ocr_card_title, R.drawable.ic_entry_scan, "zjsm"),
                    OcrHomeItem(R.string.title_more_0, R.drawable.ic_entry_translate, "pzfy"),
                    OcrHomeItem(R.string.ocr_count_title, R.drawable.ic_entry_count, "SCAN_COUNT"),
                    OcrHomeItem(R.string.title_more_multi, R.drawable.ic_entry_multi, "OCR_MULTI"),
                    OcrHomeItem(R.string.title_more_12, R.drawable.ic_entry_seal, "yz"),
                    OcrHomeItem(R.string.title_more_6, R.drawable.ic_entry_handwriting, "sxsb"),
                    OcrHomeItem(R.string.title_more_11, R.drawable.ic_entry_plate, "cp"),
                    OcrHomeItem(R.string.title_more_13, R.drawable.ic_entry_number, "sz"),
                )
            }
        /**
         * Same entries, order and device split as ocrHomeItems, but built as a separate list, so
         * an edit to one does not carry over to the other.
         */
        val ocrRecognitionItems: List<OcrHomeItem> =
            if (isVivoDevice()) {
                // Must match the true branch of ocrHomeItems entry for entry if both lists are
                // meant to stay identical.
                listOf(
                    OcrHomeItem(R.string.ocr_word_title, R.drawable.ic_entry_text, "wz"),
                    OcrHomeItem(R.string.ocr_card_title, R.drawable.ic_entry_scan, "zjsm"),
                    OcrHomeItem(R.string.title_more_0, R.drawable.ic_entry_translate, "pzfy"),
                    OcrHomeItem(R.string.ocr_count_title, R.drawable.ic_entry_count, "SCAN_COUNT"),
                    OcrHomeItem(R.string.title_more_multi, R.drawable.ic_entry_multi, "OCR_MULTI"),
                    OcrHomeItem(R.string.title_more_12, R.drawable.ic_entry_seal, "yz"),
                    OcrHomeItem(R.string.title_more_6, R.drawable.ic_entry_handwriting, "sxsb"),
                    OcrHomeItem(R.string.title_more_11, R.drawable.ic_entry_plate, "cp"),
                    OcrHomeItem(R.string.title_more_13, R.drawable.ic_entry_number, "sz"),
                )
            } else {
                // Ten entries, with "pdf" second, mirroring the false branch of ocrHomeItems.
                listOf(
                    OcrHomeItem(R.string.ocr_word_title, R.drawable.ic_entry_text, "wz"),
                    OcrHomeItem(R.string.ocr_pdf_title, R.drawable.ic_entry_pdf, "pdf"),
                    OcrHomeItem(R.string.ocr_card_title, R.drawable.ic_entry_scan, "zjsm"),
                    OcrHomeItem(R.string.title_more_0, R.drawable.ic_entry_translate, "pzfy"),
                    OcrHomeItem(R.string.ocr_count_title, R.drawable.ic_entry_count, "SCAN_COUNT"),
                    OcrHomeItem(R.string.title_more_multi, R.drawable.ic_entry_multi, "OCR_MULTI"),
                    OcrHomeItem(R.string.title_more_12, R.drawable.ic_entry_seal, "yz"),
                    OcrHomeItem(R.string.title_more_6, R.drawable.ic_entry_handwriting, "sxsb"),
                    OcrHomeItem(R.string.title_more_11, R.drawable.ic_entry_plate, "cp"),
                    OcrHomeItem(R.string.title_more_13, R.drawable.ic_entry_number, "sz"),
                )
            }
        /**
         * Uses the six-digit form, so Color.parseColor returns a fully opaque ARGB int.
         */
        val accentColor: Int = Color.parseColor("#2E76FE")
        /**
         * Black at half opacity: the outline of the counting overlays (circle and rectangle).
         */
        val semiBlack: Int = Color.parseColor("#80000000")
        /**
         * Four tiles when the device check is true and five otherwise; the extra one is the "pdf"
         * entry with its own icon. Here "wz" carries a different title than in ocrHomeItems, so
         * one code can map to more than one title.
         */
        val ocrDocumentItems: List<OcrHomeItem> =
            if (isVivoDevice()) {
                // Entries are "tp_pdf", "wz", then the docConvert2 and ocrTable codes; those last
                // two are also the first and third items of featureCodes.
                listOf(
                    OcrHomeItem(R.string.title_more_1, R.drawable.ic_entry_2pdf, "tp_pdf"),
                    OcrHomeItem(R.string.all_ocr_title, R.drawable.ic_entry_ocr, "wz"),
                    OcrHomeItem(R.string.ocr_excel_title, R.drawable.ic_entry_excel, docConvert2),
                    OcrHomeItem(R.string.title_more_5, R.drawable.ic_entry_table, ocrTable),
                )
            } else {
                // Same as the true branch, with the "pdf" entry inserted second.
                listOf(
                    OcrHomeItem(R.string.title_more_1, R.drawable.ic_entry_2pdf, "tp_pdf"),
                    OcrHomeItem(R.string.ocr_pdf_title, R.drawable.ic_entry_pdfreco, "pdf"),
                    OcrHomeItem(R.string.all_ocr_title, R.drawable.ic_entry_ocr, "wz"),
                    OcrHomeItem(R.string.ocr_excel_title, R.drawable.ic_entry_excel, docConvert2),
                    OcrHomeItem(R.string.title_more_5, R.drawable.ic_entry_table, ocrTable),
                )
            }
        /**
         * Built without the device check, so all ten tiles appear on every device. Its "tysb" code
         * is also the first entry of imageRecognitionTypes.
         */
        val ocrSpecialItems: List<OcrHomeItem> =
            listOf(
                OcrHomeItem(R.string.ocr_ar_title, R.drawable.ic_entry_ar, "MEASURE"),
                OcrHomeItem(R.string.title_more_15, R.drawable.ic_entry_invoice, "cwpj"),
                OcrHomeItem(R.string.title_more_8, R.drawable.ic_entry_qrcode, "ewm"),
                OcrHomeItem(R.string.title_more_17, R.drawable.ic_entry_medical, "ylfp"),
                OcrHomeItem(R.string.title_more_18, R.drawable.ic_entry_medical_detail, "fymx"),
                OcrHomeItem(R.string.image_recognition_title, R.drawable.ic_entry_recoall, "tysb"),
                OcrHomeItem(R.string.title_more_7, R.drawable.ic_entry_idcard, "sfzsb"),
                OcrHomeItem(R.string.title_more_9, R.drawable.ic_entry_bankcard, "yhk"),
                OcrHomeItem(R.string.title_more_10, R.drawable.ic_entry_vehicle, "xsz"),
                OcrHomeItem(R.string.title_more_16, R.drawable.ic_entry_webimage, "wltp"),
            )
        /**
         * Three drawable ids in a fixed order, private to the companion object.
         */
        private val bannerImageIds: List<Int> =
            listOf(
                R.drawable.img_banner1,
                R.drawable.img_banner2,
                R.drawable.img_banner3,
            )
        /**
         * The first two entries share the same 856 and 540 values and radius 32. Only the second
         * passes count = 2 and the two image file names.
         */
        val scanTemplates: List<ScanItem> =
            listOf<ScanItem>(
                ScanItem("", R.drawable.ic_scan_idcard_1, R.string.scan_1_1, 856, 540, radius = 32),
                ScanItem("", R.drawable.ic_scan_idcard, R.string.scan_1, 856, 540, radius = 32, count = 2, template1 = "img_idcard_front.png", template2 = "img_idcard_back.png"),
                ScanItem("", R.drawable.ic_scan_bankcard, R.string.scan_2, 856, 590, radius = 32),
                ScanItem("", R.drawable.ic_scan_household_register, R.string.scan_3, 1430, 1050, count = 2),
                ScanItem("", R.drawable.ic_scan_passport, R.string.scan_4, 880, 1250),
                ScanItem("", R.drawable.ic_scan_driving_license, R.string.scan_5, 950, 650, count = 2),
                ScanItem("", R.drawable.ic_scan_vehicle_license, R.string.scan_6, 880, 600, count = 2),
                ScanItem("", R.drawable.ic_scan_house, R.string.scan_7, 2897, 2079, count = 1, isPortrait = false),
                ScanItem("", R.drawable.ic_scan_business_license, R.string.scan_8, 2940, 2079, count = 1, isPortrait = false),
                ScanItem("", R.drawable.ic_scan_gradiuation_certificate, R.string.scan_9, 2350, 1650, count = 1, isPortrait = false),
                ScanItem("", R.drawable.ic_scan_degree_certificate, R.string.scan_10, 2350, 1650, count = 1, isPortrait = false),
                ScanItem("", R.drawable.ic_scan_common, R.string.scan_0, 2100, 2970),
            )
        /**
         * Twenty-one strings with "auto" first. The rest mix two-letter forms such as "en" with
         * three-letter forms such as "kor" and "spa", and they are kept exactly as written.
         */
        val languageCodes: List<String> =
            listOf(
                "auto",
                "en",
                "zh",
                "jp",
                "kor",
                "pt",
                "fra",
                "de",
                "it",
                "spa",
                "ru",
                "nl",
                "may",
                "dan",
                "swe",
                "id",
                "pl",
                "rom",
                "tr",
                "el",
                "hu",
            )
        /**
         * Eight codes. The first, "tysb", matches the general image-recognition tile in
         * ocrSpecialItems.
         */
        val imageRecognitionTypes: List<String> =
            listOf(
                "tysb",
                "dwsb",
                "zwsb",
                "gssb",
                "cpsb",
                "hjsb",
                "hbsb",
                "dbsb",
            )
        /**
         * Fourteen codes. docConvert2 and ocrTable also appear in ocrDocumentItems; "cp", "yz" and
         * "sz" are tiles in ocrHomeItems, and most of the rest are tiles in ocrSpecialItems.
         * "bgwd" belongs to no tile list here, and none of these codes appears in basicOcrCodes.
         */
        val featureCodes: List<String> =
            listOf(
                docConvert2,
                "bgwd",
                ocrTable,
                "sfzsb",
                "ewm",
                "yhk",
                "xsz",
                "cp",
                "yz",
                "sz",
                "wltp",
                "cwpj",
                "ylfp",
                "fymx",
            )
        /**
         * Four codes, all of them tile codes in ocrHomeItems. "pdf" exists there only when the
         * device check is false. Codes such as "zjsm", "pzfy" and "SCAN_COUNT" belong to neither
         * this list nor featureCodes.
         */
        val basicOcrCodes: List<String> =
            listOf(
                "wz",
                "pdf",
                "sxsb",
                "OCR_MULTI",
            )
        /**
         * Eleven fixed label strings, private to the companion object and matched only by their
         * exact characters.
         */
        private val fieldLabels: List<String> =
            listOf<String>(
                "车辆识别代号",
                "住址",
                "发证单位",
                "车辆类型",
                "品牌型号",
                "发证日期",
                "所有人",
                "号牌号码",
                "使用性质",
                "发动机号码",
                "注册日期",
            )
    }
}
