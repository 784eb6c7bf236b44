package com.eldavia.fontmaker.models.font

import java.util.UUID

/**
 * The user's font: four character families; fontName is the file name of its generated font.
 */
class Font(var fontName: String = UUID.randomUUID().toString()) {
    /**
     * The four families are fixed. reset empties their steps in place rather than replacing them.
     */
    val lower: FontType = FontType.Lowercase()
    val upper: FontType = FontType.Uppercase()
    val number: FontType = FontType.Numbers()
    val special: FontType = FontType.Specials()

    fun fontTypes(): List<FontType> = listOf(lower, upper, number, special)

    fun reset() = fontTypes().forEach { it.reset() }

    /**
     * Only the lowercase family decides whether the font is done.
     */
    fun isLowerDone(): Boolean = lower.isFilled()
}
