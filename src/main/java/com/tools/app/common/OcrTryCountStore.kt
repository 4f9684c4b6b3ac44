/*
 * Exposes one stored integer, delegated to AppContextHolder.storageInt by key.
 */
package com.tools.app.common

import com.tools.app.base.AppContextHolder
import com.tools.app.base.storageInt

object OcrTryCountStore {
    var ocrTryCount2: Int by AppContextHolder.storageInt("try_ocr10003")
}
