package com.zenvenia.scanner.pangu

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.robolectric.shadows.ShadowDialog
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Writes what a screen shows to a PNG. Robolectric draws no pixels on this machine (its native
 * graphics are not built for it), so the laid-out view tree is drawn here with java.awt: each
 * visible view's background colour, its image as the image's colour (or a framed box), its text in
 * its colour and size, and a dialog shown over the screen with the dim behind it.
 */
object Screens {
    private val fontName: String = GraphicsEnvironment.getLocalGraphicsEnvironment().availableFontFamilyNames
        .firstOrNull { it.contains("WenQuanYi") || it.contains("CJK") } ?: Font.SANS_SERIF

    fun shoot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val image = BufferedImage(root.width, root.height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.color = Color.WHITE
        g.fillRect(0, 0, root.width, root.height)
        draw(g, root, 0, 0)
        for (dialog in ShadowDialog.getShownDialogs().filterIsInstance<Dialog>()) {
            if (!dialog.isShowing) continue
            val window = dialog.window ?: continue
            g.color = Color(0f, 0f, 0f, window.attributes.dimAmount.coerceIn(0f, 1f))
            g.fillRect(0, 0, root.width, root.height)
            val decor = window.decorView
            val vertical = window.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK
            val y = when (vertical) {
                Gravity.TOP -> 0
                Gravity.BOTTOM -> root.height - decor.height
                else -> (root.height - decor.height) / 2
            }
            draw(g, decor, (root.width - decor.width) / 2, y)
        }
        g.dispose()
        file.parentFile?.mkdirs()
        ImageIO.write(image, "png", file)
    }

    private fun draw(g: Graphics2D, view: View, x: Int, y: Int) {
        if (view.visibility != View.VISIBLE || view.alpha == 0f) return
        fill(g, view.background, view.drawableState, x, y, view.width, view.height, false)
        if (view is ImageView) {
            fill(g, view.drawable, view.drawableState, x + view.paddingLeft, y + view.paddingTop,
                view.width - view.paddingLeft - view.paddingRight, view.height - view.paddingTop - view.paddingBottom, true)
        }
        if (view is TextView) text(g, view, x, y)
        if (view is ViewGroup) {
            val clip = g.clip
            g.clipRect(x, y, view.width, view.height)
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                draw(g, child, x + child.left - view.scrollX + child.translationX.toInt(),
                    y + child.top - view.scrollY + child.translationY.toInt())
            }
            g.clip = clip
        }
    }

    /** A drawable as its colour; an image with no colour of its own as a framed grey box. */
    private fun fill(g: Graphics2D, drawable: Drawable?, state: IntArray, x: Int, y: Int, w: Int, h: Int, image: Boolean) {
        if (drawable == null || w <= 0 || h <= 0) return
        drawable.state = state
        when (val d = drawable.current) {
            is ColorDrawable -> {
                g.color = awt(d.color)
                g.fillRect(x, y, w, h)
            }
            is GradientDrawable -> {
                val colors = d.colors
                g.color = awt(d.color?.getColorForState(state, d.color!!.defaultColor) ?: colors?.firstOrNull() ?: 0)
                val r = (d.cornerRadius * 2).toInt()
                if (d.shape == GradientDrawable.OVAL) g.fillOval(x, y, w, h) else g.fillRoundRect(x, y, w, h, r, r)
            }
            is LayerDrawable -> for (i in 0 until d.numberOfLayers) fill(g, d.getDrawable(i), state, x, y, w, h, image)
            is DrawableWrapper -> fill(g, d.drawable, state, x, y, w, h, image)
            else -> if (image) {
                g.color = Color(0xE0, 0xE0, 0xE0)
                g.fillRect(x, y, w, h)
                g.color = Color(0x9E, 0x9E, 0x9E)
                g.stroke = BasicStroke(1f)
                g.drawRect(x, y, w - 1, h - 1)
            }
        }
    }

    /** The text wrapped to the view's width (or set at its place when the view measured narrow). */
    private fun text(g: Graphics2D, view: TextView, x: Int, y: Int) {
        val top = view.compoundDrawables[1]
        var textTop = y + view.paddingTop
        if (top != null) {
            val b = top.bounds
            fill(g, top, view.drawableState, x + (view.width - b.width()) / 2, textTop, b.width(), b.height(), true)
            textTop += b.height() + view.compoundDrawablePadding
        }
        val shown = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
        if (shown.isBlank()) return
        g.font = Font(fontName, if (view.typeface?.isBold == true) Font.BOLD else Font.PLAIN, view.textSize.toInt().coerceAtLeast(1))
        g.color = awt(if (view.text.isNullOrEmpty()) view.currentHintTextColor else view.currentTextColor)
        val metrics = g.fontMetrics
        val width = (view.width - view.totalPaddingLeft - view.totalPaddingRight).coerceAtLeast(metrics.charWidth('M'))
        val lines = mutableListOf<String>()
        for (paragraph in shown.split('\n')) {
            var line = StringBuilder()
            for (c in paragraph) {
                if (line.isNotEmpty() && metrics.stringWidth(line.toString() + c) > width && view.width > metrics.stringWidth(shown.take(2))) {
                    lines.add(line.toString())
                    line = StringBuilder()
                }
                line.append(c)
            }
            lines.add(line.toString())
        }
        val blockHeight = lines.size * metrics.height
        val vertical = view.gravity and Gravity.VERTICAL_GRAVITY_MASK
        var lineY = if (vertical == Gravity.CENTER_VERTICAL && top == null) y + (view.height - blockHeight) / 2 else textTop
        val horizontal = Gravity.getAbsoluteGravity(view.gravity, view.layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        for (line in lines) {
            val lineWidth = metrics.stringWidth(line)
            val lineX = when {
                horizontal == Gravity.CENTER_HORIZONTAL || lineWidth > view.width -> x + (view.width - lineWidth) / 2
                horizontal == Gravity.RIGHT -> x + view.width - view.totalPaddingRight - lineWidth
                else -> x + view.totalPaddingLeft
            }
            g.drawString(line, lineX, lineY + metrics.ascent)
            lineY += metrics.height
        }
    }

    private fun awt(argb: Int) = Color(argb, true)
}
