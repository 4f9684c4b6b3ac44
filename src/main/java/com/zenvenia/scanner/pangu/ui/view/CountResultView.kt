/*
 * Draws a numbered overlay box for each recognized object over a scaled image, using paints set up
 * once in init from the configured accent color. setData copies the objects and requests a redraw.
 * onDraw scales the canvas by scale, then paints a translucent fill, an outline and a centered
 * 1-based label per object. setBitmapScale does not redraw by itself, so call it before setData or
 * invalidate afterwards.
 */
package com.zenvenia.scanner.pangu.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import app.ocr.model.RecognizedObject
import com.tools.app.common.OcrHomeConfig
import com.tools.app.common.dpToPx

@Keep
class CountResultView : View {
    /**
     * Applied after canvas.scale, so the drawn radius is 5 × scale pixels; at scale 0.5 corners
     * round by 2.5 px.
     */
    val RECT_RADIUS = 5f
    /**
     * The view's own list, refilled by setData, so later changes to the caller's list do not show.
     */
    var data: ArrayList<RecognizedObject> = ArrayList()
    var linePaint: Paint = Paint()
    var bgPaint: Paint = Paint()
    var textPaint: TextPaint = TextPaint()
    /**
     * Maps box coordinates to view pixels and also scales stroke width and text size; a box at
     * left 200 with scale 0.5 is drawn at x 100.
     */
    var scale = 1f

    constructor(context: Context) : super(context)
    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    init {
        bgPaint.color = (OcrHomeConfig.accentColor)
        // Must follow the color assignment, because setting the color also resets alpha; 40 out of
        // 255 keeps the fill see-through.
        bgPaint.alpha = 40
        bgPaint.style = Paint.Style.FILL
        bgPaint.isAntiAlias = true
        bgPaint.isDither = true

        linePaint.color = (OcrHomeConfig.accentColor)
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 1.dpToPx.toFloat()
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeJoin = Paint.Join.ROUND
        linePaint.isAntiAlias = true
        linePaint.isDither = true

        textPaint.color = Color.WHITE
        // Stroking the glyphs as well as filling them makes the digits bolder.
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.strokeWidth = 1.dpToPx.toFloat()
        textPaint.strokeCap = Paint.Cap.ROUND
        textPaint.strokeJoin = Paint.Join.ROUND
        textPaint.textSize = 12.dpToPx.toFloat()
        textPaint.isAntiAlias = true
        textPaint.isDither = true
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // save/restore keeps the scale from leaking past this draw pass.
        canvas.save()
        canvas.scale(scale, scale)
        val size = data.size
        for (i in 0 until size) {
            val obj = data[i]
            val box = obj.location
            // Objects without a location are skipped but still use up their index, so the third
            // object is labelled "3" even if the second has no box.
            if (null != box) {
                // Fill first, then the outline on top so the edge is not dimmed.
                canvas.drawRoundRect(box.left.toFloat(), box.top.toFloat(), box.left.toFloat() + box.width, box.top.toFloat() + box.height, RECT_RADIUS, RECT_RADIUS, bgPaint)
                canvas.drawRoundRect(box.left.toFloat(), box.top.toFloat(), box.left.toFloat() + box.width, box.top.toFloat() + box.height, RECT_RADIUS, RECT_RADIUS, linePaint)
                // x is the box center minus half the measured text width; y is the baseline at the
                // box center, so digits sit just above the true middle.
                canvas.drawText(
                    (i + 1).toString(),
                    box.left + box.width / 2f - textPaint.measureText((i + 1).toString()) / 2,
                    box.top + box.height / 2f,
                    textPaint,
                )
            }
        }
        canvas.restore()
    }

    fun setBitmapScale(scale: Float) {
        this.scale = scale
    }

    /**
     * Passing null clears all boxes.
     */
    fun setData(requestResult: List<RecognizedObject>?) {
        data.clear()
        requestResult?.let {
            data.addAll(it)
        }
        invalidate()
    }
}
