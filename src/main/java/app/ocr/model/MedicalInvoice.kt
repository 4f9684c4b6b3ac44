/*
 * Holds a medical invoice recognition result and flattens it into text lines. Gson fills WordItem
 * fields from the response keys; formatFields pairs twenty of them with labels by index, then
 * appends every cost category and cost detail item. keyList and labels must keep the same length
 * and order.
 */
package app.ocr.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class MedicalInvoice {
    @SerializedName("CostDetail")
    private var costDetail: List<List<WordItem>>? = null
    @SerializedName("InsuranceType")
    private var insuranceType: WordItem? = null
    @SerializedName("CostCategories")
    private var costCategories: List<List<WordItem>>? = null
    @SerializedName("Date")
    private var date: WordItem? = null
    @SerializedName("AmountInFiguers")
    private var amountInFigures: WordItem? = null
    @SerializedName("InvoiceNum")
    private var invoiceNum: WordItem? = null
    @SerializedName("PersonalPayment")
    private var personalPayment: WordItem? = null
    @SerializedName("ChargingUnit")
    private var chargingUnit: WordItem? = null
    @SerializedName("HospitalDay")
    private var hospitalDay: WordItem? = null
    @SerializedName("TotalAmount")
    private var totalAmount: WordItem? = null
    @SerializedName("RecordNum")
    private var recordNum: WordItem? = null
    @SerializedName("Name")
    private var name: WordItem? = null
    @SerializedName("SocialSecurityNum")
    private var socialSecurityNum: WordItem? = null
    @SerializedName("AmountInWords")
    private var amountInWords: WordItem? = null
    @SerializedName("HospitalNum")
    private var hospitalNum: WordItem? = null
    @SerializedName("Payee")
    private var payee: WordItem? = null
    @SerializedName("Sex")
    private var sex: WordItem? = null
    @SerializedName("PatientID")
    private var patientId: WordItem? = null
    @SerializedName("BusinessNum")
    private var businessNum: WordItem? = null
    @SerializedName("HospitalName")
    private var hospitalName: WordItem? = null
    @SerializedName("HospitalType")
    private var hospitalType: WordItem? = null
    @SerializedName("InsurancePayment")
    private var insurancePayment: WordItem? = null

    fun formatFields(): ArrayList<String> {
        // patientId pairs with labels[0] and insurancePayment with labels[19]; reordering either
        // list mislabels values.
        val keyList = listOf(
            patientId, totalAmount, businessNum, invoiceNum, hospitalNum, hospitalName, recordNum,
            hospitalDay, name, sex, hospitalType, socialSecurityNum, insuranceType, chargingUnit,
            payee, date, amountInWords, amountInFigures, insurancePayment, personalPayment)
        val formatList = ArrayList<String>()
        keyList.indices.forEach { i ->
            val wordItem = keyList[i]
            // Null fields (key absent) and empty words are skipped, so the output has no line for
            // unrecognized fields.
            if (wordItem != null && !TextUtils.isEmpty(wordItem.word)) {
                // Example: a patientId word of 123 yields 病人ID: 123, with a space after the colon.
                formatList.add("${labels[i]}: ${wordItem.word}")
            }
        }
        // Nested lists are flattened row by row; each item is rendered by WordItem.toString,
        // whatever its wordName.
        costCategories?.takeIf { it.isNotEmpty() }?.forEach { list ->
            list.forEach { wordItem ->
                formatList.add(wordItem.toString())
            }
        }
        costDetail?.takeIf { it.isNotEmpty() }?.forEach { list ->
            list.forEach { wordItem ->
                formatList.add(wordItem.toString())
            }
        }
        return formatList
    }

    /**
     * One recognized field: wordName is the field name from the response and word the recognized
     * text.
     */
    class WordItem {
        @SerializedName("word_name")
        private var wordName = ""
        /**
         * 识别结果文字信息。
         */
        @SerializedName("word")
        var word = ""
            private set

        /**
         * Unlike labeled lines, no space follows the colon, e.g. wordName fee and word 10 give
         * fee:10.
         */
        override fun toString(): String {
            return "$wordName:$word"
        }
    }

    /**
     * Indexed as labels[i] over keyList.indices, so a shorter list throws
     * IndexOutOfBoundsException.
     */
    private val labels = listOf("病人ID", "总金额", "业务流水号", "发票号码", "住院号", "医院名称",
        "病例号", "住院天数", "姓名", "性别", "医疗机构类型", "社保卡号", "医保类型", "收款单位",
        "收款人", "开票日期", "大写合计金额", "小写合计金额", "医保统筹支付", "个人账户支付")
}
