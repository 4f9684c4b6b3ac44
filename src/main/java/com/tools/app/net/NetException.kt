/*
 * IOException that carries an error code and an optional message.
 */
package com.tools.app.net

import java.io.IOException

/**
 * The exception text is the code followed directly by the message, so a null message appends the
 * text "null", as in "-1null".
 */
class NetException(var errorCode: Int = -1, var errorMessage: String? = null) : IOException(errorCode.toString() + errorMessage)
