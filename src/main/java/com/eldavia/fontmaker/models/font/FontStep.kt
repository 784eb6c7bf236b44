package com.eldavia.fontmaker.models.font

/**
 * One character to draw; default is the character itself.
 */
class FontStep(val default: String, var drawnLetter: DrawnLetter? = null, var isValidated: Boolean = false)
