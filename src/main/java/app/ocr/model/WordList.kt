package app.ocr.model

import t0.qg4gqg4q44_2

class WordList {
    /**
     * Nullable, unlike most string fields in these models, which default to empty.
     */
    @qg4gqg4q44_2("words")
    val words: String? = null
}
