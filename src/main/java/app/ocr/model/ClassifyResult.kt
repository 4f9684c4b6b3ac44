package app.ocr.model

import t0.qg4gqg4q44_2

class ClassifyResult {
    @qg4gqg4q44_2("type")
    val type: String = ""
    /**
     * Both major and minor default to null, so check them before reading words.
     */
    @qg4gqg4q44_2("major")
    val majorItem: WordItem? = null
    @qg4gqg4q44_2("minor")
    val minorList: List<WordItem>? = null

    class WordItem {
        @qg4gqg4q44_2("words")
        val words: String = ""
        @qg4gqg4q44_2("probability")
        private var probability: Float = 0f
    }
}
