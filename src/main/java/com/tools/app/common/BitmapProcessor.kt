package com.tools.app.common

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Bitmap steps of the edit screens: the blurred backdrop behind the VIP prompt and the size floor
 * of an exported page.
 */
class BitmapProcessor {

    /** The image at [path], heavily blurred (shrunk to a few dozen pixels and scaled back up). */
    suspend fun createBlurBitmap(path: String): Bitmap? = withContext(Dispatchers.IO) {
        val source = DocumentFileUtils.decodeScaledBitmap(path, 800) ?: return@withContext null
        val small = Bitmap.createScaledBitmap(
            source, max(1, source.width / BLUR_FACTOR), max(1, source.height / BLUR_FACTOR), true
        )
        Bitmap.createScaledBitmap(small, source.width, source.height, true)
    }

    /** Scales [bitmap] up, keeping its aspect, when its shorter side is under [MIN_SIDE] pixels. */
    fun ensureMinSize(bitmap: Bitmap): Bitmap {
        val shorter = minOf(bitmap.width, bitmap.height)
        if (shorter >= MIN_SIDE) return bitmap
        val scale = MIN_SIDE.toFloat() / max(1, shorter)
        return Bitmap.createScaledBitmap(
            bitmap, (bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt(), true
        )
    }

    companion object {
        private const val BLUR_FACTOR = 24
        /** The recognition service takes no image side shorter than this. */
        private const val MIN_SIDE = 15
    }
}
