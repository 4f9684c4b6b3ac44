/*
 * Draws a translucent round handle at a point set by updatePositions, and answers touch tests
 * against it. The center Coordinate is the only moving state: updatePositions copies into it, draw
 * reads it, and containsPoint measures from it. position returns that same instance rather than a
 * copy, so any change made through it moves the handle.
 */
package overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.dpToPx
import com.tools.app.utils.Logger
import geometry.Coordinate

class CircleOverlay  (rect: Rect = Rect(), private val tag: String) : Overlay {
    private var bounds: Rect = rect
    /**
     * 10dp converted to pixels; containsPoint also uses it as the base of the hit area.
     */
    private val radius: Float = dpToPx(10).toFloat()

    private val fillPaint: Paint
    private val strokePaint: Paint

    private val center = Coordinate()

    init {
        fillPaint = Paint()
        fillPaint.color = Color.WHITE
        // 154 of 255 gives a partly transparent white fill under the outline.
        fillPaint.alpha = 154
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.isDither = true

        strokePaint = Paint()
        strokePaint.color = OcrHomeConfig.semiBlack
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = dpToPx(1).toFloat()
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeJoin = Paint.Join.ROUND
        strokePaint.isAntiAlias = true
        strokePaint.isDither = true
    }

    override fun isTouchable(): Boolean {
        return true
    }

    override val position: Coordinate
        get() = center

    override fun getTag (): String {
        return tag
    }

    override fun draw(canvas: Canvas) {
        // Only the default center (0, 0), before any update, is not drawn.
        if (center.x == 0 && center.y == 0) return
        canvas.save()
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius, fillPaint)
        canvas.drawCircle(center.x.toFloat(), center.y.toFloat(), radius, strokePaint)
        canvas.restore()
    }

    override fun updatePositions (loc: Coordinate, from: Coordinate, to: Coordinate) {
        // Only loc is used; from and to are ignored for a circle.
        center.copyFrom(loc)
    }

    override fun containsPoint (loc: Coordinate): Boolean {
        Logger.log("$tag at $position")
        // The hit area is twice the drawn radius. With a 30 px radius, a touch within 60 px of the
        // center counts.
        return center.distanceTo(loc) < radius * 2
    }

    override fun updateAndDraw (canvas: Canvas, loc: Coordinate, from: Coordinate, to: Coordinate) {
        // Uses the interface default: positions are updated first, then the circle is drawn.
        super.updateAndDraw(canvas, loc, from, to)
    }
}
