/*
 * Decodes a reply whose payload sits under results; isSuccess ignores the message status.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class ResultsResponse<T> : BaseResponse() {
    @SerializedName("results")
    var results: T? = null
        private set

    @SerializedName("error_msg")
    private var errorMsg: String? = null

    @SerializedName("log_id")
    private var logId: String? = null

    @SerializedName("result_num")
    private var resultNum: Int? = 0

    @SerializedName("error_code")
    private var errorCode: Int? = resultNum

    /**
     * A missing error_code keeps the initial 0 and passes, and any nonzero code fails.
     */
    fun isSuccess(): Boolean = errorCode == 0
}
