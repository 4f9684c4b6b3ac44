/*
 * isOk is true only when message is present and its code is 200.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class ResultResponse<T> : BaseResponse() {
    @SerializedName("result")
    var result: T? = null
        private set

    fun isOk(): Boolean = message?.isOk() == true
}
