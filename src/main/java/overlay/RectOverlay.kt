/*
 * Draws a rounded translucent bar centered on a location and turned to follow the line between two
 * points. updatePositions does all the geometry. It stores the points and finds the angle of the
 * from-to line. It undoes that rotation about the center, then puts the bar ends half a touch
 * radius from the center. It pads their box by the corner radius into bounds. draw rotates the
 * canvas by the same angle about center and paints bounds. isTouchable reports false, although
 * containsPoint still answers hit tests.
 */
package overlay

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.dpToPx
import geometry.Coordinate
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min

class RectOverlay (rect: Rect = Rect(), private val tag: String) : Overlay {
    private val cornerRadius: Int = dpToPx(5)
    /**
     * Half of this value is both the distance from center to each bar end and the hit radius.
     */
    private val touchRadius: Int = dpToPx(37)

    private val fillPaint: Paint
    private val strokePaint: Paint

    /**
     * This is the Rect passed to the constructor, not a copy. updatePositions changes it in place
     * with set, so a caller that holds that Rect sees the new bounds.
     */
    var bounds: Rect = rect
        private set
    private val tempRect: Rect = Rect()
    private val center = Coordinate()
    private val from = Coordinate()
    private val to = Coordinate()
    private val startPoint = Coordinate()
    private val endPoint = Coordinate()
    private var rotationAngle: Double = 0.0

    init {
        fillPaint = Paint()
        fillPaint.color = Color.WHITE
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
        return false
    }

    override val position: Coordinate
        get() = center

    override fun getTag (): String {
        return tag
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // The angle is in degrees, and the pivot is center, so the bar turns in place.
        canvas.rotate(rotationAngle.toFloat(), center.x.toFloat(), center.y.toFloat())
        val rectF = RectF(bounds)
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), fillPaint)
        canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), strokePaint)
        canvas.restore()
    }

    override fun updatePositions (loc: Coordinate, from: Coordinate, to: Coordinate) {
        center.copyFrom(loc)
        this.from.copyFrom(from)
        this.to.copyFrom(to)
        // Each end lies touchRadius/2 from center towards from or to. Example: center (100,100),
        // from (200,100), touchRadius 74 gives x1 = 100 - (-100)*37/100 = 137 and y1 = 100.
        val x1 = center.x - (center.x - from.x) * (touchRadius / 2f) / center.distanceTo(from)
        val y1 = center.y - (center.y - from.y) * (touchRadius / 2f) / center.distanceTo(from)
        val x2 = center.x - (center.x - to.x) * (touchRadius / 2f) / center.distanceTo(to)
        val y2 = center.y - (center.y - to.y) * (touchRadius / 2f) / center.distanceTo(to)
        startPoint.set(x1.toInt(), y1.toInt())
        endPoint.set(x2.toInt(), y2.toInt())

        // For a horizontal line there is no rotation, and the end points computed above are kept.
        if (from.y == to.y) {
            rotationAngle = 0.0
        } else {
            // from.y * 1.0 makes the division Double. When from.x equals to.x, the slope is
            // infinite and atan gives ±90°. Example: from (0,0), to (10,10) gives atan(1) = 45°.
            rotationAngle = atan((from.y * 1.0 - to.y) / (from.x - to.x)) * 180 / Math.PI

            // uses the inverted matrix, which translates coordinates from rotated canvas to default canvas
            val fromMatrix = Matrix()
            // Translating to the origin, rotating by the negative angle and translating back turns
            // from about loc. This undoes the canvas rotation that draw applies, so a from-to
            // direction at the computed angle becomes horizontal.
            fromMatrix.postTranslate(-loc.x.toFloat(), -loc.y.toFloat())
            fromMatrix.postRotate(-rotationAngle.toFloat())
            fromMatrix.postTranslate(loc.x.toFloat(), loc.y.toFloat())
            val localFrom = Coordinate.applyMatrix(Point(from.x, from.y), fromMatrix)

            // The transform is the same one built for from, here applied to to.
            val toMatrix = Matrix()
            toMatrix.postTranslate(-loc.x.toFloat(), -loc.y.toFloat())
            toMatrix.postRotate(-rotationAngle.toFloat())
            toMatrix.postTranslate(loc.x.toFloat(), loc.y.toFloat())
            val localTo = Coordinate.applyMatrix(Point(to.x, to.y), toMatrix)

            // The same half-touch-radius step, now on the unrotated points. It replaces the start
            // and end set above.
            val x3 = center.x - (center.x - localFrom.x) * (touchRadius / 2f) / center.distanceTo(localFrom)
            val y3 = center.y - (center.y - localFrom.y) * (touchRadius / 2f) / center.distanceTo(localFrom)
            val x4 = center.x - (center.x - localTo.x) * (touchRadius / 2f) / center.distanceTo(localTo)
            val y4 = center.y - (center.y - localTo.y) * (touchRadius / 2f) / center.distanceTo(localTo)
            startPoint.set(x3.toInt(), y3.toInt())
            endPoint.set(x4.toInt(), y4.toInt())
        }
        // The box is built in the unrotated frame, and draw turns it back. Example: start
        // (137,100), end (63,100), cornerRadius 10 gives bounds (53,90,147,110).
        val left = min(startPoint.x, endPoint.x)
        val top = min(startPoint.y, endPoint.y)
        val right = max(startPoint.x, endPoint.x)
        val bottom = max(startPoint.y, endPoint.y)
        bounds.set(left - cornerRadius, top - cornerRadius, right + cornerRadius, bottom + cornerRadius)
    }

    override fun containsPoint (loc: Coordinate): Boolean {
        // touchRadius / 2 is integer division. For example, 111 px gives 55.
        return center.distanceTo(loc) < touchRadius / 2
    }

    override fun updateAndDraw(canvas: Canvas, loc: Coordinate, from: Coordinate, to: Coordinate) {
        super.updateAndDraw(canvas, loc, from, to)
    }
}
