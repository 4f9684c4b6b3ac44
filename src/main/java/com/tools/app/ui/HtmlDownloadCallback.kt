/*
 * Logs the outcome of an HTML download by path or failure, and ignores progress updates;
 * WebFragment passes one in for each download.
 */
package com.tools.app.ui

import com.tools.app.common.DocumentFileUtils.Utils.DownloadCallback
import com.tools.app.utils.Logger

class HtmlDownloadCallback : DownloadCallback {
    override fun onSuccess(downloadedFilePath: String) {
        Logger.d("download HTML finish:${downloadedFilePath}")
    }

    override fun onFailure() {
        Logger.d("download fail")
    }

    override fun onProgress(progress: Double) {
    }
}
