/*
 * Prefixes one zero when toInt is below 10, e.g. 7 becomes "07".
 */
package com.eldavia.fontmaker.extensions

internal fun Number.stringWithTwoDigits() = (if (toInt() < 10) "0" else "") + this
