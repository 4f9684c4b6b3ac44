package com.tools.app.net

import t0.qg4gqg4q44_2

class ResultsResponse<T> : BaseResponse() {
    @qg4gqg4q44_2("results")
    var results: T? = null
        private set

    @qg4gqg4q44_2("error_msg")
    private var errorMsg: String? = null

    @qg4gqg4q44_2("log_id")
    private var logId: String? = null

    @qg4gqg4q44_2("result_num")
    private var resultNum: Int? = 0

    @qg4gqg4q44_2("error_code")
    private var errorCode: Int? = resultNum

    /**
     * Needs errorCode 0, but results can still be null, so callers check it separately.
     */
    fun isSuccess(): Boolean = errorCode == 0
}
