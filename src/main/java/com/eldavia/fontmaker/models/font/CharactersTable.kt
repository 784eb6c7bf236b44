package com.eldavia.fontmaker.models.font

/**
 * A character of the font and the asset path of its fallback SVG, sent when it is not drawn.
 */
class CharacterData(val value: String, val svgName: String)

/**
 * charactersTable concatenates these in order: 26 lowercase, 26 uppercase, 10 digits, 35 specials
 * and the space, 98 entries in all.
 */
internal val lowercaseCharacters = ('a'..'z').map { it.toString() }
/**
 * The family prefix keeps 'a' and 'A' on different assets, Lowercase_a.svg and Uppercase_A.svg.
 */
internal val uppercaseCharacters = ('A'..'Z').map { it.toString() }
internal val numberCharacters = ('0'..'9').map { it.toString() }

/**
 * The specials the keyboard types (its number and symbol keys), with the names of their assets.
 */
internal val specialCharacters = listOf(
    "-" to "dash", "/" to "slash", ":" to "colon", ";" to "semicolon", "(" to "parenthesis_left",
    ")" to "parenthesis_right", "$" to "dollar", "&" to "ampersand", "@" to "at", "\"" to "quote",
    "." to "period", "," to "comma", "?" to "question", "!" to "exclamation", "'" to "apostrophe",
    "[" to "bracket_left", "]" to "bracket_right", "{" to "brace_left", "}" to "brace_right",
    "#" to "hash", "%" to "percent", "^" to "caret", "*" to "asterisk", "+" to "plus", "=" to "equal",
    "_" to "underscore", "\\" to "backslash", "|" to "bar", "~" to "tilde", "<" to "less",
    ">" to "greater", "€" to "euro", "£" to "pound", "¥" to "yen", "•" to "bullet"
)

/**
 * Glyph order of the generated font. The space has no step to draw, so its fallback is always used.
 */
val charactersTable: List<CharacterData> =
    lowercaseCharacters.map { CharacterData(it, "Lowercase_$it.svg") } +
        uppercaseCharacters.map { CharacterData(it, "Uppercase_$it.svg") } +
        numberCharacters.map { CharacterData(it, "Number_$it.svg") } +
        specialCharacters.map { (value, name) -> CharacterData(value, "Special_$name.svg") } +
        CharacterData(" ", "Special_space.svg")
