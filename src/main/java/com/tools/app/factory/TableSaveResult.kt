package com.tools.app.factory

/**
 * What a table recognition keeps as document content (as Gson JSON): the written file's path, its
 * type ("xlsx") and the base64 Excel data it was written from.
 */
class TableSaveResult(var path: String? = "", var type: String = "", val encoded: String = "")
