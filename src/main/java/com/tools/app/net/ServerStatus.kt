/*
 * Holds the message status block. isOk needs code 200, and a missing code keeps 0 and fails.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class ServerStatus {
    @SerializedName("messageInfo")
    private var messageInfo: String? = null

    @SerializedName("serverTime")
    private var serverTime: Long = 0

    @SerializedName("code")
    private var code: Int = 0

    fun isOk() = code == 200
}
