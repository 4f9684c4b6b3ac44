package app.ocr.model

import android.text.TextUtils
import org.apache.commons.collections4.map.LinkedMap
import t0.qg4gqg4q44_2

class CurrencyInfo : BaseDisplayInfo() {
    @qg4gqg4q44_2("hasdetail")
    private var hasDetail = 0

    @qg4gqg4q44_2("currencyName")
    private var currencyName: String = ""

    @qg4gqg4q44_2("currencyCode")
    private var currencyCode: String = ""

    @qg4gqg4q44_2("currencyDenomination")
    private var denomination: String = ""

    @qg4gqg4q44_2("year")
    private var year: String = ""

    /**
     * Empty fields are skipped, so the map can be empty. Insertion order is name, code,
     * denomination, year.
     */
    override fun toDisplayMap(): LinkedMap<String, String> {
        val map = LinkedMap<String, String>()
        if (!TextUtils.isEmpty(currencyName)) {
            map["货币名称"] = currencyName
        }

        if (!TextUtils.isEmpty(currencyCode)) {
            map["货币代码"] = currencyCode
        }

        if (!TextUtils.isEmpty(denomination)) {
            map["面值"] = denomination
        }
        if (!TextUtils.isEmpty(year)) {
            // year is already a String, so toString() gives back the same text.
            map["年份"] = year.toString()
        }

        return map
    }
}
