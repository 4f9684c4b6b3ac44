/*
 * Gson holder that pairs a number string with a color string, both empty until parsed.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class ColorCode {
    @SerializedName("number")
    val number: String = ""

    @SerializedName("color")
    val color: String = ""

}
