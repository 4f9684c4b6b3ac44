/*
 * Gson holder for one words string, null when the key is absent.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class WordList {
    @SerializedName("words")
    val words: String? = null
}
