package com.eldavia.fontmaker.managers

import com.eldavia.fontmaker.models.font.FontGenerated

/**
 * Mutable flags let one entry move from loading to holding its generated font without being
 * replaced.
 */
data class FontGeneration(val id: Int, var isLoading: Boolean, var fontGenerated: FontGenerated?)
