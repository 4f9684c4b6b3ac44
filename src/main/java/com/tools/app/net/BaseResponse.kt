/*
 * Base of the wrappers that share a message status block, which Gson fills despite the private
 * setter.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("message")
    var message: ServerStatus? = null
        private set
}
