package com.tools.app.net

import t0.qg4gqg4q44_2

class ApiResult<T> {
    @qg4gqg4q44_2("log_id")
    private var logId: String? = null

    @qg4gqg4q44_2("success")
    private var success: Boolean? = null

    @qg4gqg4q44_2("code")
    private var code: Int? = null

    @qg4gqg4q44_2("result")
    var result: T? = null
        private set

    @qg4gqg4q44_2("error_msg")
    private var errorMsg: String? = null

    @qg4gqg4q44_2("result_num")
    private var resultNum: Int? = 0

    /**
     * Starts at 0, copied from resultNum, which is initialized just above; later changes to
     * resultNum don't reach it.
     */
    @qg4gqg4q44_2("error_code")
    private var errorCode: Int? = resultNum

    /**
     * Elvis binds tighter than ||, so either errorCode 0 or success true passes, and null success
     * counts as false.
     */
    fun isSuccess(): Boolean = errorCode == 0 || success ?: false
}
