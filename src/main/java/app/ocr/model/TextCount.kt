package app.ocr.model

import t0.qg4gqg4q44_2

class TextCount {
    @qg4gqg4q44_2("zhName")
    private var zhCount = ""

    @qg4gqg4q44_2("enName")
    private var enCount = ""

    /**
     * Only the total is public; the counted type's Chinese and English names stay private.
     */
    @qg4gqg4q44_2("count")
    val count = 0
}
