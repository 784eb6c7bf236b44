/*
 * A category locale and title; EmojiManager reads only the title.
 */
package com.eldavia.fontmaker.managers

data class EmojiCategory(
        val locale: String,
        val title: String
)
