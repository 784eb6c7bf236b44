/*
 * Keeps the single in-memory font being drawn, the character set being worked on and the step
 * being edited. It moves drawings between that state, shared preferences and font generation.
 * initialize must run first: it picks a stored or random font name, restores saved drawings for
 * each set from its preference key, then hands off to FontDownloadManager. nextStep and deleteStep
 * change the current step and report list positions to the caller, and saveCurrentDrawnLetters
 * writes all four sets back under the keys restoreDrawnLetters reads. generateFont builds one SVG
 * per table character, drawn or bundled, and passes them base64-encoded to the download manager.
 */
package com.eldavia.fontmaker.managers

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import com.google.gson.reflect.TypeToken
import com.eldavia.fontmaker.extensions.base64Encode
import com.eldavia.fontmaker.models.font.DrawnLetter
import com.eldavia.fontmaker.models.font.Font
import com.eldavia.fontmaker.models.font.FontStep
import com.eldavia.fontmaker.models.font.FontType
import com.eldavia.fontmaker.models.font.charactersTable
import com.eldavia.fontmaker.utils.FileUtils
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.UUID

object FontManager {

    var font: Font = Font()
    var currentFontType: FontType = FontType.Lowercase()
    /**
     * Null until initialize; members only use safe calls on it, so writes made while it is null
     * are silently dropped.
     */
    var currentFontStep: FontStep? = null


    /**
     * Copies drawing and validation state from stored steps onto the steps of fontType with the
     * same default; stored steps with no match are ignored, a null list changes nothing, and an
     * exception partway stops the copy with earlier steps already updated.
     */
    private fun restoreDrawnLetters(context: Context, preferenceKey: String, fontType: FontType) {
        try {
            val localFontSteps = SharedPrefsManager.getInstance(context)
                .serializableList(preferenceKey, object : TypeToken<List<FontStep>>() {})

            localFontSteps?.forEach { localFontStep ->
                fontType.steps.firstOrNull { it.default == localFontStep.default }?.apply {
                    this.drawnLetter = localFontStep.drawnLetter
                    this.isValidated = localFontStep.isValidated
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These keys must stay identical to those used in initialize and resetCurrentFont, or restored
     * drawings will not be found.
     */
    fun saveCurrentDrawnLetters(context: Context) {
        SharedPrefsManager.getInstance(context).set(font.lower.steps, "drawn_letters_lowercase")
        SharedPrefsManager.getInstance(context).set(font.upper.steps, "drawn_letters_uppercase")
        SharedPrefsManager.getInstance(context).set(font.number.steps, "drawn_letters_number")
        SharedPrefsManager.getInstance(context).set(font.special.steps, "drawn_letters_special")
    }

    fun initialize(context: Context, completion: () -> Unit) {
        val fontName = SharedPrefsManager.getInstance(context).string("ttf_font_file") ?: UUID.randomUUID().toString()

        font = Font(fontName)
        currentFontType = font.lower
        // first() throws if the lowercase set has no steps.
        currentFontStep = currentFontType.steps.first()

        // loading local drawings
        restoreDrawnLetters(context, "drawn_letters_lowercase", font.lower)
        restoreDrawnLetters(context, "drawn_letters_uppercase", font.upper)
        restoreDrawnLetters(context, "drawn_letters_number", font.number)
        restoreDrawnLetters(context, "drawn_letters_special", font.special)

        FontDownloadManager.initialize(context, fontName, completion)
    }

    fun getTypeface(context: Context): Typeface? {
        FileUtils.getFile(context, font.fontName)?.let {
            return Typeface.createFromFile(it)
        }

        return null
    }


    // ----
    // # GENERATE FONT
    // ----


    fun generateFont(context: Context): Single<Unit> {
        val orderedSvgStrings = arrayListOf<String>()

        val allFontSteps = ArrayList<FontStep>().apply {
            font.fontTypes().forEach { addAll(it.steps) }
        }

        // A step whose character is not in charactersTable gets index -1 and sorts first, but is
        // never picked, because the loop below only looks up table characters.
        val orderedDrawnFontSteps = allFontSteps
            .filter { it.drawnLetter?.signatureSvg != null }
            .sortedBy { charactersTable.indexOfFirst { characterData -> characterData.value == it.default } }

        // Output follows charactersTable order, except that a character with neither a drawing nor
        // a readable asset is left out and later SVGs shift up; if the third asset fails, the
        // fourth SVG lands at index 2.
        charactersTable.forEach { characterData ->
            val drawnFontStep = orderedDrawnFontSteps.firstOrNull { it.default == characterData.value}
            val drawnFontStepSvgString = drawnFontStep?.drawnLetter?.signatureSvg

            if (drawnFontStepSvgString != null) {
                orderedSvgStrings.add(drawnFontStepSvgString)
            } else {
                // characters without a drawing fall back to the bundled asset; unreadable ones are skipped
                try {
                    val basicFontSvgString = context.assets.open(characterData.svgName).bufferedReader().use { it.readText() }
                    orderedSvgStrings.add(basicFontSvgString)
                } catch (e: IOException) {
                    e.printStackTrace()
                    Log.e(FontManager::class.java.simpleName, "buildBase64EncodedFont ${characterData.value} ERROR")
                }
            }
        }

        // Drawings are collected and assets read on the calling thread when generateFont is
        // called, not when the Single is subscribed.
        return FontDownloadManager.download(context, orderedSvgStrings.map { it.base64Encode() })
    }


    // ----
    // # VALIDATION
    // ----


    fun missingCharactersInCurrentFont(): List<FontStep> {
        // Missing means no drawing at all; a drawn but unvalidated step is not counted here.
        return currentFontType.steps.filter { it.drawnLetter == null }
    }

    fun hasInvalidatedCharacterInCurrentFont(): Boolean {
        return currentFontType.steps.any { !it.isValidated }
    }

    /**
     * Returns (old index, new index) and moves to the first step still without a drawing; with
     * steps a, b, c where only c is empty, calling from a gives (0, 2) and c becomes current; new
     * index is -1 when nothing is missing.
     */
    fun nextStep(drawnLetter: DrawnLetter): Pair<Int, Int> {
        // Taken before the step is filled; -1 if there is no current step or it is not in this
        // set.
        val fromPosition = currentFontType.steps.indexOfFirst { it.default == currentFontStep?.default }
        currentFontStep?.drawnLetter = drawnLetter
        currentFontStep?.isValidated = true

        missingCharactersInCurrentFont().firstOrNull()?.let { nextMissingCharacter ->
            val toPosition = currentFontType.steps.indexOfFirst { nextMissingCharacter.default == it.default }
            if (toPosition != -1) {
                currentFontStep = currentFontType.steps[toPosition]
            }
            return Pair(fromPosition, toPosition)
        }

        return Pair(fromPosition, -1)
    }

    /**
     * Clears only the drawing: isValidated and currentFontStep are unchanged and nothing is saved;
     * completion gets the step's index, or -1.
     */
    fun deleteStep(completion: (Int) -> Unit) {
        val toPosition = currentFontType.steps.indexOfFirst { it.default == currentFontStep?.default }
        currentFontStep?.drawnLetter = null
        completion(toPosition)
    }


    // ----
    // # RESET FONT
    // ----


    fun resetCurrentFont(context: Context, fontType: FontType) {
        // Reset runs first so the drawings stored under the set's key are copied back over it;
        // steps with nothing stored keep what reset left.
        fontType.reset()

        // No else branch, so a new FontType subclass does not compile until it gets a key here.
        val fontKey = when (fontType) {
            is FontType.Lowercase -> "drawn_letters_lowercase"
            is FontType.Uppercase -> "drawn_letters_uppercase"
            is FontType.Numbers -> "drawn_letters_number"
            is FontType.Specials -> "drawn_letters_special"
        }

        restoreDrawnLetters(context, fontKey, fontType)
    }

    /**
     * Deletes the generated file, resets the font, returns to the first lowercase step, then
     * overwrites all four stored sets with the reset steps.
     */
    fun clearFonts(context: Context) {
        FileUtils.deleteFile(context, font.fontName)
        font.reset()
        currentFontType = font.lower
        currentFontStep = currentFontType.steps.first()
        saveCurrentDrawnLetters(context)
        FontDownloadManager.reset()
    }

}
