package com.eldavia.fontmaker.managers

/**
 * Defaults keep both lists non-null when a JSON entry omits a field.
 */
data class EmojisAndCategory(
        val emojis: List<Emoji> = emptyList(),
        val category: List<EmojiCategory> = emptyList()
)
