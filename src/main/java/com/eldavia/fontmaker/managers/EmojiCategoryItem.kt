/*
 * A category title with its converted emojis, built by EmojiManager.init.
 */
package com.eldavia.fontmaker.managers

data class EmojiCategoryItem(
        val category: String,
        val emojis: List<EmojiItem>
)
