package app.listener

import app.ocr.model.FileDocument

interface OnFileCheckedListener {
    fun onFileClick(f: FileDocument)
    /**
     * When the caller gives no position, it defaults to two zeros.
     */
    fun onFileChecked(f : FileDocument, checked: Boolean, position:IntArray = intArrayOf(0, 0))
}
