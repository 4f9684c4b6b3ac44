package com.tools.app.net

import t0.qg4gqg4q44_2

/**
 * Wrapper for translateImage; the payload is read through data.
 */
class DataResponse<T> : BaseResponse() {
    @qg4gqg4q44_2("data")
    var data: T? = null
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
     * Needs errorCode exactly 0; null fails.
     */
    fun isSuccess(): Boolean = errorCode == 0
}
