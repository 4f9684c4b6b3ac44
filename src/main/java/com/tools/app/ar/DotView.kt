/*
 * Fills a circle centered in the view, in the accent color read from OcrHomeConfig when the view
 * is constructed.
 */
package com.tools.app.ar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.tools.app.common.OcrHomeConfig

@Keep
class DotView : View {

    private val dotPaint = Paint()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        dotPaint.color = OcrHomeConfig.accentColor
        dotPaint.style = Paint.Style.FILL

        dotPaint.isAntiAlias = true
        dotPaint.isDither = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        if (width * height == 0) {
            return
        }
        // The radius is half the width, so the circle fits a square view exactly. In a view
        // shorter than it is wide, the circle reaches past the top and bottom; in a taller one,
        // empty space remains above and below.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f,
            dotPaint)
    }
}
