/*
 * Forwards each RecognizeListener event to the matching optional lambda in an OcrCallbacks holder,
 * so callers can pass plain functions instead of implementing the interface; a null lambda makes
 * that event a no-op.
 */
package com.tools.app.factory

import java.io.File

/**
 * Each event reads the holder's lambda when it fires rather than caching it here.
 */
class CallbackAdapter(
    private val listenerHolder: OcrModule.OcrCallbacks
) : OcrModule.RecognizeListener{

    override fun onProgress(current: Int, total: Int, percentage: Float) {
        listenerHolder.progressCallback?.invoke(current, total, percentage)
    }

    override fun onExportFile(f: File) {
        listenerHolder.exportCallback?.invoke(f)
    }

    override fun onSaveFile(f: File) {
        listenerHolder.saveCallback?.invoke(f)
    }

    override fun onRecognizeFinished(result: Boolean) {
        listenerHolder.resultCallback?.invoke(result)
    }

    override fun onShowChanged(show: Boolean) {
        listenerHolder.showCallback?.invoke(show)
    }

}
