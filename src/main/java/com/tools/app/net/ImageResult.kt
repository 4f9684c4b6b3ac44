package com.tools.app.net

import t0.qg4gqg4q44_2

/**
 * logId and errorMsg share type T with imageProcessed, so all three are Strings for
 * removeHandwriting.
 */
class ImageResult<T> {
    @qg4gqg4q44_2("log_id")
    private var logId: T? = null

    @qg4gqg4q44_2("success")
    private var success: Boolean? = null

    @qg4gqg4q44_2("code")
    private var code: Int? = null

    @qg4gqg4q44_2("image_processed")
    var imageProcessed: T? = null
        private set

    @qg4gqg4q44_2("error_msg")
    private var errorMsg: T? = null

    @qg4gqg4q44_2("result_num")
    private var resultNum: Int? = 0

    @qg4gqg4q44_2("error_code")
    private var errorCode: Int? = resultNum

    /**
     * Same rule as ApiResult: errorCode 0 or success true passes, and nulls count as failure.
     */
    fun isSuccess(): Boolean = errorCode == 0 || success ?: false
}
