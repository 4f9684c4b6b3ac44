package app.ocr.model

import t0.qg4gqg4q44_2

class TextCount {
    @qg4gqg4q44_2("zhName")
    private var zhCount = 0

    @qg4gqg4q44_2("enName")
    private var enCount = 0

    /**
     * Only the total is public; the two per-language counts stay private.
     */
    @qg4gqg4q44_2("count")
    val count = 0
}
