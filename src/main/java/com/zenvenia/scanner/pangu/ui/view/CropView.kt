/*
 * Holds the crop quad in bitmap coordinates and maps it to view coordinates only to draw and
 * hit-test, through the given display matrix or, without one, a centre fit into the canvas size. A
 * touch that starts near a corner moves that corner: each move maps the finger back through the
 * inverted matrix, clamps it to the bitmap and reports the quad's bounding box with a copy of its
 * corners. Nothing is drawn or handled until crop state is on and a non-zero bitmap size is set.
 */
package com.zenvenia.scanner.pangu.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.tools.app.common.dpToPx

/**
 * The crop frame laid over a page: four corners (left-top, right-top, right-bottom, left-bottom)
 * kept in bitmap pixels and drawn through the image's display matrix. Dragging a corner reports
 * the new quad through [CropCallback].
 */
class CropView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface CropCallback {
        fun onCropChanged(cropRegion: Rect, points: Array<Point>)
    }

    private var cropState = false
    private var bitmapWidth = 0
    private var bitmapHeight = 0
    private var canvasWidth = 0
    private var canvasHeight = 0
    private var bitmapMatrix: Matrix? = null
    /**
     * Null until set or first dragged; quad() then supplies the full-bitmap frame.
     */
    private var points: Array<Point>? = null
    private var callback: CropCallback? = null
    /**
     * Index 0 to 3 of the corner being dragged, or -1 when no drag is in progress.
     */
    private var dragging = -1
    /**
     * A touch farther than this from every corner does not start a drag.
     */
    private val touchRadius = dpToPx(24).toFloat()
    private val handleRadius = dpToPx(8).toFloat()
    private val maskPaint = Paint().apply { color = 0x88000000.toInt() }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2).toFloat()
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()

    fun setCropState(crop: Boolean) {
        cropState = crop
        invalidate()
    }

    fun setBitmap(bitmap: Bitmap) = setBitmapSize(bitmap.width, bitmap.height)

    fun setBitmapSize(width: Int, height: Int) {
        bitmapWidth = width
        bitmapHeight = height
        invalidate()
    }

    /** The size the image is fitted into when no display matrix has been given. */
    fun setCanvasSize(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
        invalidate()
    }

    /** The quad in bitmap pixels; null frames the whole bitmap. */
    fun setCropPoints(cropPoints: Array<Point>?) {
        // Each point is copied, so drags change neither the caller's array nor its points.
        points = cropPoints?.map { Point(it) }?.toTypedArray()
        invalidate()
    }

    /** Maps bitmap pixels to this view's pixels (the image view's display matrix). */
    fun setBitmapMatrix(matrix: Matrix) {
        // Copied, so later changes to the image view's matrix reach here only through another
        // call.
        bitmapMatrix = Matrix(matrix)
        invalidate()
    }

    fun setCropCallback(cropCallback: CropCallback?) {
        callback = cropCallback
    }

    private fun quad(): Array<Point> = points ?: arrayOf(
        Point(0, 0), Point(bitmapWidth, 0), Point(bitmapWidth, bitmapHeight), Point(0, bitmapHeight)
    )

    private fun toView(): Matrix {
        // An identity matrix counts as no matrix and falls through to the centre fit.
        bitmapMatrix?.takeIf { !it.isIdentity }?.let { return it }
        // No display matrix yet: the image is taken as fitted to the centre of the canvas.
        val w = if (canvasWidth > 0) canvasWidth else width
        val h = if (canvasHeight > 0) canvasHeight else height
        return Matrix().apply {
            // Example: a 1000×2000 bitmap in a 500×500 canvas scales by 0.25 to 250×500 and shifts
            // right by 125.
            setRectToRect(
                RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat()),
                RectF(0f, 0f, w.toFloat(), h.toFloat()), Matrix.ScaleToFit.CENTER
            )
        }
    }

    private fun viewPoints(): FloatArray {
        // Corners flattened as x,y pairs in quad order, the layout mapPoints expects.
        val pts = FloatArray(8)
        quad().forEachIndexed { i, p ->
            pts[2 * i] = p.x.toFloat()
            pts[2 * i + 1] = p.y.toFloat()
        }
        toView().mapPoints(pts)
        return pts
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!cropState || bitmapWidth <= 0 || bitmapHeight <= 0) return
        val pts = viewPoints()
        path.reset()
        // Even-odd filling leaves the area covered by both the full rectangle and the quad
        // unpainted, so only the outside of the quad is darkened.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        path.moveTo(pts[0], pts[1])
        for (i in 1 until 4) path.lineTo(pts[2 * i], pts[2 * i + 1])
        path.close()
        canvas.drawPath(path, maskPaint)
        for (i in 0 until 4) {
            // Wraps corner 3 back to corner 0 to close the frame.
            val j = (i + 1) % 4
            canvas.drawLine(pts[2 * i], pts[2 * i + 1], pts[2 * j], pts[2 * j + 1], linePaint)
            canvas.drawCircle(pts[2 * i], pts[2 * i + 1], handleRadius, handlePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!cropState || bitmapWidth <= 0 || bitmapHeight <= 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pts = viewPoints()
                // Picks the corner nearest the touch and keeps it only if it lies within
                // touchRadius.
                dragging = (0 until 4).minByOrNull { Math.hypot((pts[2 * it] - event.x).toDouble(), (pts[2 * it + 1] - event.y).toDouble()) }
                    ?.takeIf { Math.hypot((pts[2 * it] - event.x).toDouble(), (pts[2 * it + 1] - event.y).toDouble()) <= touchRadius } ?: -1
                // Returning false on ACTION_DOWN means the rest of this gesture is not sent to
                // this view.
                if (dragging < 0) return false
                // Keeps the parents from intercepting the rest of the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging < 0) return false
                val inverse = Matrix()
                toView().invert(inverse)
                val p = floatArrayOf(event.x, event.y)
                inverse.mapPoints(p)
                // When no quad was set, the default frame is stored here so the drag persists.
                val q = quad().also { points = it }
                q[dragging].set(p[0].toInt().coerceIn(0, bitmapWidth), p[1].toInt().coerceIn(0, bitmapHeight))
                invalidate()
                // Bounding box of the quad, starting as an empty rect at corner 0 and grown by
                // each corner: (10,20), (300,15), (310,400), (5,390) give left 5, top 15, right
                // 310, bottom 400.
                val region = Rect(q[0].x, q[0].y, q[0].x, q[0].y)
                q.forEach { region.union(it.x, it.y) }
                callback?.onCropChanged(region, q.map { Point(it) }.toTypedArray())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = -1
        }
        return true
    }
}
