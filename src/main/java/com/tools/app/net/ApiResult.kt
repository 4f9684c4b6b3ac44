/*
 * Decodes a JSON reply whose payload sits under result, and only result is readable outside.
 * isSuccess judges the reply from error_code or the success flag.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class ApiResult<T> {
    @SerializedName("log_id")
    private var logId: String? = null

    @SerializedName("success")
    private var success: Boolean? = null

    @SerializedName("code")
    private var code: Int? = null

    @SerializedName("result")
    var result: T? = null
        private set

    @SerializedName("error_msg")
    private var errorMsg: String? = null

    @SerializedName("result_num")
    private var resultNum: Int? = 0

    @SerializedName("error_code")
    private var errorCode: Int? = resultNum

    /**
     * Reads as errorCode == 0 || (success ?: false). A reply with no error_code key keeps the 0
     * copied from resultNum at construction and passes, while {"error_code":110} with no success
     * key fails.
     */
    fun isSuccess(): Boolean = errorCode == 0 || success ?: false
}
