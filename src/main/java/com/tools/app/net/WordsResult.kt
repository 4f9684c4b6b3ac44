/*
 * Decodes OCR replies with the payload under words_result, plus flat Province and InvoiceType
 * strings that keep empty defaults when absent. isSuccess checks error_code only.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class WordsResult<T> : BaseResponse() {
    @SerializedName("words_result")
    var wordsResult: T? = null
        private set

    @SerializedName("log_id")
    private var logId: String? = null

    @SerializedName("error_msg")
    private var errorMsg: String? = null

    /**
     * Province and InvoiceType are capitalized keys and must match the JSON exactly.
     */
    @SerializedName("Province")
    var province: String = ""
        private set

    @SerializedName("InvoiceType")
    var invoiceType: String = ""
        private set

    @SerializedName("words_result_num")
    private var wordsResultNum: Int? = 0

    /**
     * Takes wordsResultNum's initial 0 at construction and is not linked to it afterwards.
     */
    @SerializedName("error_code")
    private var errorCode: Int? = wordsResultNum

    /**
     * A reply with no error_code key stays at 0 and passes, while {"error_code":17} fails. The
     * inherited message is not consulted.
     */
    fun isSuccess(): Boolean = errorCode == 0
}
