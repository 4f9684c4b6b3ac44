package app.ocr.model

import t0.qg4gqg4q44_2

class ColorCode {
    /**
     * Both values are kept as strings and default to empty.
     */
    @qg4gqg4q44_2("number")
    val number: String = ""

    @qg4gqg4q44_2("color")
    val color: String = ""

}
