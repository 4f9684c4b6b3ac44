/*
 * Holds a currency recognition reply parsed by Gson and turns it into display rows through
 * toDisplayMap. Gson sets the fields by reflection, so the empty defaults only remain when a key
 * is absent. A JSON null can still land in these non-null String fields, and the TextUtils.isEmpty
 * checks treat it as empty. hasDetail is parsed but toDisplayMap does not use it.
 */
package app.ocr.model

import android.text.TextUtils
import org.apache.commons.collections4.map.LinkedMap
import com.google.gson.annotations.SerializedName

class CurrencyInfo : BaseDisplayInfo() {
    @SerializedName("hasdetail")
    private var hasDetail = 0

    @SerializedName("currencyName")
    private var currencyName: String = ""

    @SerializedName("currencyCode")
    private var currencyCode: String = ""

    @SerializedName("currencyDenomination")
    private var denomination: String = ""

    @SerializedName("year")
    private var year: String = ""

    /**
     * Adds one row for each non-empty field, in the fixed order name, code, denomination, year.
     * LinkedMap keeps insertion order, so a reply with only code and year set gives exactly two
     * rows, code then year.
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
            map["年份"] = year
        }

        return map
    }
}
