package com.tools.app.ar

import android.content.res.Resources
import android.util.DisplayMetrics

object MeterPixelConverter {
    val pixelsPerMeter: Int = PIXELS_PER_METER
    private const val PIXELS_PER_METER = 250

    /**
     * Converts a length in meters into pixels based on the screen's horizontal dpi.
     * Never returns less than 1.
     */
    fun metersToPixels(distance: Float): Int {
        // Scaled by xdpi / 160. For example, 0.1 m at 320 xdpi gives 0.1 × 250 × 2 = 50 px.
        val pixel = (distance * PIXELS_PER_METER * Resources.getSystem().displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT).toInt()
        // Zero, negative or truncated-to-zero results become 1.
        return if (pixel <= 0) 1 else pixel
    }
}
