/*
 * Draws a repeating, translucent text watermark across a custom view, tilted by 45 degrees.
 * setWaterMark stores the text and requests a redraw, and onDraw then tiles it in a staggered
 * grid. The bitmap list, canvas size and scan item are stored by their setters, but onDraw reads
 * only the watermark text, its paint and the grid constants.
 */
package com.zenvenia.scanner.pangu.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.tools.app.common.dpToPx
import com.tools.app.entity.ScanItem

@Keep
class ScanWaterMarkView : View {

    var top = 0f
    var left = 0f
    var canvasMaskW = 0f
    var canvasMaskH = 0f
    var isPortraitMask = false
    var viewWidth = 0
    var viewHeight = 0
    var mScanItem = ScanItem("", 0, 0, 200, 200, 1)
    private val bgColor = Color.WHITE

    var mWaterMark = ""

    var imagePaint = Paint()
    var textPaint = Paint()
    var blackPaint = Paint()
    val path = Path()


    val MARK_WIDTH = 400f // 水印的宽
    val MARK_HEIGHT = 100f // 水印的高
    val MARK_DIFF = 100f
    var bitmaps = ArrayList<Bitmap>()
    var watermarkCols = 20
    var watermarkRows = 20

    init {
        blackPaint.color = Color.WHITE
        blackPaint.style = Paint.Style.FILL_AND_STROKE
        imagePaint.color = Color.WHITE
        imagePaint.style = Paint.Style.STROKE
        imagePaint.strokeWidth = 4.dpToPx.toFloat()
        imagePaint.strokeCap = Paint.Cap.ROUND
        imagePaint.strokeJoin = Paint.Join.ROUND

        // 12dp gray text at alpha 128 is drawn half transparent over the content.
        textPaint.textSize = 12.dpToPx.toFloat()
        textPaint.color = Color.GRAY
        textPaint.alpha = 128
        textPaint.style = Paint.Style.FILL_AND_STROKE
    }

    fun getBgColor(): Int {
        return bgColor
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // 绘制水印
        if (!TextUtils.isEmpty(mWaterMark)) {
            // The rotation turns about the canvas origin at the top-left, and the translate then
            // shifts the grid 1200 px back along the rotated x axis.
            canvas.rotate(-45f)
            canvas.translate((-3 * MARK_WIDTH), 0f)
            canvas.save()
            // Both ranges are inclusive, so the default 20 rows and 20 columns give 21 x 21 = 441
            // draws. Each column step moves the text 100 down and 100 left; for example, k=1 and
            // l=2 draws at x=200, y=200.
            for (k in 0..watermarkRows) {
                for (l in 0..watermarkCols) {
                    canvas.drawText(
                        mWaterMark,
                        k * MARK_WIDTH - l * MARK_DIFF,
                        l * MARK_HEIGHT,
                        textPaint
                    )
                }
            }
            canvas.restore()
        }
        canvas.restore()
    }

    /**
     * 设置绘制的bitmap
     */
    fun setBitmap(list: ArrayList<Bitmap>) {
        // Copying the entries means later changes to the caller's list don't reach this view.
        bitmaps.clear()
        bitmaps.addAll(list)
    }

    fun setCanvasSize(w: Int, h: Int) {
        this.viewWidth = w
        this.viewHeight = h
    }

    fun setParam(item: ScanItem) {
        mScanItem = item
        calcParams()
    }

    fun calcParams() {

    }

    /**
     * 设置水印
     */
    fun setWaterMark(line: String) {
        this.mWaterMark = line
        // invalidate schedules onDraw so that the new text is drawn.
        invalidate()
    }

}
