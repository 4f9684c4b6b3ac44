package app.ocr.model

import android.text.TextUtils
import org.apache.commons.collections4.map.LinkedMap
import t0.qg4gqg4q44_2

class WineInfo : BaseDisplayInfo() {
    @qg4gqg4q44_2("hasdetail")
    private var hasDetail = 0

    @qg4gqg4q44_2("wineNameCn")
    private var wineNameCn: String = ""

    @qg4gqg4q44_2("wineNameEn")
    private var wineNameEn: String = ""

    @qg4gqg4q44_2("wineryEn")
    private var wineryEn: String = ""

    @qg4gqg4q44_2("wineryCn")
    private var wineryCn: String = ""

    @qg4gqg4q44_2("regionCn")
    private var regionCn: String = ""


    @qg4gqg4q44_2("regionEn")
    private var regionEn: String = ""

    @qg4gqg4q44_2("countryCn")
    private var countryCn: String = ""

    @qg4gqg4q44_2("countryEn")
    private var countryEn: String = ""

    @qg4gqg4q44_2("grapeCn")
    private var grapeCn: String = ""

    @qg4gqg4q44_2("grapeEn")
    private var grapeEn: String = ""

    @qg4gqg4q44_2("color")
    private var color: String = ""

    @qg4gqg4q44_2("subRegionCn")
    private var subRegionCn: String = ""

    @qg4gqg4q44_2("subRegionEn")
    private var subRegionEn: String = ""

    @qg4gqg4q44_2("classifyBySugar")
    private var classifyBySugar: String = ""

    @qg4gqg4q44_2("classifyByColor")
    private var classifyByColor: String = ""

    @qg4gqg4q44_2("tasteTemperature")
    private var tasteTemperature: String = ""

    @qg4gqg4q44_2("description")
    private var description: String = ""

    /**
     * Only non-empty fields are added, so the result can be empty. English names, grape, color,
     * sub-region and temperature are not included here.
     */
    override fun toDisplayMap(): LinkedMap<String, String> {
        val map = LinkedMap<String, String>()
        // Insertion order is the display order: name, country, region, winery, sugar type,
        // description.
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
