package com.tools.app.ui.adapter

import android.widget.FrameLayout
import org.apache.commons.collections4.map.LinkedMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Result rows edited in place: a row bound again to another field (as a scrolled list does) writes into that field only. */
@RunWith(RobolectricTestRunner::class)
class ResultRowsTest {
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun aReboundFieldRowKeepsEveryFieldsValue() {
        val adapter = OcrResultAdapter().apply { setEditable(true) }
        adapter.setResults(LinkedMap<String, String>().apply { put("姓名", "刘洋"); put("住址", "杭州市西湖区") })
        val row = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        row.binding.value.setText("杭州市滨江区")
        assertEquals(listOf("刘洋", "杭州市滨江区"), adapter.getData().values.toList())
    }

    @Test
    fun aReboundTextRowKeepsEveryLine() {
        val adapter = TextListAdapter().apply { setValues(listOf("FIRST", "SECOND")) }
        val row = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(row, 1)
        adapter.onBindViewHolder(row, 2)
        row.binding.contentEdit.setText("SECOND EDITED")
        assertEquals(listOf("FIRST", "SECOND EDITED"), adapter.getValues())
    }
}
