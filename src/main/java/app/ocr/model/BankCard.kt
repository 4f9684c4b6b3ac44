/*
 * Holds a bank card recognition result read by Gson from snake_case JSON keys; private setters
 * stop outside code assigning values, and absent keys keep defaults 0 or empty.
 */
package app.ocr.model

import com.google.gson.annotations.SerializedName

class BankCard {
    /*
    bank_card_type 银行卡类型
    bank_card_number 银行卡卡号
     */
    @SerializedName("bank_card_type")
    var cardType: Int = 0
        private set
    @SerializedName("bank_card_number")
    var cardNumber = ""
        private set
    @SerializedName("valid_date")
    var validDate = ""
        private set
    @SerializedName("bank_name")
    var bankName = ""
        private set
    @SerializedName("holder_name")
    var holderName = ""
        private set
}
