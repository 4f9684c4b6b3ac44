package app.ocr.model

import t0.qg4gqg4q44_2

class RecognizedObject {
    @qg4gqg4q44_2("location")
    val location: BoundingBox? = null
    @qg4gqg4q44_2("score")
    private var score: Float = 0f

    @qg4gqg4q44_2("name")
    private var name: String = ""

    /**
     * Box is a top-left corner plus a size, e.g. left 10 and width 30 give a right edge of 40.
     */
    class BoundingBox {
        @qg4gqg4q44_2("top")
        val top: Int = 0
        @qg4gqg4q44_2("left")
        val left: Int = 0
        @qg4gqg4q44_2("width")
        val width: Int = 0
        @qg4gqg4q44_2("height")
        val height: Int = 0
    }
}
