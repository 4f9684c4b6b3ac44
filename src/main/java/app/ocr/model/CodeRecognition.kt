/*
 * Models a barcode recognition response: Gson reads a result count and a list of CodeItem entries,
 * each pairing a format string with its recognized texts.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

/**
 * 条形码识别
 */
class CodeRecognition {
    /*
    codes_result_num 识别图片中条码个数
    codes_result 识别到的条码信息。type，条码格式。text 条码识别结果
     */
    class CodeItem {
        /**
         * 条形/二维码类型
         */
        @SerializedName("type")
        var codeType: String = ""
            private set

        /**
         * 条形码文字
         */
        @SerializedName("text")
        var texts: List<String> = listOf()
            private set
    }

    @SerializedName("codes_result_num")
    var resultNum = 0
        private set
    @SerializedName("codes_result")
    var codesResult: List<CodeItem>? = null
        private set
    @SerializedName("log_id")
    private var logId: String? = null
}
