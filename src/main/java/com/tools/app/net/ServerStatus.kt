package com.tools.app.net

import t0.qg4gqg4q44_2

class ServerStatus {
    @qg4gqg4q44_2("messageInfo")
    private var messageInfo: String? = null

    @qg4gqg4q44_2("serverTime")
    private var serverTime: Long = 0

    @qg4gqg4q44_2("code")
    private var code: Int = 0

    /**
     * Only code 200 counts; messageInfo and serverTime play no part.
     */
    fun isOk() = code == 200
}
