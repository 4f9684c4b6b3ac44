/*
 * Decodes a reply whose payload sits under data. isSuccess ignores the inherited message status
 * and checks error_code alone.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class DataResponse<T> : BaseResponse() {
    @SerializedName("data")
    var data: T? = null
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
     * errorCode starts at 0, so a reply with no error_code key counts as success, and any other
     * code fails.
     */
    fun isSuccess(): Boolean = errorCode == 0
}
