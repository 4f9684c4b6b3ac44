package app.ocr.model

import t0.qg4gqg4q44_2

class TranslateResult {
    @qg4gqg4q44_2("from")
    private var sourceLang: String = ""

    @qg4gqg4q44_2("to")
    private var targetLang: String = ""

    /**
     * Defaults to null, so callers must null-check before reading sentences.
     */
    @qg4gqg4q44_2("trans_result")
    val transResult: List<TransSentence>? = null

    class TransSentence {
        @qg4gqg4q44_2("src")
        private var srcText: String = ""

        @qg4gqg4q44_2("dst")
        val dstText: String = ""
    }
}
