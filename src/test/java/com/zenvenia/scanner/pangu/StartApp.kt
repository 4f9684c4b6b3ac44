/*
 * Drives the app's first run under Robolectric. A local HttpServer is started and its port handed
 * over through the stub.host system property, cached context state is cleared and purchases are
 * set to unpaid. SplashUI is then built, and the test follows each activity it starts. The
 * companion object's helpers advance the paused main looper, tap views on the newest dialog, walk
 * view trees and render screens with their dialogs into PNG files. The other tests reuse these
 * helpers; next() and tapDialog() both idle the looper before returning, so the caller sees a
 * settled UI.
 */
package com.zenvenia.scanner.pangu

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.withTranslation
import com.tools.app.R
import com.tools.app.base.AppContextHolder
import com.zenvenia.scanner.pangu.ui.GuideUI
import com.zenvenia.scanner.pangu.ui.SplashUI
import com.zenvenia.scanner.pangu.ui.VipUI
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import unnamed.PurchaseManager
import java.io.File
import java.time.Duration

/**
 * Starts the app as its users start it (the README's start command, `mvn -B test -Dtest=StartApp`):
 * the stand-in server runs on this machine, SplashUI comes first, then each screen that the app
 * opens itself, with the user's taps (agree to the privacy terms, "next" through the guide). A
 * screenshot of each screen goes to target/screenshots. As the billing stand-in answers "unpaid",
 * the start ends on the VIP page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    /**
     * A relative path, so the files land under the directory the tests run from; shoot() creates
     * it on first use.
     */
    private val shots = File("target/screenshots")
    private lateinit var server: HttpServer

    @Before
    fun freshInstall() {
        // The server must be up before any activity starts; its port goes into stub.host, and
        // @After clears the property so it does not leak into later test classes.
        server = StandInServer.start()
        System.setProperty("stub.host", "http://127.0.0.1:${server.address.port}")
        // Clearing the cache and unsetting paid make every run start like a fresh install,
        // whatever an earlier test left behind.
        AppContextHolder.clearCache()
        PurchaseManager.setPaidForTest(false)
    }

    @After
    fun stopServer() {
        // Stopping with zero delay frees the port at once, before the next test starts another
        // server.
        server.stop(0)
        System.clearProperty("stub.host")
    }

    @Test
    fun startReachesThePrivacyDialogThenTheVipPage() {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // privacy dialog is already showing for the first screenshot.
        val splash = Robolectric.buildActivity(SplashUI::class.java).setup().get()
        shoot(splash, File(shots, "1-splash-privacy.png"))
        agreeToPrivacy()
        val guide = next(splash)
        assertEquals(GuideUI::class.java, guide.javaClass)
        // The callback captures each guide page before its next button is tapped, numbering the
        // files 1 to 4.
        val vip = passGuide(guide) { page, activity -> shoot(activity, File(shots, "2-guide-${page + 1}.png")) }
        assertEquals(VipUI::class.java, vip.javaClass)
        shoot(vip, File(shots, "3-vip.png"))
    }

    companion object {
        /**
         * Runs queued main-looper tasks and moves the clock on by duration; with ZERO only tasks
         * already due run, which is enough after a click.
         */
        fun idle(duration: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(duration)

        /** [view] and every view under it, parents before their children. */
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /** Taps "agree" on the privacy dialog, then lets the splash's one-second wait pass. */
        fun agreeToPrivacy() {
            tapDialog(R.id.accept)
            // Advancing one second lets the splash's delayed step run, so it has started its next
            // activity before next() reads it.
            idle(Duration.ofSeconds(1))
        }

        /** Taps the view [id] on the dialog shown last; returns that dialog. */
        fun tapDialog(id: Int): Dialog = (ShadowDialog.getLatestDialog() as Dialog).also {
            // This assertion comes first so that a missing id fails as an assertion rather than as
            // a NullPointerException on the click.
            assertNotNull(it.findViewById<View>(id))
            it.findViewById<View>(id).performClick()
            idle()
        }

        /** Draws the activity's window, with each dialog shown over it on its dim, into a PNG. */
        fun shoot(activity: Activity, file: File) {
            val root = activity.window.decorView
            // createBitmap throws on a zero width or height, so this needs a window that has
            // already been laid out.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            for (dialog in ShadowDialog.getShownDialogs().filter { it.isShowing }) {
                val window = dialog.window!!
                // Each showing dialog first darkens everything drawn so far with black at its
                // window's dimAmount; for example, 0.6 gives an alpha of 153.
                canvas.drawColor(Color.argb((window.attributes.dimAmount * 255).toInt(), 0, 0, 0))
                val decor = window.decorView
                // The dialog's decor is drawn centred on the root: on a 720 px wide root, a 600 px
                // wide dialog is shifted 60 px to the right.
                canvas.withTranslation((root.width - decor.width) / 2f, (root.height - decor.height) / 2f) { decor.draw(this) }
            }
            file.parentFile?.mkdirs()
            // PNG is lossless, so the quality argument has no effect on the output.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** The activity that [from] started, created and shown. */
        fun next(from: Activity): Activity {
            // nextStartedActivity removes the intent it returns, so each start can be read only
            // once.
            val intent = shadowOf(from).nextStartedActivity
            assertNotNull("${from.javaClass.simpleName} started nothing", intent)
            assertNotNull("${from.javaClass.simpleName} started $intent", intent.component)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
        }

        /** Taps "next" on each of the guide's pages; returns the screen that it opens then. */
        fun passGuide(guide: Activity, onPage: (Int, Activity) -> Unit = { _, _ -> }): Activity {
            // Four pages are fixed here; each gets one second of looper time before it is passed
            // to onPage and advanced.
            for (page in 0 until 4) {
                idle(Duration.ofSeconds(1))
                onPage(page, guide)
                guide.findViewById<View>(R.id.next).performClick()
            }
            // After the fourth tap the guide must have started another activity, or next() fails
            // its assertion.
            return next(guide)
        }
    }
}
