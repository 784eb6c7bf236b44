/*
 * Finds the fragment's NavController, returning null instead of letting IllegalStateException
 * escape.
 */
package com.eldavia.fontmaker.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

fun Fragment.safeFindNavController(): NavController? {
    return try {
        findNavController()
    } catch (e: IllegalStateException) {
        null
    }
}
