/*
 * Decodes a reply carrying result and ret. isOk ignores message and passes only when ret is 200,
 * so a missing ret keeps 0 and fails.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class TimedResult<T> : BaseResponse() {
    @SerializedName("result")
    var result: T? = null
        private set

    @SerializedName("serverTime")
    private var serverTime: Long = 0

    @SerializedName("ret")
    private var ret: Int? = 0

    fun isOk(): Boolean = ret == 200
}
