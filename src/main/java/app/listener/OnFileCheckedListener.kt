/*
 * Receives file taps and check changes; position defaults to two zeros.
 */
package app.listener

import app.ocr.model.FileDocument

interface OnFileCheckedListener {
    fun onFileClick(file: FileDocument)
    fun onFileChecked(file: FileDocument, checked: Boolean, position:IntArray = intArrayOf(0, 0))
}
