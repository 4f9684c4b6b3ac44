/*
 * Turns spreadsheets, DOCX files, text lists and on-screen views into PDF or DOCX files, and
 * recompresses PDFs. The iText paths share one order: createA4Document, a PdfWriter over an
 * in-memory buffer, open writer then document, add content in the createChineseFont font, close
 * document then writer, and only then pass the bytes to DocumentFileUtils.writeBytesToFile. View
 * exports draw the view onto one page of an Android PdfDocument, sized through pageScale or by the
 * view. Word output uses POI's XWPFDocument, which the save methods write and close.
 */
package com.tools.app.common

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.view.View
import com.itextpdf.text.Chunk
import com.itextpdf.text.Document
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.itextpdf.text.pdf.PdfStream
import com.itextpdf.text.pdf.PdfWriter
import com.tools.app.utils.Logger
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellType
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.util.Units
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFParagraph
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

class DocumentExporter {
    // Converts A4 sizes given in tenths of a millimetre (2100 x 2970) to PDF points.
    private val pageScale = 3.5286f

    /**
     * Renders the first sheet as one PdfPTable. The first pass finds the furthest row end and the
     * leftmost row start. The second pass adds one cell per column of that span for each present
     * row, so the table's row-by-row filling keeps the rows aligned. Example: rows spanning B..D
     * (firstCellNum 1, lastCellNum 4) and A..C (0, 3) give a 4-column table. Null rows add no
     * cells, and a file that opens as neither format adds nothing.
     */
    private fun addExcelTable(excel: String, document: Document) {
        val font = createChineseFont()
        val book = openWorkbook(excel) ?: return
        val sheet: Sheet = book.getSheetAt(0)
        val rows: Int = sheet.lastRowNum + 1
        Logger.log("row:" + rows)
        var column: Short = 0
        // The leftmost first cell of all rows, so every row starts its cells in the same column.
        var firstColumn = Int.MAX_VALUE
        val firstRow: Int = sheet.firstRowNum
        var row: Row?
        for (i in firstRow until rows) {
            row = sheet.getRow(i)
            if (row == null) continue
            val cellCount = row.lastCellNum
            // lastCellNum is one past the last cell index, so column is an exclusive bound.
            if (cellCount > column) {
                column = cellCount
            }
            if (row.firstCellNum in 0 until firstColumn) firstColumn = row.firstCellNum.toInt()
        }
        Logger.log("column:" + column)
        val table = PdfPTable(column - firstColumn)
        Logger.log(("get Row content from $firstRow to ") + rows)
        for (i in firstRow until rows) {
            row = sheet.getRow(i)
            if (row == null) {
                Logger.log(i.toString() + " emptyRow")
                continue
            } else {
                Logger.log(i.toString() + " printRow" + " from " + row.firstCellNum + " to " + column)

            }
            for (col in firstColumn until column) {
                val cell: Cell? = sheet.getRow(i).getCell(col)
                val str = if (cell != null) {
                    // A formula cell shows its cached result.
                    val type = if (cell.cellType == CellType.FORMULA) cell.cachedFormulaResultType else cell.cellType
                    // Numbers print through Double.toString, so 3 becomes "3.0"; other types are
                    // read as strings.
                    val text = when (type) {
                        CellType.NUMERIC -> cell.numericCellValue.toString()
                        CellType.BOOLEAN -> cell.booleanCellValue.toString()
                        else -> cell.stringCellValue
                    }
                    Logger.log(col.toString() + " :" + text)
                    text
                } else {
                    ""
                }
                // A missing cell still adds an empty one, so the row fills the table width.
                table.addCell(PdfPCell(Paragraph(str, font)))
            }
        }
        document.add(table)
        book.close()
    }
    /**
     * Opens the file as an XLSX workbook, falling back to the older XLS format.
     */
    private fun openWorkbook(excel: String): Workbook? {
        // Each attempt opens its own stream, closed by use. Null means neither format parsed, and
        // that includes a missing file.
        try {
            return FileInputStream(File(excel)).use { XSSFWorkbook(it) }
        } catch (e: Exception) {
            // go on.
        }
        try {
            return FileInputStream(File(excel)).use { HSSFWorkbook(it) }
        } catch (e: Exception) {
            // go on.
        }
        return null
    }
    /**
     * Draws the view onto one portrait A4 page, where 2100 / 3.5286 and 2970 / 3.5286 truncate to
     * 595 x 841 points. For viewWidth 1080 the scale is about 595.1 / 1080 ≈ 0.551, so the view's
     * width spans the page and anything lower than 841 points falls off it. A viewWidth of 0 or
     * less draws one pixel per point. The view is drawn at its current layout and is not measured
     * here.
     */
    fun saveViewAsScaledPdf(view: View, saveFilePath: String, viewWidth: Int) {
        val pdfDocument = PdfDocument()
        val width = (2100f / pageScale).toInt()
        val height = (2970f / pageScale).toInt()
        val pageInfo = PdfDocument.PageInfo.Builder(width, height, 1).create()
        val page = pdfDocument.startPage(pageInfo)

        page.canvas.save()

        if (viewWidth > 0) {
            val scale = 2100f / pageScale / viewWidth
            page.canvas.scale(scale, scale)
        }

        view.draw(page.canvas)
        page.canvas.restore()
        pdfDocument.finishPage(page)

        val pdfFile = File(saveFilePath)
        if (!pdfFile.exists()) {
            pdfFile.createNewFile()
        }
        FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()
    }

    fun appendParagraph(doc: XWPFDocument, text: String) {
        doc.createParagraph().createRun().setText(text)
    }
    fun saveListToWordFile(context: Context, list: List<String>): String {

        val saveFilePath = DocumentFileUtils.createDocumentPath(context, "")
        writeTextListToDocx(saveFilePath, list)
        return saveFilePath
    }

    fun addTextParagraph(pdfDocument: Document, text: String, font: Font) {
        val paragraph = Paragraph()
        paragraph.add(Chunk(text, font))
        paragraph.add(Chunk(Chunk.NEWLINE))
        pdfDocument.add(paragraph)
    }
    /**
     * Writes a copy with PDF version 1.5, which full compression's object streams need, at the
     * best compression level. The output is complete only when the stamper closes, and that
     * happens before the reader it draws on is closed.
     */
    fun compressPdf(path: String, outPath: String) {
        val reader = PdfReader(path)
        val stamper = PdfStamper(reader, FileOutputStream(outPath), '5')
        stamper.setFullCompression()
        stamper.writer.setCompressionLevel(PdfStream.BEST_COMPRESSION)

        for (i in 1..reader.numberOfPages) {
            val pageContent = reader.getPageContent(i)
            reader.setPageContent(i, pageContent)
        }
        stamper.close()
        reader.close()
    }
    /**
     * The size comes from DocumentFileUtils.getImageSize(path, 400) as points. Units.toEMU
     * multiplies by 12,700, so 400 points is 5,080,000 EMU. The picture is always tagged as JPEG.
     */
    fun addPictureToDoc(doc: XWPFDocument, path: String) {
        val run = doc.createParagraph().createRun()
        val point = DocumentFileUtils.getImageSize(path, 400)
        FileInputStream(File(path)).use {
            run.addPicture(
                it,
                org.apache.poi.xwpf.usermodel.Document.PICTURE_TYPE_JPEG, "", Units.toEMU(point.x.toDouble()), Units.toEMU(point.y.toDouble())
            )
        }
    }
    /**
     * Each string becomes a paragraph ending in a line break, plus a further newline, which leaves
     * a blank line between entries. The bytes reach saveFilePath only after both closes have
     * completed the PDF.
     */
    fun writeTextListToPdf(words: List<String>, saveFilePath: String) {
        val font = createChineseFont()

        val pdfDocument = createA4Document()
        val baos = ByteArrayOutputStream()
        val writer = PdfWriter.getInstance(pdfDocument, baos)
        Logger.log("paragraphs:" + words.size)
        writer.open()
        pdfDocument.open()
        // The 27th string starts page 2 and the 53rd starts page 3, besides any breaks iText makes
        // when a page fills.
        var position = 0
        for (paragraphString in words) {
            // Start a new page after every 26 paragraphs
            if (position > 25) {
                pdfDocument.newPage()
                position = 0
            }
            val paragraph = Paragraph()
            paragraph.add(Chunk(paragraphString, font))
            paragraph.add(Chunk(Chunk.NEWLINE))
            pdfDocument.add(paragraph)
            position++
            pdfDocument.add(Chunk(Chunk.NEWLINE))
        }
        pdfDocument.close()
        writer.close()
        DocumentFileUtils.writeBytesToFile(baos.toByteArray(), saveFilePath)
    }
    /**
     * Each run of each DOCX paragraph becomes its own line, with a blank line after each
     * paragraph, and only run text is read. Returns the new path from
     * DocumentFileUtils.createPdfPath.
     */
    fun convertDocxToPdf(context: Context, word: String): String {
        val font = createChineseFont()
        val saveFilePath = DocumentFileUtils.createPdfPath(context, "")

        val pdfDocument = createA4Document()
        val baos = ByteArrayOutputStream()
        val writer = PdfWriter.getInstance(pdfDocument, baos)
        val document = FileInputStream(File(word)).use { XWPFDocument(it) }
        val paragraphs: List<XWPFParagraph> = document.paragraphs
        Logger.log("paragraphs:" + paragraphs.size)
        writer.open()
        pdfDocument.open()
        var position = 0
        for (paragraph in paragraphs) {
            // Here position counts runs and is checked only before a DOCX paragraph, so this rule
            // never splits one. After 24 runs, a 5-run paragraph stays on the page and the break
            // comes before the next paragraph.
            if (position > 25) {
                pdfDocument.newPage()
                position = 0
            }
            val runs = paragraph.runs
            for (run in runs) {
                val line = Paragraph()
                // Runs with null text are skipped and not counted.
                val runText = run.getText(-1) ?: continue
                Logger.log(runText)
                line.add(Chunk(runText, font))
                line.add(Chunk(Chunk.NEWLINE))
                pdfDocument.add(line)
                position++
            }
            pdfDocument.add(Chunk(Chunk.NEWLINE))
        }
        pdfDocument.close()
        writer.close()
        document.close()
        DocumentFileUtils.writeBytesToFile(baos.toByteArray(), saveFilePath)
        return saveFilePath
    }        
    fun createPdfFromTexts(context: Context, list: List<String>): String {
        val saveFilePath = DocumentFileUtils.createPdfPath(context, "")
        writeTextListToPdf(list, saveFilePath)
        return saveFilePath
    }



    fun createWordDocument(): XWPFDocument {
        return XWPFDocument()
    }



    /**
     * The page matches the view's size, one pixel per point. With measure true, the view is laid
     * out at its width and full content height, so a 1080 x 1920 view holding 5000 pixels of
     * content gives a 1080 x 5000 page. Its old bounds are restored afterwards. Sizes of zero or
     * less fall back to the screen's.
     */
    fun saveViewAsPdf(view: View, saveFilePath: String, measure: Boolean) {
        val viewWidth = view.width
        val viewHeight = view.height
        var width = view.width
        var height = view.height
        if (measure) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            view.layout(0, 0, width, view.measuredHeight)
            width = view.measuredWidth
            height = view.measuredHeight

        }
        if (width <= 0) {
            width = getScreenWidth(view.context)
        }
        if (height <= 0) {
            height = getScreenHeight(view.context)
        }


        val pdfDocument = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(width, height, 1).create()
        val page = pdfDocument.startPage(pageInfo)

        page.canvas.save()
        view.draw(page.canvas)
        page.canvas.restore()

        pdfDocument.finishPage(page)

        val pdfFile = File(saveFilePath)
        if (!pdfFile.exists()) {
            pdfFile.createNewFile()
        }
        FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()

        if (measure) {
            view.layout(0, 0, viewWidth, viewHeight)
        }
    }

    /**
     * Each string gets one paragraph, and the run for the next string is made ahead of time. So
     * the file ends with an empty paragraph, which is the only paragraph for an empty list.
     */
    fun writeTextListToDocx(filePath: String, list: List<String>) {
        val doc = XWPFDocument()
        var run = doc.createParagraph().createRun()
        for (str in list) {
            run.setText(str)
            run = doc.createParagraph().createRun()
        }
        val out: OutputStream = FileOutputStream(filePath)
        doc.write(out)
        out.close()
        doc.close()
    }
    /**
     * A4 is 595 x 842 points, and the margins are in points. Callers attach a PdfWriter and open
     * the document.
     */
    @Suppress("LocalVariableName")
    fun createA4Document(): Document {
        val LEFT = 24f
        val RIGHT = 24f
        val TOP = 32f
        val BOTTOM = 32f

        val document = Document()
        document.setMargins(LEFT, RIGHT, TOP, BOTTOM)
        document.setPageSize(PageSize.A4)
        return document
    }

    /**
     * An empty path gets a new one from createDocumentPath. doc is closed afterwards and cannot be
     * written again.
     */
    fun saveWordDocument(context: Context, doc: XWPFDocument, path: String = ""): String {
        val saveFilePath = path.ifEmpty {
            DocumentFileUtils.createDocumentPath(context, "")
        }
        val ostream: OutputStream = FileOutputStream(saveFilePath)
        doc.write(ostream)
        ostream.close()
        doc.close()
        return saveFilePath
    }
    /**
     * Returns the PDF's path, or an empty string with no file written when building or closing
     * fails.
     */
    fun convertExcelToPdf(
            context: Context,
            excel: String,
    ): String {
        val saveFilePath = DocumentFileUtils.createPdfPath(context, "")

        val pdfDocument = createA4Document()

        val baos = ByteArrayOutputStream()
        val writer = PdfWriter.getInstance(pdfDocument, baos)

        writer.open()
        pdfDocument.open()
        pdfDocument.newPage()

        // A failure while adding the table saves nothing and, as below, gives an empty string.
        try {
            addExcelTable(excel, pdfDocument)
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        try {
            pdfDocument.close()
            writer.close()
        } catch (e: Exception) {
            return ""
        }
        DocumentFileUtils.writeBytesToFile(baos.toByteArray(), saveFilePath)

        return saveFilePath
    }
    /**
     * Uses iText's STSong-Light with UniGB-UCS2-H, not embedded, at 16 points. If creation fails,
     * a default Font of 16 points is returned, so callers always get a font.
     */
    fun createChineseFont(): Font {
        try {
            val baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false)
            return Font(baseFont, 16f, Font.NORMAL)
        } catch (e: Exception) {
            e.printStackTrace()
            val font = Font()
            font.size = 16f
            return font
        }
    }
    /**
     * Landscape twin of saveViewAsScaledPdf: an 841 x 595 page, with a scale of about 841.7 / 1080
     * ≈ 0.779 for a 1080-pixel view.
     */
    fun saveViewAsLandscapePdf(view: View, saveFilePath: String, viewWidth: Int) {
        val pdfDocument = PdfDocument()

        val width = (2970f / pageScale).toInt()
        val height = (2100f / pageScale).toInt()
        val pageInfo = PdfDocument.PageInfo.Builder(width, height, 1).create()
        val page = pdfDocument.startPage(pageInfo)
        page.canvas.save()

        if (viewWidth > 0) {
            val scale = 2970f / pageScale / viewWidth
            page.canvas.scale(scale, scale)
        }

        view.draw(page.canvas)
        page.canvas.restore()
        pdfDocument.finishPage(page)

        val pdfFile = File(saveFilePath)
        if (!pdfFile.exists()) {
            pdfFile.createNewFile()
        }
        FileOutputStream(pdfFile).use { pdfDocument.writeTo(it) }
        pdfDocument.close()
    }
    /**
     * scaleToFit keeps the aspect ratio within a fitSize square, so 1000 x 500 at 400 becomes 400
     * x 200.
     */
    fun addScaledImage(pdfDocument: Document, path: String, fitSize: Float) {
        val image = Image.getInstance(path)
        image.alignment = Image.ALIGN_CENTER
        image.scaleToFit(fitSize, fitSize)
        pdfDocument.add(image)
    }
}
