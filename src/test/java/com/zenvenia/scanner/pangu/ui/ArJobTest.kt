/*
 * Exercises AR distance measuring from start to finish on a paid install. It taps the measure tile
 * on the main screen's third tab, builds ARUI through StartApp.next and drives the ArSceneView
 * with synthetic touches and the add, undo and clear buttons. After each step it advances the
 * looper by 200 ms so scene frames run. It reads the results from the distance_value text and from
 * the TextViews held by ViewRenderables in the scene graph. @Before sets up a paid user with
 * privacy agreed, camera permission and the AR package installed; @After resets the paid flag.
 */
package com.zenvenia.scanner.pangu.ui

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.pm.PackageInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.NodeParent
import com.google.ar.sceneform.rendering.ViewRenderable
import com.tools.app.R
import com.tools.app.ar.AimingNode
import com.tools.app.base.AppContextHolder
import com.tools.app.common.formatDistance
import com.tools.app.ui.ScannerArFragment
import com.zenvenia.scanner.pangu.StartApp
import com.zenvenia.scanner.pangu.StartApp.Companion.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PurchaseManager
import java.time.Duration
import kotlin.math.sin
import kotlin.math.tan

/** AR measuring on the Sceneform stand-in: the MEASURE tile -> two points -> the distance; copy, undo, clear. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class ArJobTest {
    /**
     * A getter, so each read returns the current test's application rather than one captured when
     * the class was built.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun paid() {
        AppContextHolder.clearCache()
        AppContextHolder.privacyAgreed = true
        PurchaseManager.setPaidForTest(true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The device has Google Play Services for AR installed, at the version the SDK asks for.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.ar.core"; versionCode = 261960000 })
    }

    @After
    fun unpaid() = PurchaseManager.setPaidForTest(false)

    /**
     * Depth-first, parents before their children, as StartApp.views does for views.
     */
    private fun nodes(parent: NodeParent): List<Node> = parent.children.flatMap { listOf(it) + nodes(it) }

    /** The texts shown in the scene: the measured legs' labels and the open leg's (id preview_length). */
    private fun labels(scene: ArSceneView, preview: Boolean) = nodes(scene.scene).mapNotNull { (it.renderable as? ViewRenderable)?.view as? TextView }
        .filter { (it.id == R.id.preview_length) == preview }.map { it.text.toString() }

    /**
     * 200 ms of looper time lets the scene run frame callbacks that act on earlier touches and
     * button taps.
     */
    private fun frames() = StartApp.idle(Duration.ofMillis(200))

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // A single pointer at (x, y) in the view's coordinates, with the down time equal to the
        // event time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun twoPointsGiveTheDistanceWhichIsCopiedUndoneAndCleared() {
        val main = Robolectric.buildActivity(MainUI::class.java).setup().get()
        // Child 2 of the tab layout is the tab holding the measure tile.
        main.findViewById<LinearLayout>(R.id.tab_layout).getChildAt(2).performClick()
        StartApp.idle()
        val title = main.getString(R.string.ocr_ar_title)
        // The tile is the click_area whose parent contains a TextView with the AR title, so the
        // match follows the shown text, not the tile's position.
        views(main.window.decorView).first { tile ->
            tile.id == R.id.click_area && views(tile.parent as View).any { it is TextView && it.text.toString() == title }
        }.performClick()
        val ar = StartApp.next(main) as ARUI
        // Touches are dispatched straight to this view, taken from the fragment in ux_fragment.
        val view = (ar.supportFragmentManager.findFragmentById(R.id.ux_fragment) as ScannerArFragment).arSceneView
        val distanceValue = ar.findViewById<TextView>(R.id.distance_value)
        frames()

        // This first tap on add starts a leg before any touch reaches the scene.
        ar.findViewById<View>(R.id.add).performClick()
        // Drag a finger 200 px to the right: the first point follows it, the aim is on a new floor point.
        val cx = view.width / 2f
        val cy = view.height / 2f
        touch(view, MotionEvent.ACTION_DOWN, cx, cy)
        // Ten moves of 20 px end 200 px right of the centre, the offset that the expected value
        // uses.
        for (step in 1..10) touch(view, MotionEvent.ACTION_MOVE, cx + 20f * step, cy)
        touch(view, MotionEvent.ACTION_UP, cx + 200f, cy)
        frames()
        // The phone is 1.2 m above the floor, tilted 45° down, with a 60° vertical field of view:
        // a floor point under the screen's middle row moves (1.2 / sin 45°) / focal metres a pixel.
        val focal = view.height / 2f / tan(Math.toRadians(30.0)).toFloat()
        val expected = formatDistance(1.2f / sin(Math.toRadians(45.0)).toFloat() * 200f / focal)
        assertEquals(expected, distanceValue.text.toString())
        // While the leg is open, the value appears only on the preview label.
        assertEquals(listOf(expected), labels(view, preview = true))

        // The second add closes the leg, so the label moves from the preview to the measured
        // labels.
        ar.findViewById<View>(R.id.add).performClick()
        frames()
        assertEquals(listOf(expected), labels(view, preview = false))

        // The label lies midway between the two points: a tap there offers to copy it.
        touch(view, MotionEvent.ACTION_DOWN, cx + 100f, cy)
        touch(view, MotionEvent.ACTION_UP, cx + 100f, cy)
        // The right-hand dialog button accepts the copy, and the clipboard must then hold exactly
        // the label text.
        StartApp.tapDialog(R.id.tv_dialog_btn_right)
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(expected, clip.getItemAt(0).text.toString())

        // Undo takes the leg back to its first point, with the dashed preview to the aim again.
        ar.findViewById<View>(R.id.undo).performClick()
        frames()
        // With the finished leg undone no measured label remains, and the preview shows the same
        // distance because the aim has not moved.
        assertEquals(emptyList<String>(), labels(view, preview = false))
        assertEquals(listOf(expected), labels(view, preview = true))
        assertEquals(expected, distanceValue.text.toString())

        ar.findViewById<View>(R.id.clear).performClick()
        // Clear asks for confirmation, and the scene empties only after the right-hand button is
        // tapped.
        StartApp.tapDialog(R.id.tv_dialog_btn_right)
        frames()
        // Only the aiming node remains as a direct child of the scene; undo is disabled with
        // nothing left, and the tip for adding a point shows again.
        assertEquals(listOf(AimingNode::class.java), view.scene.children.map { it.javaClass })
        assertFalse(ar.findViewById<View>(R.id.undo).isEnabled)
        assertTrue(ar.findViewById<View>(R.id.ar_add_tip).isShown)
    }
}
