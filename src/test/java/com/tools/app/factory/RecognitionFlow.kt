package com.tools.app.factory

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.tools.app.R
import com.tools.app.db.Document
import com.zenvenia.scanner.pangu.StartApp.Companion.idle
import com.zenvenia.scanner.pangu.StartApp.Companion.next
import com.zenvenia.scanner.pangu.StartApp.Companion.views
import com.zenvenia.scanner.pangu.ui.CaptureResultUI
import com.zenvenia.scanner.pangu.ui.OcrCameraUI
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.Color
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.time.Duration
import javax.imageio.ImageIO

/**
 * Drives a recognition job as its user does: OcrCameraUI with the job's tag, images picked from
 * the gallery (drawn here), the crop page, "recognise" through the stand-in server, the result
 * page, then its footer actions. Shared by the recognition job tests.
 */
object RecognitionFlow {
    /**
     * A getter, read on every use, so each test gets the application Robolectric built for it
     * rather than one kept from an earlier test.
     */
    private val app: android.app.Application get() = RuntimeEnvironment.getApplication()
    /**
     * Counts pictures written by write for the life of the object and is never reset, so
     * picked1.png, picked2.png and so on never collide within a JVM run.
     */
    private var drawn = 0

    /** Idles the main looper, its clock following real time, until [done] holds (background work runs meanwhile), else fails. */
    fun waitFor(what: String, seconds: Int = 90, done: () -> Boolean) {
        // Wall-clock deadline in milliseconds: the default 90 gives 90 * 1000L = 90000 ms, the
        // Long literal keeping the product out of Int overflow.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (true) {
            // Advances the paused main looper's clock by 50 ms and runs whatever falls due, so
            // callbacks that background threads post to the main thread get delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            // The failure names the latest toast, if any, so an error the screen showed the user
            // appears in the report.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what (toast: ${ShadowToast.getTextOfLatestToast()})")
            // A real sleep gives background threads, which idling the looper does not run, time to
            // progress before the next check.
            Thread.sleep(50)
        }
    }

    /** A white picture with [lines] in big black type, as a PNG in the app's files (the "gallery"). */
    fun drawText(vararg lines: String, size: Int = 56, font: String = "WenQuanYi Micro Hei"): File {
        // AWT substitutes its default Dialog font when the named family is not installed.
        val f = Font(font, Font.PLAIN, size)
        // A 1x1 image exists only to supply a Graphics that can measure text in the chosen font.
        val probe = BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics().getFontMetrics(f)
        // Widest line plus a margin of size on each side, at least 400: lines of 300 and 500 px at
        // size 56 give 500 + 112 = 612.
        val w = (lines.maxOf { probe.stringWidth(it) } + 2 * size).coerceAtLeast(400)
        // Each line takes a band of 2 * size plus one size of margin above and below: three lines
        // at 56 give 3 * 112 + 112 = 448.
        val h = lines.size * size * 2 + 2 * size
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
            color = Color.WHITE; fillRect(0, 0, w, h)
            color = Color.BLACK; this.font = f
            // Line i is drawn at x = size with its baseline at 2 * size * (i + 1), so at size 56
            // the baselines fall at 112, 224 and so on.
            lines.forEachIndexed { i, s -> drawString(s, size, size * 2 * (i + 1)) }
            dispose()
        }
        return write(img)
    }

    /** A QR code of [text] drawn with ZXing, as a PNG in the "gallery". */
    fun drawQr(text: String, size: Int = 400): File {
        // ZXing's BitMatrix is size by size pixels, true marking a dark module.
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val img = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        // Dark modules become black (0) and the rest white; the matrix is indexed [x, y] just like
        // the image.
        for (x in 0 until size) for (y in 0 until size) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        return write(img)
    }

    /**
     * Writes under files/gallery, the folder Gallery reads from, so every drawn picture can be
     * served by its file name; mkdirs creates the folder on first use.
     */
    fun write(img: BufferedImage): File =
        File(app.filesDir, "gallery/picked${++drawn}.png").also { it.parentFile!!.mkdirs(); ImageIO.write(img, "png", it) }

    /** The gallery's content provider: serves the drawn pictures by name, as a picker's content:// answer. */
    class Gallery : ContentProvider() {
        private fun file(uri: Uri) = File(app.filesDir, "gallery/" + uri.lastPathSegment)
        override fun onCreate() = true
        /**
         * Answers only the display name column with one row, ignoring projection, selection and
         * sort order.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Always opens read-only whatever mode is asked; a name with no drawn file makes
         * ParcelFileDescriptor.open throw FileNotFoundException.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/png"
        /**
         * Inserts, deletes and updates change nothing: the provider only reads.
         */
        override fun insert(uri: Uri, v: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    /** Opens the recognition camera for [tag], as a home tile does. */
    fun openCamera(tag: String): OcrCameraUI =
        Robolectric.buildActivity(OcrCameraUI::class.java, Intent(app, OcrCameraUI::class.java).putExtra("type", tag))
            .setup().get().also { idle() }

    /** FileProvider keeps the first test's data folder as its root for the whole JVM; each test has its own. */
    fun resetFileProvider() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Taps the gallery button on [camera] and answers the picker with [images]; returns the crop page. */
    fun pickFromGallery(camera: Activity, vararg images: File): CaptureResultUI {
        // Grants both the newer and the older image-read permission so the gallery button goes
        // straight to the picker on either API level.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Clears screens started during setup, so the next start recorded is the picker's.
        drain(camera)
        camera.findViewById<View>(R.id.gallery).performClick()
        // The request keeps its request code, which receiveResult needs to reach the right
        // callback.
        val ask = shadowOf(camera).nextStartedActivityForResult
        assertNotNull("the gallery button opened no picker", ask)
        // Pops the same start off the plain started-activity list, so later drains and next()
        // don't see the picker.
        shadowOf(camera).nextStartedActivity // the picker, answered here
        // Registers Gallery under test.gallery, the authority the URIs below name.
        Robolectric.setupContentProvider(Gallery::class.java, "test.gallery")
        val uris = images.map { Uri.parse("content://test.gallery/" + it.name) }
        val answer = Intent()
        // One picture comes back as data and several as ClipData: the first URI opens the clip and
        // the rest are added as items, in the order given.
        if (uris.size == 1) answer.data = uris[0]
        else answer.clipData = ClipData.newRawUri("images", uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        // Delivers RESULT_OK with the answer for the original request.
        shadowOf(camera).receiveResult(ask.intent, Activity.RESULT_OK, answer)
        idle()
        // The screen the camera starts after handling the answer; the cast fails if it is not the
        // crop page.
        return next(camera) as CaptureResultUI
    }

    /** Taps "recognise" on the crop page and waits for the screen it opens; returns that screen. */
    fun recognize(crop: CaptureResultUI): Activity {
        drain(crop)
        crop.findViewById<View>(R.id.operation_recog).performClick()
        // Recognition runs off the main thread, so this polls until the crop page has started
        // something; peek leaves it in place for next().
        waitFor("the result page") { shadowOf(crop).peekNextStartedActivity() != null }
        return next(crop)
    }

    /** The whole path: camera for [tag] -> gallery [images] -> crop -> recognise -> result screen. */
    fun run(tag: String, vararg images: File): Activity = recognize(pickFromGallery(openCamera(tag), *images))

    /** Forgets the screens started so far (e.g. a permission request), so that the next one is the step's own. */
    fun drain(activity: Activity) {
        // Pops until the list is empty; the loop body does nothing.
        while (shadowOf(activity).nextStartedActivity != null) Unit
    }

    /** Every text the screen shows (text views and edit fields, in the window's tree). */
    fun shownText(activity: Activity): String {
        val root = activity.window.decorView
        // A measure and layout pass at a fixed 1080x1920 makes lists bind and place their rows
        // before the tree is walked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // Keeps only shown TextViews, EditText included, each followed by a newline, so a search
        // term with no newline can't match across two views.
        return views(root).filter { it is TextView && it.isShown }.joinToString("") { "${(it as TextView).text}\n" }
    }

    /** Starts [module] on the pictures at [paths], as the crop page does, and gives the success it reports when recognition ends. */
    fun finish(module: OcrModule, vararg paths: String): Boolean {
        // Capacity 1: a second finish report before this one is polled would make add throw
        // IllegalStateException.
        val done = ArrayBlockingQueue<Boolean>(1)
        // Only the finish callback is used; the others do nothing.
        module.setRecognizeListener(object : OcrModule.RecognizeListener {
            override fun onShowChanged(show: Boolean) {}
            override fun onRecognizeFinished(success: Boolean) { done.add(success) }
            override fun onExportFile(file: File) {}
            override fun onSaveFile(file: File) {}
            override fun onProgress(current: Int, total: Int, percent: Float) {}
        })
        // The listener is set before starting, so even an early finish report is caught.
        module.startRecognitionWith(arrayListOf(*paths))
        var success: Boolean? = null
        // Polls rather than blocking on take, so waitFor keeps turning the main looper between
        // checks.
        waitFor("the end of recognition", 60) { done.poll()?.also { success = it } != null }
        // Always set when the wait returns, because waitFor fails the test otherwise.
        return success!!
    }

    /** What the footer actions produced: copied text, translate text, Word and PDF bytes, saved document. */
    class Outputs(val copied: String?, val translated: String?, val word: ByteArray, val pdf: ByteArray, val saved: Document)

    /** Taps copy, translate, Word, PDF and save on the result page [result] and collects what each one hands on. */
    fun footerActions(result: Activity): Outputs {
        val copy = tapForIntent(result, R.id.action_copy)
        /**
         * A copy may start a chooser that wraps the real send intent in EXTRA_INTENT; otherwise
         * the text is read off the started intent itself.
         */
        val copied = (copy.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: copy).getStringExtra(Intent.EXTRA_TEXT)
        /**
         * The translate screen receives its text in the extra named text.
         */
        val translated = tapForIntent(result, R.id.action_translate).getStringExtra("text")
        val word = sharedBytes(tapForIntent(result, R.id.action_word))
        val pdf = sharedBytes(tapForIntent(result, R.id.action_pdf))
        /**
         * Save hands on the saved row as a Serializable extra named doc.
         */
        val saved = tapForIntent(result, R.id.action_save).getSerializableExtra("doc") as Document
        return Outputs(copied, translated, word, pdf, saved)
    }

    /** Taps view [id] on [activity] and waits for the activity it starts; returns that intent. */
    fun tapForIntent(activity: Activity, id: Int): Intent {
        val v = activity.findViewById<View>(id)
        assertNotNull("no view ${activity.resources.getResourceEntryName(id)}", v)
        // Earlier starts are cleared so the returned intent is the one this tap causes.
        drain(activity)
        v.performClick()
        // The view's resource name labels the wait, so a time-out names the button.
        waitFor(activity.resources.getResourceEntryName(id)) { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /** The text of every page of a PDF, page after page. */
    fun pdfText(bytes: ByteArray) = PdfReader(bytes).let { r -> (1..r.numberOfPages).joinToString("\n") { PdfTextExtractor.getTextFromPage(r, it) } }

    /** The bytes of the file a share intent hands on. */
    fun sharedBytes(share: Intent): ByteArray {
        // A share carries its file either as data or in EXTRA_STREAM; with neither, the !! throws.
        val uri = share.data ?: share.getParcelableExtra(Intent.EXTRA_STREAM)!!
        // Reads through the content resolver, so whichever provider owns the URI serves the bytes.
        return app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
    }
}
