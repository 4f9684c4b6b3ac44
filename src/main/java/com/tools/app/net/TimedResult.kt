package com.tools.app.net

import t0.qg4gqg4q44_2

class TimedResult<T> : BaseResponse() {
    @qg4gqg4q44_2("result")
    var result: T? = null
        private set

    @qg4gqg4q44_2("serverTime")
    private var serverTime: Long = 0

    @qg4gqg4q44_2("ret")
    private var ret: Int? = 0

    /**
     * Checks ret, not the inherited message; a null ret is not ok.
     */
    fun isOk(): Boolean = ret == 200
}
