/*
 * Feeds literal JSON in the service's field names to a plain Gson and checks that the values land
 * in the differently named Kotlin properties.
 */
package app.ocr.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Response bodies map onto the models by the JSON names their annotations give. */
class SerializedNameTest {
    private val gson = Gson()

    @Test
    fun translateResultMapsByItsJsonNames() {
        val result = gson.fromJson(
            """{"from":"en","to":"zh","trans_result":[{"src":"hello","dst":"你好"}]}""",
            TranslateResult::class.java
        )
        // "dst" in the nested "trans_result" array must reach dstText of the first entry.
        assertEquals("你好", result.transResult!![0].dstText)
    }

    @Test
    fun bankCardMapsByItsJsonNames() {
        val card = gson.fromJson(
            """{"bank_card_type":1,"bank_card_number":"6222 0000","bank_name":"工商银行"}""",
            BankCard::class.java
        )
        assertEquals(1, card.cardType)
        assertEquals("6222 0000", card.cardNumber)
        assertEquals("工商银行", card.bankName)
    }

    @Test
    fun invoiceMapsByItsJsonNames() {
        val invoice = gson.fromJson(
            """{"type":"vat_invoice","result":{"InvoiceNum":[{"word":"04410"}]}}""",
            InvoiceParser::class.java
        )
        // describe() renders the type line first, then the recognized fields, here the invoice
        // number.
        val text = invoice.describe()
        assertTrue(text, text.startsWith("发票类型：增值税发票\n"))
        assertTrue(text, text.contains("04410"))
    }

    @Test
    fun anInvoiceWithATypeAndNoFieldsShowsOnlyItsType() {
        // With no "result" object, describe() yields only the type line and its newline.
        assertEquals("发票类型：火车票\n", gson.fromJson("""{"type":"train_ticket"}""", InvoiceParser::class.java).describe())
    }
}
