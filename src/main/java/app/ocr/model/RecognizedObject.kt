/*
 * Gson holder for a detected object: its bounding box is public, while score and name stay
 * private.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class RecognizedObject {
    @SerializedName("location")
    val location: BoundingBox? = null
    @SerializedName("score")
    private var score: Float = 0f

    @SerializedName("name")
    private var name: String = ""

    /**
     * Values as parsed: left and top place the corner, and width and height extend from it, so
     * left 10 with width 30 spans 10 to 40; absent keys stay 0.
     */
    class BoundingBox {
        @SerializedName("top")
        val top: Int = 0
        @SerializedName("left")
        val left: Int = 0
        @SerializedName("width")
        val width: Int = 0
        @SerializedName("height")
        val height: Int = 0
    }
}
