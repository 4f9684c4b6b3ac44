/*
 * Gson holder for the status reply of a task: retCode, taskId and resultData are public, while the
 * message, percent, request id and timestamps stay private.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class TaskResult {
    @SerializedName("ret_code")
    val retCode: Int = 0
    @SerializedName("ret_msg")
    private var retMsg: String = ""
    @SerializedName("percent")
    private var percent: Int = 0
    @SerializedName("request_id")
    private var requestId: String = ""
    @SerializedName("task_id")
    val taskId: String = ""

    /**
     * Mutable and null when the reply has no result_data key.
     */
    @SerializedName("result_data")
    var resultData: ExcelData? = null

    /**
     * Holds the word and excel result strings; excel can be reassigned after parsing, word cannot.
     */
    class ExcelData {
        @SerializedName("word")
        val word: String = ""
        @SerializedName("excel")
        var excel: String = ""
    }

    @SerializedName("create_time")
    private var createTime: String = ""

    @SerializedName("start_time")
    private var startTime: String = ""

    @SerializedName("end_time")
    private var endTime: String = ""
}
