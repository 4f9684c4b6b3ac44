package app.ocr.model

import t0.qg4gqg4q44_2

class KeywordResult {
    @qg4gqg4q44_2("root")
    private var root: String = ""

    @qg4gqg4q44_2("keyword")
    val keyword: String = ""

    @qg4gqg4q44_2("score")
    val score: Float = 0f

    @qg4gqg4q44_2("name")
    val name: String = ""

    /**
     * Null by default; check it before reading its description.
     */
    @qg4gqg4q44_2("baike_info")
    val baikeInfo: BaikeInfo? = null
}
