/*
 * Holds the two boolean arguments of the keyboard-enabling screen and converts them to and from a
 * Bundle or a SavedStateHandle. Each writer stores both values under the keys "isDoneVisible" and
 * "autoDismissEnabled", and each reader looks up the same keys, so writing and then reading gives
 * back equal values. Absent keys fall back to the constructor defaults, true and false.
 */
package com.eldavia.fontmaker.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EnableKeyboardFragmentArgs(
    val isDoneVisible: Boolean = true,
    val autoDismissEnabled: Boolean = false
) : NavArgs {
    /**
     * Always writes both keys, even when they equal the defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isDoneVisible", this.isDoneVisible)
        result.putBoolean("autoDismissEnabled", this.autoDismissEnabled)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isDoneVisible", this.isDoneVisible)
        result.set("autoDismissEnabled", this.autoDismissEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnableKeyboardFragmentArgs {
            // Sets the loader the bundle uses to unmarshal its contents before any value is read.
            bundle.setClassLoader(EnableKeyboardFragmentArgs::class.java.classLoader)
            val __isDoneVisible : Boolean
            // A missing key falls back to the default, so a bundle holding only
            // autoDismissEnabled=true yields isDoneVisible=true and autoDismissEnabled=true.
            if (bundle.containsKey("isDoneVisible")) {
                __isDoneVisible = bundle.getBoolean("isDoneVisible")
            } else {
                __isDoneVisible = true
            }
            val __autoDismissEnabled : Boolean
            if (bundle.containsKey("autoDismissEnabled")) {
                __autoDismissEnabled = bundle.getBoolean("autoDismissEnabled")
            } else {
                __autoDismissEnabled = false
            }
            return EnableKeyboardFragmentArgs(__isDoneVisible, __autoDismissEnabled)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EnableKeyboardFragmentArgs {
            val __isDoneVisible : Boolean?
            if (savedStateHandle.contains("isDoneVisible")) {
                __isDoneVisible = savedStateHandle["isDoneVisible"]
                // A key that is present but maps to null is rejected rather than replaced by the
                // default, unlike the absent-key case.
                if (__isDoneVisible == null) {
                    throw IllegalArgumentException("Argument \"isDoneVisible\" of type boolean does not support null values")
                }
            } else {
                __isDoneVisible = true
            }
            val __autoDismissEnabled : Boolean?
            if (savedStateHandle.contains("autoDismissEnabled")) {
                __autoDismissEnabled = savedStateHandle["autoDismissEnabled"]
                if (__autoDismissEnabled == null) {
                    throw IllegalArgumentException("Argument \"autoDismissEnabled\" of type boolean does not support null values")
                }
            } else {
                __autoDismissEnabled = false
            }
            return EnableKeyboardFragmentArgs(__isDoneVisible, __autoDismissEnabled)
        }
    }
}
