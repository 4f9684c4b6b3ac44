// Stand-in server, image side: the recognition work behind the stand-in for the Baidu AI endpoints
// and the item-count API. Text lines come from Debian's tesseract (chi_sim+eng), QR and bar codes
// from ZXing, tables and converted documents are written with POI; colours, blobs, seal shapes and
// handwriting removal are plain computations on the pixels.
package stubs.server

import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

object ImageWork {

    fun decode(bytes: ByteArray?): BufferedImage? =
        bytes?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }

    fun png(img: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()

    /**
     * The text lines tesseract reads in the image, spaces between Chinese characters taken out;
     * [sparse] looks for scattered text (a seal's) instead of a page's blocks.
     */
    fun textLines(image: ByteArray, sparse: Boolean = false): List<String> {
        val file = File.createTempFile("stand-in", ".img")
        try {
            file.writeBytes(image)
            val process = ProcessBuilder(listOf("tesseract", file.path, "stdout", "-l", "chi_sim+eng") + if (sparse) listOf("--psm", "11") else emptyList())
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val out = process.inputStream.readBytes().toString(Charsets.UTF_8)
            process.waitFor()
            return out.lines()
                .map { it.replace(Regex("(?<=\\p{IsHan})\\s+(?=\\p{IsHan})"), "").trim() }
                .filter { it.isNotEmpty() }
        } finally {
            file.delete()
        }
    }

    /** Every QR or bar code ZXing finds: its format name and text. */
    fun codes(img: BufferedImage): List<Pair<String, String>> {
        val pixels = img.getRGB(0, 0, img.width, img.height, null, 0, img.width)
        val bitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(img.width, img.height, pixels)))
        val hints = mapOf(DecodeHintType.TRY_HARDER to true)
        return runCatching { GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(bitmap, hints) }
            .getOrNull().orEmpty().map { it.barcodeFormat.name to it.text }
    }

    /** Colour names (English, Chinese) of a pixel: grey tones by brightness, others by hue. */
    fun colourOf(rgb: Int): Pair<String, String> {
        val hsb = Color.RGBtoHSB(rgb shr 16 and 255, rgb shr 8 and 255, rgb and 255, null)
        val hue = hsb[0] * 360
        return when {
            hsb[1] < 0.25f || hsb[2] < 0.2f ->
                if (hsb[2] > 0.7f) "white" to "白" else if (hsb[2] < 0.3f) "black" to "黑" else "gray" to "灰"
            hue < 20 || hue >= 330 -> "red" to "红"
            hue < 40 -> "orange" to "橙"
            hue < 70 -> "yellow" to "黄"
            hue < 170 -> "green" to "绿"
            hue < 260 -> "blue" to "蓝"
            else -> "purple" to "紫"
        }
    }

    /** The colour most pixels have, with the share of pixels that have it. */
    fun dominantColour(img: BufferedImage): Pair<Pair<String, String>, Double> {
        val counts = HashMap<Pair<String, String>, Int>()
        val step = maxOf(1, maxOf(img.width, img.height) / 200)
        var total = 0
        for (y in 0 until img.height step step) for (x in 0 until img.width step step) {
            counts.merge(colourOf(img.getRGB(x, y)), 1, Int::plus)
            total++
        }
        val top = counts.maxByOrNull { it.value }!!
        return top.key to top.value.toDouble() / total
    }

    private fun gray(rgb: Int) = ((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114) / 1000

    /** Separate blobs: pixels on the minority side of Otsu's threshold, joined 8-ways, noise left out. */
    fun countBlobs(source: BufferedImage): Int {
        val scale = minOf(1.0, 600.0 / maxOf(source.width, source.height))
        val w = maxOf(1, (source.width * scale).toInt())
        val h = maxOf(1, (source.height * scale).toInt())
        val g = IntArray(w * h) { gray(source.getRGB((it % w / scale).toInt(), (it / w / scale).toInt())) }
        val histogram = IntArray(256).also { hist -> g.forEach { hist[it]++ } }
        var best = 0.0
        var threshold = 128
        var sumAll = 0.0
        for (i in 0..255) sumAll += i.toDouble() * histogram[i]
        var weightB = 0.0
        var sumB = 0.0
        for (t in 0..255) {
            weightB += histogram[t]
            if (weightB == 0.0 || weightB == g.size.toDouble()) continue
            sumB += t.toDouble() * histogram[t]
            val meanB = sumB / weightB
            val meanF = (sumAll - sumB) / (g.size - weightB)
            val between = weightB * (g.size - weightB) * (meanB - meanF) * (meanB - meanF)
            if (between > best) { best = between; threshold = t }
        }
        val dark = g.count { it <= threshold }
        val fg = BooleanArray(g.size) { if (dark * 2 <= g.size) g[it] <= threshold else g[it] > threshold }
        val minSize = maxOf(4, w * h / 10000)
        val seen = BooleanArray(g.size)
        var blobs = 0
        val stack = ArrayDeque<Int>()
        for (start in g.indices) {
            if (!fg[start] || seen[start]) continue
            var size = 0
            seen[start] = true
            stack.addLast(start)
            while (stack.isNotEmpty()) {
                val p = stack.removeLast()
                size++
                val px = p % w
                val py = p / w
                for (dy in -1..1) for (dx in -1..1) {
                    val nx = px + dx
                    val ny = py + dy
                    if (nx in 0 until w && ny in 0 until h) {
                        val n = ny * w + nx
                        if (fg[n] && !seen[n]) { seen[n] = true; stack.addLast(n) }
                    }
                }
            }
            if (size >= minSize) blobs++
        }
        return blobs
    }

    /**
     * A seal's outline from its ink (red pixels, else dark ones): ink in the corners of its box is
     * a rectangle, a square box a circle, any other box an ellipse; null when there is no ink.
     */
    fun sealShape(img: BufferedImage): String? {
        fun isRed(rgb: Int) = colourOf(rgb).first == "red"
        val anyRed = (0 until img.height).any { y -> (0 until img.width).any { x -> isRed(img.getRGB(x, y)) } }
        val ink = { x: Int, y: Int -> val c = img.getRGB(x, y); if (anyRed) isRed(c) else gray(c) < 100 }
        var minX = img.width; var minY = img.height; var maxX = -1; var maxY = -1
        for (y in 0 until img.height) for (x in 0 until img.width) if (ink(x, y)) {
            minX = minOf(minX, x); maxX = maxOf(maxX, x); minY = minOf(minY, y); maxY = maxOf(maxY, y)
        }
        if (maxX < 0) return null
        val cw = maxOf(1, (maxX - minX) / 10)
        val ch = maxOf(1, (maxY - minY) / 10)
        val corners = listOf(minX to minY, maxX - cw to minY, minX to maxY - ch, maxX - cw to maxY - ch)
        val inkInCorners = corners.all { (cx, cy) -> (cy..cy + ch).any { y -> (cx..cx + cw).any { x -> ink(x, y) } } }
        val ratio = (maxX - minX + 1).toDouble() / (maxY - minY + 1)
        return if (inkInCorners) "rectangle" else if (ratio in 0.85..1.15) "circle" else "ellipse"
    }

    /** The page with coloured (pen) strokes whitened; black print and paper stay. */
    fun removeColouredInk(img: BufferedImage): BufferedImage {
        val out = BufferedImage(img.width, img.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until img.height) for (x in 0 until img.width) {
            val c = img.getRGB(x, y)
            out.setRGB(x, y, if (colourOf(c).first in setOf("white", "black", "gray")) c else 0xFFFFFF)
        }
        return out
    }

    /** One row a line, one cell a whitespace-separated piece, written as an .xlsx. */
    fun xlsx(lines: List<String>): ByteArray = XSSFWorkbook().use { book ->
        val sheet = book.createSheet("Sheet1")
        lines.forEachIndexed { r, line ->
            val row = sheet.createRow(r)
            line.split(Regex("\\s+")).forEachIndexed { c, cell -> row.createCell(c).setCellValue(cell) }
        }
        ByteArrayOutputStream().also { book.write(it) }.toByteArray()
    }

    /** One paragraph a line, written as a .docx. */
    fun docx(lines: List<String>): ByteArray = XWPFDocument().use { doc ->
        lines.forEach { doc.createParagraph().createRun().setText(it) }
        ByteArrayOutputStream().also { doc.write(it) }.toByteArray()
    }

    /** The cells of an .xlsx or the paragraphs of a .docx, row by row. */
    fun readOffice(name: String, bytes: ByteArray): List<List<String>> = when {
        name.endsWith(".xlsx") -> XSSFWorkbook(ByteArrayInputStream(bytes)).use { book ->
            book.getSheetAt(0).map { row -> row.map { it.toString() } }
        }
        name.endsWith(".docx") -> XWPFDocument(ByteArrayInputStream(bytes)).use { doc -> doc.paragraphs.map { listOf(it.text) } }
        else -> emptyList()
    }
}
