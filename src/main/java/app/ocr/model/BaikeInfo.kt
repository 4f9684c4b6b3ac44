/*
 * Gson fills this holder from the baike_url, image_url and description keys of a JSON object, and
 * only description can be read from outside.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class BaikeInfo {
    @SerializedName("baike_url")
    private var baikeUrl: String? = null

    @SerializedName("image_url")
    private var imageUrl: String? = null

    @SerializedName("description")
    val description: String? = null
}
