package com.tools.app.net

import t0.qg4gqg4q44_2

class ExcelResult : BaseResponse() {
    @qg4gqg4q44_2("log_id")
    private var logId: String? = null

    @qg4gqg4q44_2("table_num")
    private var tableNum: Int? = 0

    /**
     * Non-null, unlike logId and tableNum, so callers read it without a null check.
     */
    @qg4gqg4q44_2("excel_file")
    var excelFile: String = ""
        private set
}
