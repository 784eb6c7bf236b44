package com.eldavia.fontmaker.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.ContextCompat
import com.eldavia.fontmaker.R
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.roundToInt

object BitmapUtils {

    /**
     * Background under exported images, where the view itself is transparent.
     */
    fun getBackgroundColor(context: Context): Int = ContextCompat.getColor(context, R.color.white)

    /**
     * Draws the view over the background colour. A view not laid out yet is measured at its
     * wrapped size first.
     */
    fun createBitmapFromView(view: View, backgroundColor: Int): Bitmap {
        // A view not yet laid out has zero size. UNSPECIFIED lets it take its content's size
        // before drawing.
        if (view.width == 0 || view.height == 0) {
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        // Bitmap.createBitmap rejects zero dimensions, so each side is at least 1 pixel.
        val bitmap = Bitmap.createBitmap(max(view.width, 1), max(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The colour is painted first, so the view's transparent areas show it.
        canvas.drawColor(backgroundColor)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Scales down so the longer side is at most maxSizePx, then compresses.
     */
    fun getBytesFromCompressedBitmap(bitmap: Bitmap, maxSizePx: Float, quality: Int, format: Bitmap.CompressFormat): ByteArray {
        // A 2000×1000 bitmap with maxSizePx 500 gets scale 0.25 and becomes 500×250. Smaller
        // bitmaps are never enlarged.
        val scale = maxSizePx / max(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) Bitmap.createScaledBitmap(
            bitmap,
            max((bitmap.width * scale).roundToInt(), 1),
            max((bitmap.height * scale).roundToInt(), 1),
            true
        ) else bitmap
        return ByteArrayOutputStream().also { scaled.compress(format, quality, it) }.toByteArray()
    }
}
