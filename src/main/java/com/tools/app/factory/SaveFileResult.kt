/*
 * Holds the saved Word and Excel paths and their links; only excelPath can be reassigned after
 * construction.
 */
package com.tools.app.factory

/**
 * What a document conversion keeps as document content (as Gson JSON): the downloaded Word and
 * Excel files and the links they came from. An empty path means that file is missing.
 */
class SaveFileResult(
    val wordPath: String = "",
    var excelPath: String = "",
    val wordLink: String = "",
    val excelLink: String = ""
) {
    /**
     * True for any non-empty path; the file itself is not checked.
     */
    fun hasWord() = wordPath.isNotEmpty()

    fun hasExcel() = excelPath.isNotEmpty()
}
