/*
 * Decodes a processed-image reply in which log_id, error_msg and image_processed all take type T,
 * so ImageResult<String> reads each of them as a String.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class ImageResult<T> {
    @SerializedName("log_id")
    private var logId: T? = null

    @SerializedName("success")
    private var success: Boolean? = null

    @SerializedName("code")
    private var code: Int? = null

    @SerializedName("image_processed")
    var imageProcessed: T? = null
        private set

    @SerializedName("error_msg")
    private var errorMsg: T? = null

    @SerializedName("result_num")
    private var resultNum: Int? = 0

    @SerializedName("error_code")
    private var errorCode: Int? = resultNum

    /**
     * Uses the same test as ApiResult: error_code 0 passes, including when the key is absent, and
     * so does success true.
     */
    fun isSuccess(): Boolean = errorCode == 0 || success ?: false
}
