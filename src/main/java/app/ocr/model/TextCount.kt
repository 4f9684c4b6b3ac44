package app.ocr.model

import com.google.gson.annotations.SerializedName

class TextCount {
    @SerializedName("zhName")
    private var zhName = ""

    @SerializedName("enName")
    private var enName = ""

    /**
     * Only the total is public; the counted type's Chinese and English names stay private.
     */
    @SerializedName("count")
    val count = 0
}
