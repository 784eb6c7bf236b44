package com.eldavia.fontmaker.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldavia.fontmaker.utils.BitmapUtils
import com.eldavia.fontmaker.utils.FileUtils

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

inline fun View.afterMeasured(crossinline block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Waits for a layout pass with nonzero size, then removes itself so block runs only
            // once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        }
    })
}

/**
 * SETUP ONLY AFTER LAYOUT IS LOADED!!!
 */
fun View.convertViewToDrawable(): Bitmap {
    // createBitmap throws when a measured size is zero, so this needs a view that has already been
    // measured.
    val bitmap = Bitmap.createBitmap(
        measuredWidth,
        measuredHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    layout(0, 0, measuredWidth, measuredHeight)
    draw(canvas)
    return bitmap
}

@BindingAdapter("android:onClickWithDebounce")
fun setDebounceListener(view: View, onClickListener: View.OnClickListener?) {
    // Each bound view gets its own debouncer on a new MainScope, so only the last click within 600
    // ms fires.
    val debounced = debounce<View?>(scope = MainScope()) { onClickListener?.onClick(it) }
    view.setOnClickListener { debounced(it) }
}

/**
 * Returns a function that runs [action] on [scope] only after [delayMillis]
 * have passed without another call.
 */
fun <T> debounce(
    delayMillis: Long = 600L,
    scope: CoroutineScope,
    action: (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        // Each call cancels the pending job, so action runs only for the last parameter once
        // delayMillis passes quietly.
        debounceJob = scope.launch {
            delay(delayMillis)
            action(param)
        }
    }
}

private fun Bitmap.createBitmapWithBorder(
    borderWidth: Float,
    borderColor: Int
): Bitmap {
    // Border width on both sides. Example: 4f gives 8, so a 100x100 bitmap becomes 108x108.
    val borderOffset = (borderWidth * 2).toInt()
    val bitmap = this

    val cx = bitmap.width / 2
    val cy = bitmap.height / 2
    // Uses the shorter half, so a non-square bitmap is cropped to the inscribed circle.
    val radius: Float = Math.min(cx, cy).toFloat()

    // Create a new bitmap, define as "circledBitmap"
    // add border size to bitmap size (left + right -> width; top + bottom -> height)
    val circledBitmap = Bitmap.createBitmap(bitmap.width + borderOffset, bitmap.height + borderOffset, Bitmap.Config.ARGB_8888)

    // instantiate canvas to draw inside the circledBitmap
    val canvas = Canvas(circledBitmap)

    // draw a complete transparent background, then a filled circle as mask
    canvas.drawARGB(0, 0, 0, 0)
    val paint = Paint()
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL

    // circle center moved down (cy = bitmap height / 2 + border width to add space for top circle border and canvas transparent background)
    // circle center moved to the right (cx = bitmap width / 2 + border width to add space for left circle border and canvas transparent background)
    canvas.drawCircle(cx + borderWidth, cy + borderWidth, radius, paint)

    // set Xfermode so the bitmap is only drawn inside the circle
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    // draw the bitmap inside the circle, using paint
    canvas.drawBitmap(bitmap, borderWidth, borderWidth, paint)

    // remove the xfermode
    paint.xfermode = null

    // draw the parent circle as border for the inner circular-bimap. Align center by adding borderWidth to X and Y
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    paint.strokeWidth = borderWidth
    // Stroke is centered on the radius, so half of it overlaps the image edge.
    canvas.drawCircle(cx + borderWidth, cy + borderWidth, radius, paint) // align center equally like canvas.drawCircle

    return circledBitmap
}

fun <T> ImageView.loadCircularImage(
    model: T?,
    borderWidth: Float = 0.0f,
    borderColor: Int = Color.WHITE
) {
    val view = this

    // Glide already crops to a circle; the border then draws around that cropped bitmap.
    Glide.with(view.context)
        .asBitmap()
        .load(model)
        .apply(RequestOptions.circleCropTransform())
        .into(object : BitmapImageViewTarget(view) {
            override fun setResource(resource: Bitmap?) {
                // A null resource clears the image instead of leaving the previous one.
                resource ?: run {
                    view.setImageDrawable(null)
                    return
                }
                val roundedBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(
                        view.resources,
                        if (borderWidth > 0f) resource.createBitmapWithBorder(borderWidth, borderColor) else resource
                    )
                // Circular again here, so the border circle is what stays visible.
                roundedBitmapDrawable.isCircular = true
                view.setImageDrawable(roundedBitmapDrawable)
            }
        })
}

fun View.navigateSafe(directions: NavDirections?) {
    directions ?: return
    try {
        // Any navigation failure, such as a missing controller or an invalid action, is recorded
        // and swallowed.
        findNavController().navigate(directions)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

fun replaceFileWithView(view: View): File {
    val bmp = BitmapUtils.createBitmapFromView(view, BitmapUtils.getBackgroundColor(view.context))
    // 500dp converted to px with JPEG quality 80; a view without a context gives a 0 size.
    val compressedBytes = BitmapUtils.getBytesFromCompressedBitmap(bmp, 500f.toPx(view.context), 80, Bitmap.CompressFormat.JPEG)
    return FileUtils.replaceFileWithBytes(view.context, "share", compressedBytes)
}
