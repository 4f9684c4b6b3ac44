// Stand-in for part of the host: Android's PDF writer (android.graphics.pdf.PdfDocument), which is
// native and not implemented under Robolectric. Registered for every run in the host through
// robolectric.properties (shadows=), so the start command and every job write their PDFs through it.
package stubs.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.io.OutputStream

/**
 * Each page is drawn on a bitmap of the page's size, and writeTo puts each bitmap on a PDF page of
 * that size (iText).
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val pages = mutableListOf<Pair<PdfDocument.PageInfo, Bitmap>>()

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        pages += info to bitmap
        return PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
            .apply { isAccessible = true }.newInstance(Canvas(bitmap), info)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {}

    @Implementation
    fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    @Implementation
    fun writeTo(out: OutputStream) {
        val doc = com.itextpdf.text.Document()
        PdfWriter.getInstance(doc, out).setCloseStream(false)
        for ((info, bitmap) in pages) {
            val size = Rectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat())
            doc.setPageSize(size)
            doc.setMargins(0f, 0f, 0f, 0f)
            if (doc.isOpen) doc.newPage() else doc.open()
            val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            doc.add(Image.getInstance(png.toByteArray()).apply { setAbsolutePosition(0f, 0f); scaleAbsolute(size.width, size.height) })
        }
        doc.close()
    }

    @Implementation
    fun close() {}
}
