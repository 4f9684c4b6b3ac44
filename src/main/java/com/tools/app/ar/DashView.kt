/*
 * Draws a row of white horizontal dashes across the view, sized from the view's height so the
 * pattern scales with it.
 */
package com.tools.app.ar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep

@Keep
class DashView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val dashPaint = Paint()

    init {
        dashPaint.color = Color.WHITE
        dashPaint.style = Paint.Style.FILL

        dashPaint.isAntiAlias = true
        dashPaint.isDither = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        // With a zero width or height there is nothing to draw, and returning here also avoids
        // dividing by a zero height below.
        if (width * height == 0) {
            return
        }
        // The stroke width equals the view height, so each dash drawn along the vertical center
        // fills the height.
        val strokeWidth = height.toFloat()
        dashPaint.strokeWidth = strokeWidth
        // Number of whole gap-plus-dash periods that fit. Example: width 100 and height 4 give 100
        // / 4 = 25, then 25 / 2.7 ≈ 9.26, truncated to 9 dashes, each a 3.6 px gap followed by a
        // 7.2 px dash.
        var count = width / height
        count = (count / (GAP_RATIO + DASH_RATIO)).toInt()
        // The translations below accumulate, and restore returns the canvas to its prior state.
        canvas.save()
        repeat(count) {
            canvas.translate(strokeWidth * GAP_RATIO, 0f)
            val startY = height.toFloat() / 2f
            val endX = strokeWidth * DASH_RATIO
            canvas.drawLine(0f, startY, endX, startY, dashPaint)
            canvas.translate(strokeWidth * DASH_RATIO, 0f)
        }
        canvas.restore()
    }

    companion object {
        const val GAP_RATIO = 0.9f
        const val DASH_RATIO = 1.8f
    }
}
