/*
 * Decodes the upload reply. Only content and its sourceUrl are readable outside; code, msg,
 * failure and success stay private.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

open class PicTransResponse {
    @SerializedName("content")
    var content: PicTransData? = null
        private set

    @SerializedName("code")
    private var code: Int = 0

    @SerializedName("msg")
    private var msg: String = ""

    @SerializedName("failure")
    private var failure = true

    @SerializedName("success")
    private var success = true

    class PicTransData {

        /**
         * The JSON key must match sourceURl exactly, because Gson compares names case-sensitively.
         */
        @SerializedName("sourceURl")
        var sourceUrl: String? = null
            private set
    }
}
