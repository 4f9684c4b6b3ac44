package app.ocr.model

import t0.qg4gqg4q44_2

class TranslateHistory {
    @qg4gqg4q44_2("from")//raw
    val from: String = ""

    @qg4gqg4q44_2("to")//dest
    val to: String = ""

    @qg4gqg4q44_2("sumSrc")//raw
    val sumSrc: String = ""

    @qg4gqg4q44_2("sumDst")//dest
    val sumDst: String = ""

    /**
     * Only the two image fields are var, so only they can be reassigned after construction.
     */
    @qg4gqg4q44_2("pasteImg")
    var pasteImg: String = ""

    @qg4gqg4q44_2("pasteImgPath")//path
    var pasteImgPath: String = ""

    @qg4gqg4q44_2("content")
    private var content: List<Any>? = null
}
