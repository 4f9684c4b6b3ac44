/*
 * Runs under Robolectric with native graphics so bitmaps hold and encode real pixels. It drives
 * the exporter and file helpers against files in the app's files directory: Word and Excel go to
 * PDF and are checked by the text pulled back out, then come failing writes and a scaled decode.
 */
package com.tools.app.common

import android.graphics.Bitmap
import com.sun.net.httpserver.HttpServer
import com.tools.app.factory.RecognitionFlow.pdfText
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/** The converters and file helpers behind the export, convert and download steps of the recognition jobs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentExportTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aWordFileBecomesAPdfWithItsText() {
        val word = File(context.filesDir, "report.docx").path
        DocumentExporter().writeTextListToDocx(word, listOf("Quarterly Report", "Revenue 4200"))
        // convertDocxToPdf returns the path of the PDF it wrote, and pdfText reads the text back
        // for the check.
        val text = pdfText(File(DocumentExporter().convertDocxToPdf(context, word)).readBytes())
        assertTrue(text, text.contains("Quarterly Report") && text.contains("Revenue 4200"))
    }

    /** Row 0 missing, rows starting in different columns, a formula and a yes/no cell: each value keeps its column. */
    @Test
    fun aSheetBecomesAPdfTableWithEveryValueInItsColumn() {
        val excel = File(context.filesDir, "sheet.xlsx")
        XSSFWorkbook().use { book ->
            val sheet = book.createSheet()
            sheet.createRow(1).apply { createCell(0).setCellValue("Fruit"); createCell(1).setCellValue("Count"); createCell(2).setCellValue("Fresh") }
            // Row 2 has no cell in column 0; after trimming, its line reads "3.0 true".
            sheet.createRow(2).apply { createCell(1).setCellValue(3.0); createCell(2).setCellValue(true) }
            // B3 is the Count cell of row index 2, holding 3.0, so the formula gives 5.0.
            sheet.createRow(3).apply { createCell(0).setCellValue("Pear"); createCell(1).cellFormula = "B3+2"; createCell(2).setCellValue(false) }
            // Stores each formula's result with its cell before the workbook is written.
            book.creationHelper.createFormulaEvaluator().evaluateAll()
            excel.outputStream().use { book.write(it) }
        }
        val path = DocumentExporter().convertExcelToPdf(context, excel.path)
        val cells = pdfText(File(path).readBytes()).lines().map { it.trim() }
        // Numbers come out with their decimal part and booleans as true and false; blank lines are
        // dropped before comparing.
        assertEquals(listOf("Fruit Count Fresh", "3.0 true", "Pear 5.0 false"), cells.filter { it.isNotEmpty() })

        // A file that is no sheet saves nothing and says so.
        val notASheet = File(context.filesDir, "broken.xlsx").apply { writeText("not a sheet") }
        assertEquals("", DocumentExporter().convertExcelToPdf(context, notASheet.path))
    }

    @Test
    fun helpersReportAFileTheyCouldNotWrite() {
        val missingFolder = File(context.filesDir, "no/such/folder/page.jpg")
        val bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        // The parents of missingFolder do not exist, and the helper reports this with "" instead
        // of a path.
        assertEquals("", DocumentFileUtils.saveBitmapAsJpeg(context, bitmap, missingFolder.path))

        // The server answers, but the file cannot be written: the download still calls back, with "".
        val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 4); it.responseBody.use { body -> body.write("data".toByteArray()) } }
            start()
        }
        try {
            // Holds the single callback value; poll waits up to 20 s and gives null on timeout,
            // which fails the comparison with "".
            val answers = ArrayBlockingQueue<String>(1)
            DocumentFileUtils.downloadFile("http://127.0.0.1:${host.address.port}/report.docx", missingFolder) { answers.add(it) }
            assertEquals("", answers.poll(20, TimeUnit.SECONDS))
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            host.stop(0)
        }
    }

    @Test
    fun aLargePictureIsDecodedWithinTheMaximumSize() {
        val big = File(context.filesDir, "wide.png")
        big.outputStream().use { Bitmap.createBitmap(7000, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val decoded = DocumentFileUtils.decodeScaledBitmap(big.path)!!
        // The source is 7000 × 40; only the decoded width is checked against 1500.
        assertTrue("decoded ${decoded.width} px wide", decoded.width <= 1500)
    }
}
