package com.tools.app.net

import t0.qg4gqg4q44_2

class WordsResult<T> : BaseResponse() {
    @qg4gqg4q44_2("words_result")
    var wordsResult: T? = null
        private set

    @qg4gqg4q44_2("log_id")
    private var logId: String? = null

    @qg4gqg4q44_2("error_msg")
    private var errorMsg: String? = null

    @qg4gqg4q44_2("Province")
    var province: String = ""
        private set

    @qg4gqg4q44_2("InvoiceType")
    var invoiceType: String = ""
        private set

    @qg4gqg4q44_2("words_result_num")
    private var wordsResultNum: Int? = 0

    /**
     * Takes resultNum's initial 0 at construction and is not linked to it afterwards.
     */
    @qg4gqg4q44_2("error_code")
    private var errorCode: Int? = wordsResultNum

    /**
     * Only errorCode decides; no success flag is consulted, and null errorCode means failure.
     */
    fun isSuccess(): Boolean = errorCode == 0
}
