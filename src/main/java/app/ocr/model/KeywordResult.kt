/*
 * Gson holder for one keyword hit: keyword, score, name and an optional BaikeInfo are public, and
 * the root string stays private.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class KeywordResult {
    @SerializedName("root")
    private var root: String = ""

    @SerializedName("keyword")
    val keyword: String = ""

    @SerializedName("score")
    val score: Float = 0f

    @SerializedName("name")
    val name: String = ""

    @SerializedName("baike_info")
    val baikeInfo: BaikeInfo? = null
}
