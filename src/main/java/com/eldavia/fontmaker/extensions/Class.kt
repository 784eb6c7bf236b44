/*
 * Turns a class into a log tag: its simple name, cut after the last dot.
 */
package com.eldavia.fontmaker.extensions

internal fun <T> Class<T>.logTag(): String {
    return simpleName.split(".").last()
}
