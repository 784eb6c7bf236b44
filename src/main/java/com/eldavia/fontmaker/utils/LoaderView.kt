package com.eldavia.fontmaker.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.eldavia.fontmaker.databinding.ViewLoaderBinding

/**
 * Loading overlay used by the font-creation and subscription screens: the view_loader layout (a
 * progress indicator with a label). Screens show or hide it through its visibility.
 */
class LoaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        // attachToRoot is true, so the layout's views become children of this FrameLayout instead
        // of a separate root.
        ViewLoaderBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
