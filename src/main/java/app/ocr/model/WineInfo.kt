/*
 * Holds a wine recognition reply parsed by Gson and reduces it to display rows through
 * toDisplayMap. Of the eighteen fields, only six reach the map: wineNameCn, countryCn, regionCn,
 * wineryCn, classifyBySugar and description. Every English field, along with color, grape,
 * sub-region, classifyByColor, tasteTemperature and hasDetail, is parsed but not shown. A JSON
 * null can reach these non-null String fields, and TextUtils.isEmpty treats it like an empty
 * string.
 */
package app.ocr.model

import android.text.TextUtils
import org.apache.commons.collections4.map.LinkedMap
import com.google.gson.annotations.SerializedName

class WineInfo : BaseDisplayInfo() {
    @SerializedName("hasdetail")
    private var hasDetail = 0

    @SerializedName("wineNameCn")
    private var wineNameCn: String = ""

    @SerializedName("wineNameEn")
    private var wineNameEn: String = ""

    @SerializedName("wineryEn")
    private var wineryEn: String = ""

    @SerializedName("wineryCn")
    private var wineryCn: String = ""

    @SerializedName("regionCn")
    private var regionCn: String = ""


    @SerializedName("regionEn")
    private var regionEn: String = ""

    @SerializedName("countryCn")
    private var countryCn: String = ""

    @SerializedName("countryEn")
    private var countryEn: String = ""

    @SerializedName("grapeCn")
    private var grapeCn: String = ""

    @SerializedName("grapeEn")
    private var grapeEn: String = ""

    @SerializedName("color")
    private var color: String = ""

    @SerializedName("subRegionCn")
    private var subRegionCn: String = ""

    @SerializedName("subRegionEn")
    private var subRegionEn: String = ""

    @SerializedName("classifyBySugar")
    private var classifyBySugar: String = ""

    @SerializedName("classifyByColor")
    private var classifyByColor: String = ""

    @SerializedName("tasteTemperature")
    private var tasteTemperature: String = ""

    @SerializedName("description")
    private var description: String = ""

    /**
     * Adds rows in the order name, country, region, winery, sugar type, description, skipping
     * empty or null values, and LinkedMap keeps that order. Example: a reply with only name and
     * description set gives two rows, name then description. A reply with all six fields empty
     * gives an empty map, unlike LandmarkInfo, which always adds a placeholder row.
     */
    override fun toDisplayMap(): LinkedMap<String, String> {
        val map = LinkedMap<String, String>()
        if (!TextUtils.isEmpty(wineNameCn)) {
            map["名称"] = wineNameCn
        }

        if (!TextUtils.isEmpty(countryCn)) {
            map["国家"] = countryCn
        }

        if (!TextUtils.isEmpty(regionCn)) {
            map["产区"] = regionCn
        }
        if (!TextUtils.isEmpty(wineryCn)) {
            map["酒庄"] = wineryCn
        }
        if (!TextUtils.isEmpty(classifyBySugar)) {
            map["糖分类型"] = classifyBySugar
        }

        if (!TextUtils.isEmpty(description)) {
            map["酒品描述"] = description
        }
        return map
    }

}
