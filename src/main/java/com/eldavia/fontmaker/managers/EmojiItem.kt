/*
 * One emoji whose code holds entity text from toEmojiString.
 */
package com.eldavia.fontmaker.managers

data class EmojiItem(
    val code: String
)
