/*
 * Gson holder for one translation history entry. It carries source and target languages, their
 * summary texts and a pasted image with its path. content is kept private as an untyped list.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class TranslateHistory {
    @SerializedName("from")//raw
    val from: String = ""

    @SerializedName("to")//dest
    val to: String = ""

    @SerializedName("sumSrc")//raw
    val sumSrc: String = ""

    @SerializedName("sumDst")//dest
    val sumDst: String = ""

    /**
     * pasteImg and pasteImgPath can be reassigned after parsing, unlike the other public fields.
     */
    @SerializedName("pasteImg")
    var pasteImg: String = ""

    @SerializedName("pasteImgPath")//path
    var pasteImgPath: String = ""

    @SerializedName("content")
    private var content: List<Any>? = null
}
