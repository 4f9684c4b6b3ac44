/*
 * Checks that a recycled RecyclerView row in four result adapters acts on the item it was bound to
 * last, not on an earlier one. Each test creates one view holder against a bare FrameLayout parent
 * and binds it to one position and then another, as a scrolling list reuses a row. It then edits
 * or inspects the row's views. An edit must land in the adapter's data at the last-bound position
 * only, and views set up for one kind of row must not carry over to the next.
 */
package com.tools.app.ui.adapter

import android.view.View
import android.widget.FrameLayout
import app.ocr.model.DishInfo
import app.ocr.model.FileDocument
import app.ocr.model.KeywordResult
import com.google.gson.Gson
import com.tools.app.db.Document
import org.apache.commons.collections4.map.LinkedMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Result rows edited in place: a row bound again to another field (as a scrolled list does) writes into that field only. */
@RunWith(RobolectricTestRunner::class)
class ResultRowsTest {
    /**
     * Parent for onCreateViewHolder only; it is never laid out, so only the inflated row and its
     * binding matter.
     */
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun aReboundFieldRowKeepsEveryFieldsValue() {
        // Editable mode is set before the data, so the value field is one whose text changes are
        // written back into the adapter's map.
        val adapter = OcrResultAdapter().apply { setEditable(true) }
        adapter.setResults(LinkedMap<String, String>().apply { put("姓名", "刘洋"); put("住址", "杭州市西湖区") })
        val row = adapter.onCreateViewHolder(parent, 0)
        // Binding 0 and then 1 on the same holder mirrors recycling: the text typed next must go
        // to 住址 at position 1, and 姓名 must keep 刘洋 rather than also take the edit.
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        row.binding.value.setText("杭州市滨江区")
        // LinkedMap keeps insertion order, so the values come back as [姓名, 住址] and one list
        // comparison checks both keys.
        assertEquals(listOf("刘洋", "杭州市滨江区"), adapter.getData().values.toList())
    }

    @Test
    fun aReboundTextRowKeepsEveryLine() {
        val adapter = TextListAdapter().apply { setValues(listOf("FIRST", "SECOND")) }
        val row = adapter.onCreateViewHolder(parent, 0)
        // Position 2 is the row for SECOND, which is index 1 of the values, so row positions run
        // one ahead of value indexes; binding 1 first leaves FIRST on the holder, and FIRST must
        // not receive the later edit.
        adapter.onBindViewHolder(row, 1)
        adapter.onBindViewHolder(row, 2)
        row.binding.contentEdit.setText("SECOND EDITED")
        assertEquals(listOf("FIRST", "SECOND EDITED"), adapter.getValues())
    }

    /** Image recognition rows: a row that showed the description, bound again to a result or the header, shows that row's views. */
    @Test
    fun aReboundRecognitionRowShowsItsOwnViews() {
        val general = GeneralResultAdapter().apply {
            setItems(Gson().fromJson("""[{"keyword":"玫瑰","name":"rose","score":0.9}]""", Array<KeywordResult>::class.java).toList())
        }
        val row = general.onCreateViewHolder(parent, 0)
        // With one result, position 2 is the description row, and its text here is a single
        // newline.
        general.onBindViewHolder(row, 2)
        assertEquals("\n", row.binding.desc.text.toString())
        // Position 1 must show name and value again and hide desc, even though this holder last
        // showed the description.
        general.onBindViewHolder(row, 1)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(row.binding.name.visibility, row.binding.value.visibility, row.binding.desc.visibility))

        val dishes = RecognitionResultAdapter().apply {
            setItems(Gson().fromJson("""[{"name":"宫保鸡丁","probability":0.8,"calorie":190}]""", Array<DishInfo>::class.java).toList())
        }
        val dishRow = dishes.onCreateViewHolder(parent, 0)
        // In the dish adapter, position 2 is again the description and position 0 is the dish row,
        // which must likewise restore name and calorie and hide desc.
        dishes.onBindViewHolder(dishRow, 2)
        assertEquals("\n", dishRow.binding.desc.text.toString())
        dishes.onBindViewHolder(dishRow, 0)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(dishRow.binding.name.visibility, dishRow.binding.calorie.visibility, dishRow.binding.desc.visibility))
    }

    /** Library rows and grid cells bound again to a folder or a file with no record show no size of the file before. */
    @Test
    fun aReboundLibraryRowShowsNoSizeOfTheFileBefore() {
        val dir = RuntimeEnvironment.getApplication().filesDir
        val scanned = FileDocument(File(dir, "Contract").apply { writeText("x") }, Document().apply { size = 4096; type = "zjsm" })
        val plain = FileDocument(File(dir, "Notes").apply { writeText("y") })
        val list = DocumentFileAdapter().apply { setData(listOf(scanned, plain)) }
        val row = list.onCreateViewHolder(parent, 0)
        // Each position is bound once and its shown name recorded, so order maps a file name back
        // to its position whatever order the adapter shows them in.
        val order = (0..1).map { list.onBindViewHolder(row, it); row.binding.name.text.toString() }
        list.onBindViewHolder(row, order.indexOf("Contract"))
        // Contract has a Document record with size 4096, so some size text is shown; its format is
        // not checked.
        assertTrue(row.binding.size.text.isNotEmpty())
        list.onBindViewHolder(row, order.indexOf("Notes"))
        // Notes has no record, so binding it onto the holder that just showed Contract must clear
        // the size text rather than keep the old one.
        assertEquals("", row.binding.size.text.toString())

        // Folders and files go in as separate lists, with null as the third argument; the binds
        // below show the folder Bills at position 0 and the scanned file at 1.
        val grid = FileGridAdapter().apply { setItems(listOf(FileDocument(File(dir, "Bills").apply { mkdirs() })), listOf(scanned), null) }
        val cell = grid.onCreateViewHolder(parent, 0)
        grid.onBindViewHolder(cell, 1)
        assertTrue(cell.binding.size.text.isNotEmpty())
        // A folder cell bound right after a file cell must end with empty size text.
        grid.onBindViewHolder(cell, 0)
        assertEquals("", cell.binding.size.text.toString())
    }
}
