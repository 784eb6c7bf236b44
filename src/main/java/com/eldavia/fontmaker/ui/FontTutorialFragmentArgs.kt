/*
 * Holds the single canClose argument of the font tutorial screen and converts it to and from a
 * Bundle or a SavedStateHandle, defaulting to true when the key is absent.
 */
package com.eldavia.fontmaker.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FontTutorialFragmentArgs(
    val canClose: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key comes from the property's name, "canClose", which is the same literal that
        // fromBundle and fromSavedStateHandle look up. Renaming the property would change this
        // write key but not the read keys.
        result.putBoolean(com.eldavia.fontmaker.ui.FontTutorialFragmentArgs::canClose.name, this.canClose)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set(com.eldavia.fontmaker.ui.FontTutorialFragmentArgs::canClose.name, this.canClose)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.eldavia.fontmaker.ui.FontTutorialFragmentArgs {
            bundle.setClassLoader(com.eldavia.fontmaker.ui.FontTutorialFragmentArgs::class.java.classLoader)
            val __canClose : Boolean
            if (bundle.containsKey("canClose")) {
                __canClose = bundle.getBoolean("canClose")
            } else {
                __canClose = true
            }
            return com.eldavia.fontmaker.ui.FontTutorialFragmentArgs(__canClose)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                com.eldavia.fontmaker.ui.FontTutorialFragmentArgs {
            val __canClose : Boolean?
            if (savedStateHandle.contains("canClose")) {
                __canClose = savedStateHandle["canClose"]
                // A present but null value is rejected, while an absent key yields true, so a
                // handle holding canClose=false reads back false.
                if (__canClose == null) {
                    throw IllegalArgumentException("Argument \"canClose\" of type boolean does not support null values")
                }
            } else {
                __canClose = true
            }
            return com.eldavia.fontmaker.ui.FontTutorialFragmentArgs(__canClose)
        }
    }
}
