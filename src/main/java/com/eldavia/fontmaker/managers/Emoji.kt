/*
 * One emoji code as Gson reads it from emojis.json.
 */
package com.eldavia.fontmaker.managers

data class Emoji(
        val code: String
)
