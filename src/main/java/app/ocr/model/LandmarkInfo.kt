/*
 * Turns a parsed landmark reply into a single display row.
 */
package app.ocr.model

import android.text.TextUtils
import org.apache.commons.collections4.map.LinkedMap
import com.google.gson.annotations.SerializedName

class LandmarkInfo : BaseDisplayInfo() {
    @SerializedName("landmark")
    private var landmarkName: String = ""

    /**
     * Always returns exactly one row under the landmark-name label. An empty or null name shows
     * the fixed unrecognised text instead, so the result is never an empty map.
     */
    override fun toDisplayMap(): LinkedMap<String, String> {
        val map = LinkedMap<String, String>()
        if (!TextUtils.isEmpty(landmarkName)) {
            map["地标名称"] = landmarkName
        } else {
            map["地标名称"] = "无法识别"
        }
        return map
    }
}
