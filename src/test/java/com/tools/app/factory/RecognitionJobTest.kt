/*
 * Drives the general, multi-page, handwriting, number, web image, plate, seal, QR, card and
 * failing jobs from the camera's gallery button to the result page through RecognitionFlow,
 * checking what each page shows. The class rule starts the server for all tests, and every test
 * starts paid, with fresh context and FileProvider caches. The VIP test points stub.host at its
 * own counting server and puts the shared address back in finally, since later tests read the same
 * system property.
 */
package com.tools.app.factory

import android.app.Activity
import android.content.Intent
import android.view.View
import com.sun.net.httpserver.HttpServer
import com.tools.app.R
import com.tools.app.base.AppContextHolder
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.OcrTryCountStore
import com.tools.app.db.AppDatabase
import com.tools.app.factory.RecognitionFlow.drawQr
import com.tools.app.factory.RecognitionFlow.drawText
import com.tools.app.factory.RecognitionFlow.run
import com.tools.app.factory.RecognitionFlow.shownText
import com.zenvenia.scanner.pangu.StartApp
import com.tools.app.net.StandInServerRule
import com.zenvenia.scanner.pangu.ui.GeneralResultUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.PurchaseManager
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

/** Each recognition job from the camera screen's gallery button to the result page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecognitionJobTest {
    companion object {
        @get:ClassRule @JvmStatic val server = StandInServerRule()
    }

    @Before
    fun paid() {
        AppContextHolder.clearCache()
        PurchaseManager.setPaidForTest(true)
        RecognitionFlow.resetFileProvider()
    }

    @After
    fun unpaid() = PurchaseManager.setPaidForTest(false)

    /** Runs [tag] on [image] and checks that the result page shows each of [expected]. */
    private fun shows(tag: String, image: java.io.File, vararg expected: String): Activity {
        val result = run(tag, image)
        assertEquals(GeneralResultUI::class.java, result.javaClass)
        val text = shownText(result)
        // A missing string fails with the tag and the full shown text, so the report shows what
        // was recognised instead.
        for (e in expected) assertTrue("$tag shows no \"$e\" in:\n$text", text.contains(e))
        return result
    }

    @Test
    fun generalTextIsShownCopiedTranslatedExportedAndSaved() {
        // The same word must come back through copy, translate, Word, PDF and save alike.
        val result = shows("wz", drawText("HELLO SCANNER 2026"), "SCANNER")
        val out = RecognitionFlow.footerActions(result)
        assertTrue(out.copied!!.contains("SCANNER"))
        assertTrue(out.translated!!.contains("SCANNER"))
        // A .docx is a ZIP archive, whose bytes begin with PK.
        assertEquals("PK", String(out.word, 0, 2))
        assertEquals("%PDF", String(out.pdf, 0, 4))
        // Reads the saved path back from the database to check the stored content.
        assertTrue(AppDatabase.instanceLazy.documentDao.get(out.saved.path)!!.content.contains("SCANNER"))
    }

    @Test
    fun severalPagesAreRecognisedIntoOneResult() {
        // Two pictures take the ClipData branch of pickFromGallery.
        val crop = RecognitionFlow.pickFromGallery(RecognitionFlow.openCamera("OCR_MULTI"),
            drawText("FIRST PAGE APPLE"), drawText("SECOND PAGE ORANGE"))
        val text = shownText(RecognitionFlow.recognize(crop))
        assertTrue(text, text.contains("APPLE") && text.contains("ORANGE"))
        // Pages are saved back to back: each name given in one millisecond is a new one.
        assertEquals(3, List(3) { DocumentFileUtils.getTempFilePath(crop) }.toSet().size)
    }

    @Test
    fun handwritingNumbersAndWebImageShowTheirText() {
        shows("sxsb", drawText("DEAR FRIEND"), "FRIEND")
        shows("sz", drawText("ORDER 31415926"), "31415926")
        val web = shows("wltp", drawText("BREAKING NEWS TODAY"), "NEWS")
        val copy = RecognitionFlow.tapForIntent(web, R.id.action_copy)
        val copied = (copy.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: copy).getStringExtra(Intent.EXTRA_TEXT)!!
        // The copied text must be plain, with no [", the opening of a JSON string array.
        assertTrue(copied, copied.contains("NEWS") && !copied.contains("[\""))
    }

    @Test
    fun plateSealAndQrCodeShowWhatWasDrawn() {
        // Larger type, size 72, for the plate.
        shows("cp", drawText("京A12345", size = 72), "A12345")
        // The seal is drawn here, a red frame around bold text, and written to the gallery through
        // write.
        val seal = BufferedImage(700, 360, BufferedImage.TYPE_INT_RGB)
        seal.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 700, 360)
            color = Color(220, 0, 0); stroke = BasicStroke(12f); drawRect(30, 30, 640, 300)
            font = Font("WenQuanYi Micro Hei", Font.BOLD, 64); drawString("ACME SEAL", 150, 210)
        }
        shows("yz", RecognitionFlow.write(seal), "SEAL")
        // The QR code's text must appear whole on the result page.
        shows("ewm", drawQr("https://example.org/scan-42"), "https://example.org/scan-42")
    }

    @Test
    fun idBankAndVehicleCardsShowTheirFields() {
        shows("sfzsb", drawText("姓名 张三", "公民身份号码 110101199003078515"), "张三", "110101199003078515")
        // The card number is drawn with spaces and expected without them.
        shows("yhk", drawText("卡号 6222 0212 3456 7890", "有效期 12/30"), "6222021234567890")
        shows("xsz", drawText("号牌号码 京A12345", "所有人 李四"), "李四")
    }

    /** A picture that can't be read ends the recognition as failed; the page doesn't wait for ever. */
    @Test
    fun aRecognitionThatCannotReadItsPictureEndsAsFailed() {
        // One camera page serves as the activity for both modules.
        val camera = RecognitionFlow.openCamera("wz")
        for (tag in listOf("wz", "sz")) {
            val module = OcrModuleFactory.creator.createModule(camera, tag)
            // gone.png is never written, so the picture is missing and finish must return false
            // instead of timing out.
            assertFalse(tag, RecognitionFlow.finish(module, java.io.File(camera.filesDir, "gone.png").path))
        }
    }

    @Test
    fun anUnpaidUserPastTheTrialSeesTheVipOverlayAndNothingIsSent() {
        PurchaseManager.setPaidForTest(false)
        OcrTryCountStore.ocrTryCount2 = 5
        val hits = AtomicInteger()
        // A local server on a free port that counts every request and answers 500, so any call the
        // app makes is recorded.
        val counter = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { hits.incrementAndGet(); it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        // Every host the app names now resolves to the counter.
        System.setProperty("stub.host", "http://127.0.0.1:${counter.address.port}")
        try {
            val crop = RecognitionFlow.pickFromGallery(RecognitionFlow.openCamera("wz"), drawText("HELLO"))
            RecognitionFlow.drain(crop)
            crop.findViewById<View>(R.id.operation_recog).performClick()
            // Waits up to 10 s for the overlay after the tap.
            RecognitionFlow.waitFor("the VIP overlay", 10) { crop.findViewById<View>(R.id.vip_part).visibility == View.VISIBLE }
            // Gives any background request half a second to arrive before the count is read.
            Thread.sleep(500)
            StartApp.idle()
            // Neither a new screen nor a request may follow the tap.
            assertNull(shadowOf(crop).nextStartedActivity)
            assertEquals(0, hits.get())
        } finally {
            counter.stop(0)
            // Restores the shared address even after a failed assertion, since stub.host is global
            // to the JVM.
            System.setProperty("stub.host", StandInServerRule.url)
        }
    }
}
