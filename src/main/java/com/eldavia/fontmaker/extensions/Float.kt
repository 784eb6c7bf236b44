/*
 * Converts dp to pixels by scaling with densityDpi/160, e.g. 10 at 480 dpi gives 30; a null
 * context gives 0.
 */
package com.eldavia.fontmaker.extensions

import android.content.Context
import android.util.DisplayMetrics

fun Float.toPx(context: Context?): Float {
    context ?: return 0f
    return context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * this
}

fun Int.toPx(context: Context?): Int = toFloat().toPx(context).toInt()
