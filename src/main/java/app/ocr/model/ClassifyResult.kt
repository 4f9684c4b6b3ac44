/*
 * Gson target for a classification reply: a type string, one major WordItem and a nullable list of
 * minor WordItems, each holding its words and a private probability.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class ClassifyResult {
    @SerializedName("type")
    val type: String = ""
    @SerializedName("major")
    val majorItem: WordItem? = null
    @SerializedName("minor")
    val minorList: List<WordItem>? = null

    class WordItem {
        @SerializedName("words")
        val words: String = ""
        @SerializedName("probability")
        private var probability: Float = 0f
    }
}
