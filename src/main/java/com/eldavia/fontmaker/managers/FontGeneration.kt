package com.eldavia.fontmaker.managers

import com.eldavia.fontmaker.models.font.FontGenerated

/**
 * One generation state: its progress, the font name and the generated font, or the error that
 * ended it.
 */
data class FontGeneration(val percents: Int = 0, val fontName: String? = null, val font: FontGenerated? = null, val error: Throwable? = null)
