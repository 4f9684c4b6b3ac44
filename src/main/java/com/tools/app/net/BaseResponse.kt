package com.tools.app.net

import t0.qg4gqg4q44_2

/**
 * Open so the wrappers below inherit message; ResultResponse.isOk reads it and treats null as not
 * ok.
 */
open class BaseResponse {
    @qg4gqg4q44_2("message")
    var message: ServerStatus? = null
        private set
}
