package com.tools.app.net

import t0.qg4gqg4q44_2

class ResultResponse<T> : BaseResponse() {
    @qg4gqg4q44_2("result")
    var result: T? = null
        private set

    /**
     * False when message is missing, not only when its code is other than 200.
     */
    fun isOk(): Boolean = message?.isOk() == true
}
