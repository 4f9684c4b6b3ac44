/*
 * Runs the invoice, table, document-convert, image-recognition and translation jobs through
 * RecognitionFlow, then checks each result page and the files its footer buttons hand on. The
 * class rule starts the server once for all tests. Before each test the context cache and
 * FileProvider's root cache are cleared and the paid flag set, so no trial gate interferes and
 * shared files resolve in this test's own folder. After each test the flag is reset. Word, Excel,
 * PDF and web-preview outputs become text through docxText, xlsxText, pdfText and previewPage
 * before checking.
 */
package com.tools.app.factory

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.tools.app.R
import com.tools.app.base.AppContextHolder
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.languageName
import com.tools.app.common.openTranslateUi
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.factory.RecognitionFlow.drawText
import com.tools.app.factory.RecognitionFlow.pdfText
import com.tools.app.factory.RecognitionFlow.run
import com.tools.app.factory.RecognitionFlow.sharedBytes
import com.tools.app.factory.RecognitionFlow.shownText
import com.tools.app.factory.RecognitionFlow.tapForIntent
import com.tools.app.factory.RecognitionFlow.waitFor
import com.zenvenia.scanner.pangu.StartApp.Companion.next
import com.zenvenia.scanner.pangu.StartApp.Companion.views
import com.tools.app.net.StandInServerRule
import com.zenvenia.scanner.pangu.ui.GeneralResultUI
import com.zenvenia.scanner.pangu.ui.MainUI
import com.zenvenia.scanner.pangu.ui.PicTranslateResultUI
import com.zenvenia.scanner.pangu.ui.TranslateUI
import okhttp3.OkHttpClient
import okhttp3.Request
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import unnamed.PurchaseManager

/** Invoices, tables, document convert, image recognition and translation, each from the camera page on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionJob2Test {
    companion object {
        /**
         * A class rule: stub.host is set once before the first test and kept for all of them.
         */
        @get:ClassRule @JvmStatic val server = StandInServerRule()
    }

    /**
     * A getter, not a stored value, so each use asks AppDatabase again.
     */
    private val dao get() = AppDatabase.instanceLazy.documentDao

    @Before
    fun paid() {
        AppContextHolder.clearCache()
        PurchaseManager.setPaidForTest(true)
        RecognitionFlow.resetFileProvider()
    }

    @After
    fun unpaid() = PurchaseManager.setPaidForTest(false)

    @Test
    fun invoicesShowTheirFieldsAndExport() {
        // Each tag's picture carries its total amount on one line; mapOf keeps the three jobs in
        // insertion order.
        val jobs = mapOf(
            "cwpj" to drawText("增值税普通发票", "发票号码 12345678", "合计金额 99.00"),
            "ylfp" to drawText("北京市医疗门诊收费票据", "总金额 88.50"),
            "fymx" to drawText("医院名称 协和医院", "总金额 66.00"))
        // The total each job must show and pass on through every footer action.
        val expected = mapOf("cwpj" to "99.00", "ylfp" to "88.50", "fymx" to "66.00")
        for ((tag, image) in jobs) {
            val result = run(tag, image)
            assertEquals(GeneralResultUI::class.java, result.javaClass)
            val number = expected.getValue(tag)
            assertTrue("$tag shows ${shownText(result)}", shownText(result).contains(number))
            // Only ylfp is also checked for the region field it shows.
            if (tag == "ylfp") assertTrue(shownText(result).contains("省市:北京市"))
            // A PDF begins with the four bytes %PDF, so only the header is checked here.
            assertEquals("%PDF", String(sharedBytes(tapForIntent(result, R.id.action_pdf)), 0, 4))
            val share = tapForIntent(result, R.id.action_copy)
            // The chooser fallback, as in RecognitionFlow.footerActions.
            assertTrue((share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: share).getStringExtra(Intent.EXTRA_TEXT)!!.contains(number))
            assertTrue(tapForIntent(result, R.id.action_translate).getStringExtra("text")!!.contains(number))
            assertTrue(docxText(sharedBytes(tapForIntent(result, R.id.action_word))).contains(number))
            val saved = tapForIntent(result, R.id.action_save).getSerializableExtra("doc") as Document
            // The row is read again by path, so this checks what reached the database and not the
            // extra's copy.
            assertTrue(dao.get(saved.path)!!.content.contains(number))
        }
    }

    @Test
    fun tableBecomesAnExcelFilePreviewedExportedAndSaved() {
        // Three table-like lines; this job's saved content must name an .xlsx file.
        val result = run("bgwz_c", drawText("Fruit Count", "Apple 3", "Pear 5"))
        assertEquals(GeneralResultUI::class.java, result.javaClass)
        // The preview page is fetched from the address the WebView loaded, so the check sees the
        // server's rendering.
        assertTrue(previewPage(result).contains("Apple"))
        assertTrue(xlsxText(sharedBytes(tapForIntent(result, R.id.action_excel))).contains("Apple"))
        assertTrue(pdfText(sharedBytes(tapForIntent(result, R.id.action_pdf))).contains("Apple"))
        val saved = tapForIntent(result, R.id.action_save).getSerializableExtra("doc") as Document
        assertTrue(dao.get(saved.path)!!.content.contains(".xlsx"))
    }

    @Test
    fun documentConvertGivesWordAndExcelPreviewedExportedAndSaved() {
        val result = run("excel_c", drawText("Quarterly Report", "Revenue 4200"))
        assertEquals(GeneralResultUI::class.java, result.javaClass)
        assertTrue(previewPage(result).contains("Revenue"))
        assertTrue(docxText(sharedBytes(tapForIntent(result, R.id.action_word))).contains("Revenue"))
        assertTrue(xlsxText(sharedBytes(tapForIntent(result, R.id.action_excel))).contains("Revenue"))
        assertTrue(pdfText(sharedBytes(tapForIntent(result, R.id.action_pdf))).contains("Revenue"))
        val saved = tapForIntent(result, R.id.action_save).getSerializableExtra("doc") as Document
        // For the document-convert job the saved content must name a .docx file.
        assertTrue(dao.get(saved.path)!!.content.contains(".docx"))
    }

    @Test
    fun eachImageRecognitionKindNamesWhatThePictureShows() {
        // Every tag in imageRecognitionTypes gets the same picture, with a Latin line and a
        // currency line.
        for (tag in OcrHomeConfig.imageRecognitionTypes) {
            val result = run(tag, drawText("GOLDEN TULIP", "人民币 100"))
            assertEquals(GeneralResultUI::class.java, result.javaClass)
            // hbsb must report the currency line; every other kind must report the first line.
            val name = if (tag == "hbsb") "人民币" else "GOLDEN TULIP"
            assertTrue("$tag shows ${shownText(result)}", shownText(result).contains(name))
            val share = tapForIntent(result, R.id.action_copy)
            assertTrue((share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: share).getStringExtra(Intent.EXTRA_TEXT)!!.contains(name))
            assertTrue(docxText(sharedBytes(tapForIntent(result, R.id.action_word))).contains(name))
            val saved = tapForIntent(result, R.id.action_save).getSerializableExtra("doc") as Document
            // The saved row keeps its job's tag as its type.
            assertEquals(tag, dao.get(saved.path)!!.type)
        }
    }

    /** A saved image recognition with no keywords, exported from the library, gives no lines. */
    @Test
    fun aSavedImageRecognitionWithNoKeywordsGivesNoLines() {
        // A module made straight from the factory, with the camera page as its activity, skips the
        // gallery and the server.
        val module = OcrModuleFactory.creator.createModule(RecognitionFlow.openCamera("tysb"), "tysb")
        // Content [] is an empty JSON array, so there is nothing to turn into lines.
        module.setSavedResult(Document().apply { path = "saved"; type = "tysb"; content = "[]" }) {}
        assertEquals(emptyList<String>(), module.recognizedLines)
    }

    @Test
    fun pictureTranslateShowsTheTranslationAndAChangedLanguageSendsAgain() {
        val result = run("pzfy", drawText("GOOD MORNING"))
        assertEquals(PicTranslateResultUI::class.java, result.javaClass)
        result.findViewById<View>(R.id.action_convert).performClick()
        assertTrue(result.findViewById<TextView>(R.id.text_result).text.contains("GOOD MORNING"))
        val share = tapForIntent(result, R.id.action_copy)
        assertTrue((share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: share).getStringExtra(Intent.EXTRA_TEXT)!!.contains("GOOD MORNING"))

        // A new target language sends the pictures again; the saved result carries it.
        result.findViewById<View>(R.id.dst_text).performClick()
        // The label comes from languageName, so the row matches whatever name the chooser shows
        // for jp.
        pick(result, languageName("jp"))
        // Waits for the latest dialog to close as the new translation arrives; if no dialog was
        // ever shown the check passes at once.
        waitFor("the new translation") { ShadowDialog.getLatestDialog()?.isShowing != true }
        assertTrue(docxText(sharedBytes(tapForIntent(result, R.id.action_word))).contains("GOOD MORNING"))
        assertTrue(pdfText(sharedBytes(tapForIntent(result, R.id.action_pdf))).contains("GOOD MORNING"))
        val saved = tapForIntent(result, R.id.action_save).getSerializableExtra("doc") as Document
        // The saved JSON content must carry the new target language as "to":"jp".
        assertTrue(dao.get(saved.path)!!.content.contains("\"to\":\"jp\""))
    }

    /** A picture the server can't read drops out of the result, so every other picture keeps its own translation. */
    @Test
    fun pictureTranslateKeepsEachPictureWithItsOwnTranslation() {
        val camera = RecognitionFlow.openCamera("pzfy")
        val module = OcrModuleFactory.creator.createModule(camera, "pzfy") as OcrPicTranslateModule
        // A .png whose bytes are plain text, which can't be decoded as a picture.
        val unreadable = java.io.File(camera.filesDir, "unreadable.png").apply { writeText("no picture") }
        val good = drawText("GOOD MORNING")
        // The run as a whole reports success although its first picture fails.
        assertTrue(RecognitionFlow.finish(module, unreadable.path, good.path))
        // Only the readable picture stays in mUri, matching the single entry in resultList.
        assertEquals(listOf(good.path), module.mUri)
        assertEquals(1, module.resultList.size)
    }

    @Test
    fun textTranslateShowsEachLineAndCopiesIt() {
        val main = Robolectric.buildActivity(MainUI::class.java).setup().get()
        // Two lines joined by \n; the view is expected to show each line followed by a newline.
        main.openTranslateUi("GOOD MORNING\nSEE YOU")
        val ui = next(main) as TranslateUI
        val shown = ui.findViewById<TextView>(R.id.text_translation)
        waitFor("the translation") { shown.text.isNotEmpty() }
        assertEquals("GOOD MORNING\nSEE YOU\n", shown.text.toString())
        ui.findViewById<View>(R.id.copy_translation).performClick()
        val clip = ui.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy button must put exactly the shown text on the clipboard.
        assertEquals("GOOD MORNING\nSEE YOU\n", clip.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Taps the language named [label] in the open language chooser. */
    private fun pick(activity: Activity, label: String) {
        // The chooser's RecyclerView, inside the choose_lang panel.
        val list = activity.findViewById<ViewGroup>(R.id.choose_lang).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerview)
        // A first layout pass so the list has bound rows before positions are checked.
        shownText(activity)
        // Scrolls to each position and lays the window out again, since only laid-out rows have
        // view holders; first() throws NoSuchElementException if no row reads label.
        val position = (0 until list.adapter!!.itemCount).first { i ->
            list.scrollToPosition(i); shownText(activity)
            list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.lang)?.text?.trim() == label
        }
        // Still bound, because the last scroll went to this position.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The page the result's web preview loads, fetched from the preview host. */
    private fun previewPage(result: Activity): String {
        var web: WebView? = null
        // The WebView may be added after the page opens, so it is searched for again on every
        // poll.
        waitFor("the preview") {
            web = views(result.window.decorView).filterIsInstance<WebView>().firstOrNull()
            // Done once the WebView has loaded an address containing onlinePreview; with no
            // WebView yet, the check returns false.
            shadowOf(web ?: return@waitFor false).lastLoadedUrl?.contains("onlinePreview") == true
        }
        val url = shadowOf(web!!).lastLoadedUrl
        assertFalse("the address goes on one line: $url", url.contains('\n'))
        // A real HTTP call; use closes the response after the body is read whole.
        return OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
    }

    /**
     * Paragraph texts only, one per line; tables inside the document are not read.
     */
    private fun docxText(bytes: ByteArray) = XWPFDocument(bytes.inputStream()).paragraphs.joinToString("\n") { it.text }

    /**
     * Only the first sheet: every cell's toString, in row order, joined by spaces.
     */
    private fun xlsxText(bytes: ByteArray) = XSSFWorkbook(bytes.inputStream()).getSheetAt(0).flatMap { row -> row.map { it.toString() } }.joinToString(" ")
}
