/*
 * Gson holder for a translation reply: the source and target languages stay private, and only the
 * sentence list is exposed, each sentence with its dst text.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class TranslateResult {
    @SerializedName("from")
    private var sourceLang: String = ""

    @SerializedName("to")
    private var targetLang: String = ""

    /**
     * Null when the reply has no trans_result key.
     */
    @SerializedName("trans_result")
    val transResult: List<TransSentence>? = null

    class TransSentence {
        @SerializedName("src")
        private var srcText: String = ""

        @SerializedName("dst")
        val dstText: String = ""
    }
}
