/*
 * Maps a recognition tag to the OcrModule subclass that handles it, each built with the tag and an
 * Android Context. Most tags have a dedicated module, and several conversion and office tags share
 * OcrConvertModule, OcrTableModule or OcrOfficeModule. Any tag not listed becomes a
 * ScanCountModule, so this factory never fails on an unknown tag.
 */
package com.tools.app.factory

import android.content.Context
import com.tools.app.common.docConvert2
import com.tools.app.common.ocrTable

/**
 * 返回不同类型[OcrModule]的工厂类
 */
class OcrModuleFactory {
    /**
     * Because the companion is named, callers can write OcrModuleFactory.create or
     * OcrModuleFactory.creator.create.
     */
    companion object creator {
        /**
         * Same arguments and result as createModule.
         */
        fun create(context: Context, tag: String) = createModule(context, tag)

        fun createModule(context: Context, tag: String): OcrModule {
            // The when compares strings for equality from top to bottom and takes the first match.
            // For example, "wz" and "pdf" get OcrOfficeModule from their first branch, and "bgwz"
            // reaches the later OcrOfficeModule branch.
            return when (tag) {
                "GENERAL_TEXT" -> OcrOfficeModule(tag, context)
                // 定制化的视图展示
                "tp_pdf" -> PdfTranslateModule(tag, context)
                "wltp" -> OcrWebimageModule(tag, context)
                "ewm" -> OcrQRCodeModule(tag, context) // 二维码识别
                "sxsb" -> OcrHandwritingModule(tag, context)
                "sz" -> OcrNumberModule(tag, context)
                "yhk" -> OcrBankCardModule(tag, context)
                "sfzsb" -> OcrIDCardModule(tag, context)
                "xsz" -> OcrVehicleLicenseModule(tag, context)
                "cp" -> OcrLicensePlateModule(tag, context)
                "pzfy" -> OcrPicTranslateModule(tag, context)
                "hwremove" -> OcrHandwritingRemoveModule(tag, context)
                "yz" -> OcrSealModule(tag, context)
                "wz_c", "pdf_c", "excel_c" -> OcrConvertModule(tag, context)
                "bgwz_c" -> OcrTableModule(tag, context)
                // ocrTable and docConvert2 are constants from com.tools.app.common. If one of them
                // equals a literal in an earlier branch, that earlier branch handles it.
                ocrTable -> OcrTableModule(tag, context)
                "wz", "pdf" -> OcrOfficeModule(tag, context)
                // When docConvert2 matches, this branch runs before the OcrOfficeModule branch
                // below.
                docConvert2 -> OcrConvertModule(tag, context)
                "OCR_MULTI", "wz", "pdf", "bgwd", "excel", "bgwz" -> OcrOfficeModule(tag, context)
                "fymx" -> OcrMedicalDetailModule(tag, context)
                "ylfp" -> OcrMedicalInvoiceModule(tag, context)
                "cwpj" -> OcrMultiInvoiceModule(tag, context)
                "tysb" -> OcrImageGeneralModule(tag, context)
                "dwsb" -> OcrImageAnimalModule(tag, context)
                "zwsb" -> OcrImagePlantModule(tag, context)
                "gssb" -> OcrImageIngredientModule(tag, context)
                "cpsb" -> OcrImageDishModule(tag, context)
                "hjsb" -> OcrImageWineModule(tag, context)
                "hbsb" -> OcrImageCurrencyModule(tag, context)
                "dbsb" -> OcrImageLandmarkModule(tag, context)
                // 扫码计数工具
                else -> ScanCountModule(tag, context)
            }
        }
    }

}
