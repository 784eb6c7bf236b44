/*
 * Checks FontManager's walk over the lowercase steps. nextStep stores a drawing and returns the
 * index drawn paired with the next index, or -1 when no step is left. saveCurrentDrawnLetters
 * stores drawings that resetCurrentFont and initialize bring back, and clearFonts removes both the
 * font file and the stored drawings.
 */
package com.eldavia.fontmaker.managers

import com.eldavia.fontmaker.models.font.DrawnLetter
import com.eldavia.fontmaker.utils.FileUtils
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val letter = DrawnLetter("<svg/>")

    @Test
    fun stepsAdvanceAndResetReturnsToTheSavedDrawings() {
        val lower = FontManager.font.lower
        assertSame(lower, FontManager.currentFontType)
        // Drawing into step 0 moves the current step to 1.
        assertEquals(0 to 1, FontManager.nextStep(letter))
        FontManager.saveCurrentDrawnLetters(context)
        assertEquals(1 to 2, FontManager.nextStep(letter))

        // Reset brings back only the saved state: step 0 keeps its drawing, while step 1, drawn
        // but not saved, loses its drawing and its validation.
        FontManager.resetCurrentFont(context, lower)
        assertEquals(letter.signatureSvg, lower.steps[0].drawnLetter?.signatureSvg)
        assertNull(lower.steps[1].drawnLetter)
        assertFalse(lower.steps[1].isValidated)

        // Deleting clears the drawing only; the step stays validated and is the next one missing.
        FontManager.currentFontStep = lower.steps[0]
        var deleted = -1
        // deleteStep reports the index of the current step, 0 here, through its callback.
        FontManager.deleteStep { deleted = it }
        assertEquals(0, deleted)
        assertNull(lower.steps[0].drawnLetter)
        assertTrue(lower.steps[0].isValidated)

        var next = FontManager.nextStep(letter)
        // Steps are filled until next index is -1; first then holds the last index, and every
        // lowercase step has a drawing.
        while (next.second != -1) next = FontManager.nextStep(letter)
        assertEquals(lower.steps.size - 1, next.first)
        assertTrue(FontManager.font.isLowerDone())
    }

    @Test
    fun savedDrawingsComeBackAfterInitializeUntilFontsAreCleared() {
        FontManager.nextStep(letter)
        FontManager.saveCurrentDrawnLetters(context)
        val before = FontManager.font

        // initialize builds a new font object from the saved drawings and points currentFontStep
        // at its first lowercase step.
        FontManager.initialize(context) {}
        assertNotSame(before, FontManager.font)
        assertEquals("<svg/>", FontManager.font.lower.steps[0].drawnLetter?.signatureSvg)
        assertSame(FontManager.font.lower.steps[0], FontManager.currentFontStep)

        // A one-byte file under fontName gives clearFonts a file to remove.
        FileUtils.replaceFileWithBytes(context, FontManager.font.fontName, byteArrayOf(1))
        FontManager.clearFonts(context)
        assertNull(FileUtils.getFile(context, FontManager.font.fontName))
        FontManager.initialize(context) {}
        // After clearing, re-initializing finds no drawing and no validated step in any font type.
        assertTrue(FontManager.font.fontTypes().all { type -> type.steps.none { it.drawnLetter != null || it.isValidated } })
    }
}
