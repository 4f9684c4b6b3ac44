/*
 * Tests MainUI's documents tab by building MainUI, switching to its second tab and working its
 * views: folder and document rows, the more and checker buttons, the sort panel, the search box,
 * dialogs and the share sheet. save writes documents the way the app's save does, straight to
 * files, the database and a DocumentsChangedEvent, so the library has rows without running a
 * recognition. Each helper idles the main looper after acting, and rows() lays the list out at a
 * fixed size so its children exist for names(), check() and the assertions.
 */
package com.tools.app.ui

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.tools.app.R
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.flowbus.post
import com.tools.app.net.StandInServerRule
import com.zenvenia.scanner.pangu.StartApp.Companion.idle
import com.zenvenia.scanner.pangu.ui.DocMoveUI
import com.zenvenia.scanner.pangu.ui.MainUI
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PurchaseManager
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The library (MainUI's documents tab): folders, rename, move, delete, sort, search, select-all, export. */
@RunWith(RobolectricTestRunner::class)
class LibraryJobTest {
    /**
     * A method rule, so stub.host is set again before every test.
     */
    @get:Rule
    val server = StandInServerRule()

    /**
     * Getters, read anew in each test, since Robolectric builds a fresh application per test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.instanceLazy.documentDao
    private val docs get() = File(DocumentFileUtils.getDocumentsDir(context))
    /**
     * Set by openLibrary; helpers that read main or root need it to have run first.
     */
    private lateinit var main: MainUI
    private lateinit var root: View

    @Before
    fun paid() = PurchaseManager.setPaidForTest(true)

    @After
    fun unpaid() = PurchaseManager.setPaidForTest(false)

    @Test
    fun createFolderThenRenameItFromItsMenu() {
        openLibrary()
        createFolder("Receipts")
        assertTrue(File(docs, "Receipts").isDirectory)
        // Folder rows show a count after the name, hence startsWith.
        assertTrue(names().single().startsWith("Receipts"))

        // The more button of the only row opens the folder's floating menu.
        rows().single().findViewById<View>(R.id.folder_more).performClick()
        assertTrue(root.findViewById<View>(R.id.folder_floating_layout).isShown)
        click(R.id.folder_rename)
        typeAndConfirm("Bills")
        assertTrue(File(docs, "Bills").isDirectory)
        // Renaming moves the folder on disk, so nothing is left under the old name.
        assertFalse(File(docs, "Receipts").exists())
        assertTrue(names().single().startsWith("Bills"))
    }

    @Test
    fun renameDocument() {
        val doc = save("Invoice")
        openLibrary()
        // Rename acts on the checked document.
        check("Invoice")
        click(R.id.doc_rename)
        typeAndConfirm("Invoice 2026")
        val renamed = File(docs, "Invoice 2026")
        assertTrue(renamed.isFile)
        assertFalse(File(doc.path).exists())
        // The row moves to the new path, and its title follows the new file name.
        assertEquals("Invoice 2026", dao.get(renamed.path)!!.title)
        assertEquals(listOf("Invoice 2026"), names())
    }

    @Test
    fun moveDocumentIntoFolder() {
        val doc = save("Contract")
        openLibrary()
        createFolder("Archive")
        check("Contract")
        click(R.id.doc_move)

        // Move starts DocMoveUI, which is built here from the intent the library started.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DocMoveUI::class.java.name, intent.component!!.className)
        val move = Robolectric.buildActivity(DocMoveUI::class.java, intent).setup().get()
        rows(move.findViewById(R.id.recycler_view)).single { name(it).startsWith("Archive") }.performClick()
        move.findViewById<View>(R.id.move_btn).performClick()
        idle()
        // The move page closes itself once done.
        assertTrue(move.isFinishing)

        val moved = File(docs, "Archive/Contract")
        assertTrue(moved.isFile)
        assertFalse(File(doc.path).exists())
        assertNull(dao.get(doc.path))
        // Same id under the new path: the row is moved, not inserted again.
        assertEquals(doc.id, dao.get(moved.path)!!.id)
        assertTrue(names().single().startsWith("Archive"))
        // Opening the folder lists what it holds.
        rows().single().performClick()
        assertEquals(listOf("Contract"), names())
    }

    /** A folder chosen along with a document is not offered as the place to move them to. */
    @Test
    fun aFolderBeingMovedIsNoTarget() {
        val doc = save("Contract")
        File(docs, "Archive").mkdirs()
        val old = File(docs, "Old").apply { mkdirs() }
        // The file extra lists both paths, the document and the folder.
        val intent = Intent(context, DocMoveUI::class.java).putExtra("file", arrayListOf(doc.path, old.path))
        val move = Robolectric.buildActivity(DocMoveUI::class.java, intent).setup().get()
        val targets = rows(move.findViewById(R.id.recycler_view)).map { name(it) }
        // The folder named in the paths is left out of the targets, while other folders remain.
        assertTrue(targets.toString(), targets.any { it.startsWith("Archive") } && targets.none { it.startsWith("Old") })
    }

    @Test
    fun deleteDocument() {
        val old = save("Old")
        save("Keep")
        openLibrary()
        check("Old")
        click(R.id.doc_delete)
        // The dialog's left button confirms the delete.
        clickInDialog(R.id.tv_dialog_btn_left)
        assertFalse(File(old.path).exists())
        assertNull(dao.get(old.path))
        // The cover image is deleted along with the document.
        assertFalse(File(old.cover()).exists())
        assertEquals(listOf("Keep"), names())
    }

    @Test
    fun sortByNameAndByTime() {
        // The short sleeps give the three saves distinct times, so both time orders are fixed.
        save("b-note"); Thread.sleep(5)
        save("c-note"); Thread.sleep(5)
        save("a-note")
        openLibrary()
        // Saved in the order b, c, a: by name that gives a, b, c; newest first gives a, c, b;
        // oldest first gives b, c, a.
        assertEquals(listOf("a-note", "b-note", "c-note"), sortBy("按名称 A-Z"))
        assertEquals(listOf("c-note", "b-note", "a-note"), sortBy("按名称 Z-A"))
        assertEquals(listOf("a-note", "c-note", "b-note"), sortBy("按时间从新到旧"))
        assertEquals(listOf("b-note", "c-note", "a-note"), sortBy("按时间从旧到新"))
    }

    private fun sortBy(label: String): List<String> {
        // The sort button is reached by a touch dispatched through the window; the chosen item is
        // then tapped directly.
        touch(R.id.sort)
        assertTrue(root.findViewById<View>(R.id.sort_layout).isShown)
        val items = root.findViewById<ViewGroup>(R.id.sort_items)
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.single { it.text == label }.performClick()
        assertFalse(root.findViewById<View>(R.id.sort_layout).isShown)
        return names()
    }

    @Test
    fun searchFiltersByName() {
        save("Invoice March")
        save("Invoice April")
        save("Letter")
        openLibrary()
        createFolder("Invoices")
        createFolder("Archive")
        search("Invoice")
        assertEquals(setOf("Invoice March", "Invoice April"), names().toSet())
        // An empty search brings back all five rows: three documents and two folders.
        search("")
        assertEquals(5, names().size)
        // A cleared search brings the folders back in the chosen order.
        for ((order, folders) in listOf("按名称 Z-A" to listOf("Invoices", "Archive"), "按名称 A-Z" to listOf("Archive", "Invoices"))) {
            sortBy(order)
            search("Invoice")
            search("")
            // Folders come first; their names end with the count text for zero items, which is
            // removed before comparing.
            assertEquals(folders, names().take(2).map { it.removeSuffix(main.getString(R.string.count, 0)) })
        }
    }

    @Test
    fun selectAllTakesOnlyTheShownDocuments() {
        val march = save("Invoice March")
        val april = save("Invoice April")
        val letter = save("Letter")
        openLibrary()
        search("Invoice")
        check("Invoice March")
        // select_all takes only the rows the search left on screen.
        click(R.id.select_all)
        assertTrue(rows().all { it.findViewById<View>(R.id.checker).isSelected })
        click(R.id.doc_delete)
        clickInDialog(R.id.tv_dialog_btn_left)
        assertNull(dao.get(march.path))
        assertNull(dao.get(april.path))
        // Letter was hidden by the search, so it survives the delete.
        assertTrue(File(letter.path).isFile)
        assertNotNull(dao.get(letter.path))
    }

    @Test
    fun exportToPdfWordAndImage() {
        // The page shows LIBRARY EXPORT, which the PDF and Word exports are checked for.
        save("Scan", "LIBRARY EXPORT")
        openLibrary()
        check("Scan")

        val pdf = export(R.id.shareInPdf)
        assertEquals("%PDF", String(pdf, 0, 4))
        val reader = PdfReader(pdf)
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("LIBRARY"))

        val word = XWPFDocument(export(R.id.shareInWord).inputStream())
        assertTrue(word.paragraphs.joinToString("\n") { it.text }.contains("LIBRARY"))

        // The page image itself, as the receiving app opens it.
        assertEquals("PNG", String(export(R.id.shareInImage), 1, 3))
    }

    /** Taps share, then the sheet's [button]; waits for the share the export starts and reads its file. */
    private fun export(button: Int): ByteArray {
        click(R.id.doc_share)
        clickInDialog(button)
        val deadline = System.currentTimeMillis() + 60_000
        var started: Intent? = null
        // Polls every 100 ms for up to 60 s, idling the looper, until the export starts an
        // activity.
        while (started == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            idle()
            started = shadowOf(main).nextStartedActivity
        }
        assertNotNull("no share started", started)
        @Suppress("DEPRECATION")
        val shared = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val uri = shared.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        // The provider shares files/ under the name "files".
        return File(context.filesDir, uri.path!!.removePrefix("/files/")).readBytes()
    }

    /** Saves as ScanResultUI's save does: the page image into DOCUMENTS_DATA, the row and its DOCUMENTS file. */
    private fun save(title: String, text: String = title): Document {
        // A 900x160 white picture with the text in black, used as the page image.
        val image = BufferedImage(900, 160, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            color = Color.WHITE
            fillRect(0, 0, 900, 160)
            color = Color.BLACK
            font = Font(Font.SANS_SERIF, Font.BOLD, 60)
            drawString(text, 30, 100)
            dispose()
        }
        // nanoTime keeps temp names apart between saves.
        val temp = File(context.cacheDir, "temp${System.nanoTime()}")
        ImageIO.write(image, "png", temp)
        // The data path is built from the temp file's name, and the file is then moved there.
        val target = DocumentFileUtils.createDocumentsDataFilePath(context, temp.name)
        temp.renameTo(File(target))
        val doc = Document()
        // imgPath holds a JSON array of page image paths, here just one.
        doc.imgPath = JSONArray().put(target).toString()
        doc.path = DocumentFileUtils.createDocumentsFilePath(context, title)
        doc.title = File(doc.path).name
        doc.type = "zjsm"
        // The content is the Gson JSON of scanTemplates[1].
        doc.content = Gson().toJson(OcrHomeConfig.scanTemplates[1])
        doc.size = File(target).length()
        dao.insert(doc)
        // Posted after the insert, so a library that reloads on this event finds the row already
        // in the database.
        post(DocumentsChangedEvent)
        return doc
    }

    private fun openLibrary() {
        main = Robolectric.buildActivity(MainUI::class.java).setup().get()
        // The tab at index 1 opens the library, whose fragment is found by the tag tab1.
        main.findViewById<LinearLayout>(R.id.tab_layout).getChildAt(1).performClick()
        idle()
        // root is the fragment's view, which every helper searches.
        root = (main.supportFragmentManager.findFragmentByTag("tab1") as DocumentFragment).requireView()
    }

    private fun createFolder(name: String) {
        click(R.id.add_folder)
        typeAndConfirm(name)
    }

    private fun search(keyword: String) {
        // Setting the text triggers the filter; idle lets its result reach the list.
        root.findViewById<EditText>(R.id.search).setText(keyword)
        idle()
    }

    private fun check(title: String) {
        // single fails unless exactly one row has this title.
        rows().single { name(it) == title }.findViewById<View>(R.id.checker).performClick()
        idle()
    }

    /** A finger's tap at the middle of view [id], through the window as the screen hands it on. */
    private fun touch(id: Int) {
        root.findViewById<View>(R.id.recycler_view).requestLayout() // back in place after rows()
        idle()
        val view = root.findViewById<View>(id)
        // Window coordinates of the view's top-left corner; the tap lands at its centre.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down, then up at the same point, dispatched from the decor view so the window's own
            // touch handling decides which view receives it.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
    }

    private fun click(id: Int) {
        root.findViewById<View>(id).performClick()
        idle()
    }

    private fun typeAndConfirm(text: String) {
        // The edit field of the latest dialog, as opened by add folder or rename; the right button
        // confirms.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit).setText(text)
        clickInDialog(R.id.tv_dialog_btn_right)
    }

    private fun clickInDialog(id: Int) {
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    /** The rows the list shows now, laid out. */
    private fun rows(list: RecyclerView = root.findViewById(R.id.recycler_view)): List<View> {
        idle()
        // A 4000 px height lays out every row of a short list as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Only attached children are returned, so rows outside the 4000 px would be missing.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun name(row: View) = row.findViewById<TextView>(R.id.name).text.toString()

    private fun names() = rows().map { name(it) }
}
