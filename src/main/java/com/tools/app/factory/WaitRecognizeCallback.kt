/*
 * Resumes a suspended waitRecognize caller once recognition ends: with the module's recognized
 * lines on success, otherwise with null.
 */
package com.tools.app.factory

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class WaitRecognizeCallback(
    private val continuation: CancellableContinuation<List<String>?>,
    private val module: OcrModule
) : Function1<Boolean, Unit> {
    override fun invoke(recognized: Boolean) {
        if (recognized) {
            continuation.resume(module.recognizedLines)
        } else {
            continuation.resume(null)
        }
    }
}
