/*
 * Callbacks for key taps and placeholder taps from the keyboard list.
 */
package com.eldavia.fontmaker.keyboard

interface KeyboardListener {
    fun itemClicked(value: String, index: Int, count: Int)
    fun placeholderClicked()
}
