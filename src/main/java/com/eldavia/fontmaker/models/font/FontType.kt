/*
 * Each family builds one step per character of its list. reset clears the drawing and validation
 * of every step, and isFilled checks every step.
 */
package com.eldavia.fontmaker.models.font

/**
 * One character family; its steps follow the order of charactersTable.
 */
sealed class FontType(val analyticsName: String, characters: List<String>) {

    val steps: List<FontStep> = characters.map { FontStep(it) }

    fun reset() = steps.forEach {
        it.drawnLetter = null
        it.isValidated = false
    }

    /**
     * A step passes once it is validated or holds a drawing.
     */
    fun isFilled(): Boolean = steps.all { it.isValidated || it.drawnLetter != null }

    class Lowercase : FontType("lowercase", lowercaseCharacters)
    class Uppercase : FontType("uppercase", uppercaseCharacters)
    class Numbers : FontType("numbers", numberCharacters)
    /**
     * Only the characters are kept; the asset names are dropped.
     */
    class Specials : FontType("specials", specialCharacters.map { it.first })
}
