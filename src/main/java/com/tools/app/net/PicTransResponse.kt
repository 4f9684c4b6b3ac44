package com.tools.app.net

import t0.qg4gqg4q44_2

/**
 * Only content is readable; code, msg, failure and success stay private.
 */
open class PicTransResponse {
    /**
     * Null when absent, so check it before reading sourceUrl.
     */
    @qg4gqg4q44_2("content")
    var content: PicTransData? = null
        private set

    @qg4gqg4q44_2("code")
    private var code: Int = 0

    @qg4gqg4q44_2("msg")
    private var msg: String = ""

    @qg4gqg4q44_2("failure")
    private var failure = true

    @qg4gqg4q44_2("success")
    private var success = true

    class PicTransData {

        @qg4gqg4q44_2("sourceURl")
        var sourceUrl: String? = null
            private set
    }
}
