/*
 * Runs the counting flow on a paid install against a server that StandInServerRule starts once for
 * the class. From MainUI it taps the count tile, checks the count-type grid in ChooseCountTypeUI
 * and picks the type at position 1. An 800 × 600 picture of seven black dots is written and passed
 * through RecognitionFlow as a gallery pick from OcrCameraUI, and the result screen must show that
 * count. Saving must then write a database row whose type, title resource and content all match.
 */
package com.zenvenia.scanner.pangu.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.common.getTitleResId
import com.tools.app.base.AppContextHolder
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.factory.RecognitionFlow
import com.tools.app.net.StandInServerRule
import com.tools.app.ui.adapter.TitleCountAdapter
import com.zenvenia.scanner.pangu.StartApp
import com.zenvenia.scanner.pangu.StartApp.Companion.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.PurchaseManager
import java.awt.Color
import java.awt.image.BufferedImage

/** Counting: the home tile -> a count type -> a picture of N dots from the gallery -> the count shown -> saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class CountJobTest {
    companion object {
        @get:ClassRule @JvmStatic val server = StandInServerRule()
    }

    @Before
    fun paid() {
        AppContextHolder.clearCache()
        AppContextHolder.privacyAgreed = true
        PurchaseManager.setPaidForTest(true)
    }

    @After
    fun unpaid() = PurchaseManager.setPaidForTest(false)

    @Test
    fun dotsPickedForACountTypeAreCountedShownAndSaved() {
        val main = Robolectric.buildActivity(MainUI::class.java).setup().get()
        val countTitle = main.getString(R.string.ocr_count_title)
        views(main.window.decorView).first { tile ->
            tile.id == R.id.click_area && views(tile.parent as View).any { it is TextView && it.text.toString() == countTitle }
        }.performClick()
        val chooser = StartApp.next(main) as ChooseCountTypeUI

        val grid = views(chooser.window.decorView).filterIsInstance<RecyclerView>().single { it.adapter is TitleCountAdapter }
        val adapter = grid.adapter!!
        // View types split the grid into 3 items of type 0 and 17 of type 1, 20 in all; the item
        // at position 1 must open type js_gg.
        val kinds = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        assertEquals(3, kinds.count { it == 0 })
        assertEquals(17, kinds.count { it == 1 })
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // position 1 must be on screen here.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val camera = StartApp.next(chooser) as OcrCameraUI
        assertEquals("js_gg", camera.intent.getStringExtra("type"))

        val dots = 7
        val img = BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 800, 600)
            color = Color.BLACK
            // Dots are 60 px circles on a grid with 160 px columns and 180 px rows, four to a row:
            // dots 0–3 at y 180 and 4–6 at y 360, with dot 5 at x 280, leaving 100 px gaps.
            for (i in 0 until dots) fillOval(120 + (i % 4) * 160, 180 + (i / 4) * 180, 60, 60)
            dispose()
        }
        // The calls run from the inside out: the image is written first, the result is picked from
        // the gallery on the camera screen, and recognize returns the screen reached.
        val result = RecognitionFlow.recognize(RecognitionFlow.pickFromGallery(camera, RecognitionFlow.write(img)))
        assertEquals(ScanCountResultUI::class.java, result.javaClass)
        assertEquals("$dots", result.findViewById<TextView>(R.id.count).text.toString())

        // The save tap's intent carries the Document as the doc extra, and its path is the key for
        // the database lookup.
        val saved = RecognitionFlow.tapForIntent(result, R.id.action_save).getSerializableExtra("doc") as Document
        val row = AppDatabase.instanceLazy.documentDao.get(saved.path)!!
        assertEquals("js_gg", row.type)
        // The library labels it as a count.
        assertEquals(R.string.ocr_count_title, getTitleResId(row.type))
        // The content is searched for "count":7 as plain text and is shown as the failure message
        // if it does not match.
        assertTrue(row.content, row.content.contains("\"count\":$dots"))
    }
}
