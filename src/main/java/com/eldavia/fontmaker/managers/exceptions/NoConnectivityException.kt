/*
 * An IOException whose message is always the fixed companion text.
 */
package com.eldavia.fontmaker.managers.exceptions

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = Companion.message

    companion object {
        const val message = "Internet not found"
    }
}
