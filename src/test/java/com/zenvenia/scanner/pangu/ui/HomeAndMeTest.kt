/*
 * Checks the main screen's home and me tabs on a paid, privacy-agreed install, with MainUI built
 * fresh before each test. A document is saved straight into the database and announced with
 * DocumentsChangedEvent so the home list shows it. The tests then follow taps through
 * StartApp.next or the intents recorded by the shadow. The me-tab test walks through about and its
 * two web links, feedback, contact by mail and account deletion. It intercepts the process exit so
 * it can check what was wiped.
 */
package com.zenvenia.scanner.pangu.ui

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tools.app.R
import com.tools.app.base.AppContextHolder
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.DocumentsChangedEvent
import com.tools.app.db.AppDatabase
import com.tools.app.db.Document
import com.tools.app.flowbus.post
import com.tools.app.ui.adapter.DocumentFileAdapter
import com.zenvenia.scanner.pangu.StartApp
import com.zenvenia.scanner.pangu.StartApp.Companion.views
import com.zenvenia.scanner.pangu.WebViewUI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PurchaseManager
import java.io.File

/** The home and me tabs of the main screen, as a paid user who has agreed to the privacy terms. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class HomeAndMeTest {
    private lateinit var main: MainUI

    @Before
    fun start() {
        AppContextHolder.clearCache()
        AppContextHolder.privacyAgreed = true
        PurchaseManager.setPaidForTest(true)
        main = Robolectric.buildActivity(MainUI::class.java).setup().get()
    }

    @After
    fun unpaid() = PurchaseManager.setPaidForTest(false)

    /**
     * Inserts the row, posts the change event and idles so observers refresh before the caller
     * looks at the list; the title is the last name in the created path.
     */
    private fun saveDocument() = Document().apply {
        path = DocumentFileUtils.createDocumentsFilePath(main, "note")
        title = File(path).name
        type = "wz"
        content = "hello"
        AppDatabase.instanceLazy.documentDao.insert(this)
        post(DocumentsChangedEvent)
        StartApp.idle()
    }

    /**
     * Idles after the click so any dialog or started activity is in place for the next step.
     */
    private fun click(id: Int) = main.findViewById<View>(id).performClick().also { StartApp.idle() }

    /**
     * The url extra is compared with the string resource rather than a literal, so the check
     * follows the resource.
     */
    private fun assertWebPage(intent: Intent, url: Int) {
        assertEquals(WebViewUI::class.java.name, intent.component!!.className)
        assertEquals(main.getString(url), intent.getStringExtra("url"))
    }

    @Test
    fun homeToolTileOpensItsScreenAndASavedDocumentOpensFromTheRecentList() {
        // The first click_area in the tree is the first home tile, which is checked against
        // ocrHomeItems[0] below.
        views(main.window.decorView).first { it.id == R.id.click_area }.performClick()
        val tool = StartApp.next(main)
        assertEquals(OcrCameraUI::class.java, tool.javaClass)
        assertEquals(OcrHomeConfig.ocrHomeItems[0].tag, tool.intent.getStringExtra("type"))

        val doc = saveDocument()
        StartApp.idle()
        val recent = views(main.window.decorView).filterIsInstance<RecyclerView>().first { it.adapter is DocumentFileAdapter }
        // Exactly one row, the document saved by this test.
        assertEquals(1, recent.adapter!!.itemCount)
        assertTrue(views(recent).any { it is TextView && it.text.toString() == doc.title })
        // Tapping the row must open GeneralResultUI with the same document as recognized_doc,
        // compared by path.
        recent.getChildAt(0).performClick()
        val result = StartApp.next(main)
        assertEquals(GeneralResultUI::class.java, result.javaClass)
        assertEquals(doc.path, (result.intent.getSerializableExtra("recognized_doc") as Document).path)
    }

    @Test
    fun meOpensAboutAndItsLinksFeedbackContactAndDeletesTheAccount() {
        // Child 3 of the tab layout is the me tab.
        main.findViewById<LinearLayout>(R.id.tab_layout).getChildAt(3).performClick()
        click(R.id.about)
        val about = StartApp.next(main)
        about.findViewById<View>(R.id.user_agreement).performClick()
        // nextStartedActivity is read right after each tap, so each intent is matched to its own
        // link.
        assertWebPage(shadowOf(about).nextStartedActivity, R.string.user_agreement_url)
        about.findViewById<View>(R.id.privacy).performClick()
        assertWebPage(shadowOf(about).nextStartedActivity, R.string.privacy_policy_url)

        click(R.id.feedback)
        val feedback = StartApp.next(main)
        assertWebPage(feedback.intent, R.string.feedback_url)
        val web = views(feedback.window.decorView).filterIsInstance<WebView>().single()
        // The feedback screen must also have loaded that URL into its single WebView.
        assertEquals(main.getString(R.string.feedback_url), shadowOf(web).lastLoadedUrl)

        click(R.id.contact)
        // Contact asks first; the right-hand button must send an ACTION_SENDTO intent to the
        // mailto address built from the email resource.
        StartApp.tapDialog(R.id.tv_dialog_btn_right)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + main.getString(R.string.email), mail.dataString)

        val doc = saveDocument()
        click(R.id.logout)
        // The app ends its process after wiping the data; the test's JVM is kept alive.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            // checkExit throws, turning the app's exit into an exception, while checkPermission
            // allows everything else so installing and removing the manager works.
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            // The confirm tap must reach the exit, which surfaces as the SecurityException.
            assertThrows(SecurityException::class.java) { StartApp.tapDialog(R.id.tv_dialog_btn_right) }
        } finally {
            // The manager is removed in finally so later tests run without it even when the
            // assertion fails.
            System.setSecurityManager(null)
        }
        // After the exit attempt, the activity must be finishing, the privacy flag reset, the
        // saved file deleted and its row gone.
        assertTrue(main.isFinishing)
        assertFalse(AppContextHolder.privacyAgreed)
        assertFalse(File(doc.path).exists())
        assertNull(AppDatabase.instanceLazy.documentDao.get(doc.path))
    }
}
