/*
 * Dims the whole view except a centered cutout whose aspect ratio follows the mask size, then
 * marks the cutout with an asset bitmap, a rounded outline or four corner brackets. setCanvasSize
 * and setMaskSize both store their inputs and call calcParams. calcParams builds the geometry and
 * paths only once all four dimensions are nonzero; until then the paths stay empty and onDraw
 * paints nothing. getMaskRect reports the latest computed cutout so callers can match it to the
 * image.
 */
package com.zenvenia.scanner.pangu.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import com.tools.app.common.DocumentFileUtils
import com.tools.app.common.dpToPx
import com.tools.app.utils.Logger

@Keep
class ScanMaskView : View {
    /**
     * ARGB string whose leading byte is the alpha, giving a translucent black dim layer.
     */
    val bgColor = Color.parseColor("#4d000000")
    val cornerColor = Color.WHITE
    var maskTemplate = ""
    var maskRadius = 0
    /**
     * The cutout fills 90% of whichever view dimension limits it.
     */
    val MASK_RATIO = 0.9f
    var maskWidth = 0
    var maskHeight = 0

    var viewWidth = 0
    var viewHeight = 0

    /**
     * Cutout size and corner radius in view pixels, converted from mask units in calcParams.
     */
    var canvasMaskW = 0f
    var canvasMaskH = 0f
    var canvasMaskR = 0f // 绘图尺寸
    /**
     * Offset of the cutout's top-left corner inside the view, centering it.
     */
    var left: Float = 0f
    var top: Float = 0f

    var isPortraitMask = false
    var mTemplate: Bitmap? = null
    var cornerPaint: Paint = Paint()
    var blackPaint: Paint = Paint()
    val path = Path()
    val clipPath = Path()
    val leftTop = Path()
    val leftBottom = Path()
    val rightTop = Path()
    val rightBottom = Path()
    /**
     * Length of each arm of a corner bracket, in pixels.
     */
    val cornerSize = 36.dpToPx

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
        blackPaint.color = bgColor
        blackPaint.style = Paint.Style.FILL_AND_STROKE
        blackPaint.isAntiAlias = true
        blackPaint.isDither = true

        cornerPaint.isAntiAlias = true
        cornerPaint.isDither = true
        cornerPaint.color = cornerColor
        cornerPaint.style = Paint.Style.STROKE
        cornerPaint.strokeWidth = 3.dpToPx.toFloat()
        cornerPaint.strokeCap = Paint.Cap.ROUND
        cornerPaint.strokeJoin = Paint.Join.ROUND
    }

    private fun hasRadius() = maskRadius > 0

    /**
     * An empty template name means outlines are drawn instead of a bitmap.
     */
    private fun hasTemplate() = !TextUtils.isEmpty(maskTemplate)

    private fun calcParams() {
        val vw = viewWidth
        val vh = viewHeight
        val mw = maskWidth
        val mh = maskHeight
        // The product is zero if any dimension is zero, so nothing is computed until both setters
        // have supplied sizes.
        if (vw * vh * mw * mh == 0) {
            Logger.d("$vw x $vh  => $canvasMaskW x $canvasMaskH from ($left,$top)")
            return
        }

        // Compares height/width ratios. Example: view 1080×1920 (1.78) and mask 300×600 (2.0) is
        // portrait, so H = 1728, W = 864, left = 108, top = 96.
        isPortraitMask = mh * 1f / mw > vh * 1f / vw // 是竖直遮罩
        if (isPortraitMask) {
            canvasMaskH = MASK_RATIO * vh
            canvasMaskW = canvasMaskH * mw / mh
            // The radius is scaled by the same factor as the size, so the rounding keeps its
            // proportion.
            canvasMaskR = canvasMaskH * maskRadius / mh
        } else {
            canvasMaskW = MASK_RATIO * vw
            canvasMaskH = canvasMaskW * mh / mw
            canvasMaskR = canvasMaskW * maskRadius / mw
        }
        left = (vw - canvasMaskW) / 2
        top = (vh - canvasMaskH) / 2

        path.reset()
        // A full-view rectangle; subtracting clipPath from it below leaves a hole, so the fill
        // dims only the outside.
        path.addRect(0f, 0f, viewWidth * 1f, viewHeight * 1f, Path.Direction.CW)
        clipPath.reset()

        // With a radius, clipPath itself doubles as the drawn outline; only square masks need the
        // bracket paths.
        if (hasRadius()) {
            clipPath.addRoundRect(left, top, left + canvasMaskW, top + canvasMaskH, canvasMaskR, canvasMaskR, Path.Direction.CW)
        } else {
            clipPath.addRect(left, top, left + canvasMaskW, top + canvasMaskH, Path.Direction.CW)
            leftTop.reset()
            // Each bracket is two strokes of cornerSize meeting at one cutout corner.
            leftTop.moveTo(left + cornerSize, top)
            leftTop.lineTo(left, top)
            leftTop.lineTo(left, top + cornerSize)
            leftBottom.reset()
            leftBottom.moveTo(left, top + canvasMaskH - cornerSize)
            leftBottom.lineTo(left, top + canvasMaskH)
            leftBottom.lineTo(left + cornerSize, top + canvasMaskH)
            rightTop.reset()
            rightTop.moveTo(left + canvasMaskW - cornerSize, top)
            rightTop.lineTo(left + canvasMaskW, top)
            rightTop.lineTo(left + canvasMaskW, top + cornerSize)
            rightBottom.reset()
            rightBottom.moveTo(left + canvasMaskW - cornerSize, top + canvasMaskH)
            rightBottom.lineTo(left + canvasMaskW, top + canvasMaskH)
            rightBottom.lineTo(left + canvasMaskW, top + canvasMaskH - cornerSize)
        }
        path.op(clipPath, Path.Op.DIFFERENCE)

        if (hasTemplate()) {
            // Reloaded from assets on every recalculation, including canvas-size changes.
            mTemplate = DocumentFileUtils.loadAssetBitmap(context, maskTemplate)
        } else {
            // recycle template
            mTemplate?.let {
                if (!it.isRecycled) {
                    it.recycle()
                    mTemplate = null
                }
            }
        }
        invalidate()
        Logger.d("$vw x $vh  => $canvasMaskW x $canvasMaskH from ($left,$top)")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Logger.d("onDraw?")
        canvas.save()
        canvas.drawPath(path, blackPaint) // 绘制裁剪的阴影层面
        canvas.restore()

        // A template takes priority over outlines and is stretched into the cutout, with float
        // edges truncated to ints.
        mTemplate?.let {
            canvas.drawBitmap(
                it,
                null,
                Rect(left.toInt(), top.toInt(), (left + canvasMaskW).toInt(), (top + canvasMaskH).toInt()),
                cornerPaint,
            )
        } ?: run {
            if (hasRadius()) {
                canvas.drawPath(clipPath, cornerPaint)
            } else {
                canvas.drawPath(leftTop, cornerPaint)
                canvas.drawPath(leftBottom, cornerPaint)
                canvas.drawPath(rightTop, cornerPaint)
                canvas.drawPath(rightBottom, cornerPaint)
            }
        }
    }

    /**
     * Takes the size from the caller rather than measuring the view, so pass the real laid-out
     * size.
     */
    fun setCanvasSize(
        w: Int,
        h: Int,
    ) {
        viewWidth = w
        viewHeight = h
        calcParams()
    }

    fun setMaskSize(
        w: Int,
        h: Int,
        radius: Int = 0,
        template: String = "",
    ) {
        maskWidth = w
        maskHeight = h
        maskRadius = radius
        maskTemplate = template
        calcParams()
    }

    /**
     * Fills the caller's rects from the last successful calculation; before one exists the mask
     * rect is all zeros.
     */
    fun getMaskRect(
        full: Rect,
        mask: Rect,
    ) {
        full.set(0, 0, viewWidth, viewHeight)
        mask.set(left.toInt(), top.toInt(), (left + canvasMaskW).toInt(), (top + canvasMaskH).toInt())
    }
}
