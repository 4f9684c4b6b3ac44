package app.ocr.model

import t0.qg4gqg4q44_2

/**
 * Only retCode, taskId and resultData are readable outside; progress, message and timestamps stay
 * private.
 */
class TaskResult {
    @qg4gqg4q44_2("ret_code")
    val retCode: Int = 0
    @qg4gqg4q44_2("ret_msg")
    private var retMsg: String = ""
    @qg4gqg4q44_2("percent")
    private var percent: Int = 0
    @qg4gqg4q44_2("request_id")
    private var requestId: String = ""
    @qg4gqg4q44_2("task_id")
    val taskId: String = ""

    /**
     * Defaults to null; check it before reading word or excel.
     */
    @qg4gqg4q44_2("result_data")
    var resultData: ExcelData? = null

    class ExcelData {
        @qg4gqg4q44_2("word")
        val word: String = ""
        @qg4gqg4q44_2("excel")
        var excel: String = ""
    }

    @qg4gqg4q44_2("create_time")
    private var createTime: String = ""

    @qg4gqg4q44_2("start_time")
    private var startTime: String = ""

    @qg4gqg4q44_2("end_time")
    private var endTime: String = ""
}
