/*
 * Decodes the table reply, and only excelFile is readable. If excel_file is missing, excelFile
 * keeps its initial empty value.
 */
package com.tools.app.net

import com.google.gson.annotations.SerializedName

class ExcelResult : BaseResponse() {
    @SerializedName("log_id")
    private var logId: String? = null

    @SerializedName("table_num")
    private var tableNum: Int? = 0

    @SerializedName("excel_file")
    var excelFile: String = ""
        private set
}
