package com.eldavia.fontmaker.models.font

/**
 * The generated font payload ("code" of the generateFont result).
 */
class FontGenerated(val code: String)
