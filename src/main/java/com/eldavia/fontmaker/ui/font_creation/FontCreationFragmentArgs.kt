/*
 * Holds the two Boolean navigation arguments, isEdition and canClose, for the font creation
 * screen. It converts them to and from a Bundle or a SavedStateHandle, and a missing key always
 * falls back to true. fromSavedStateHandle rejects a key that is present but holds null.
 */
package com.eldavia.fontmaker.ui.font_creation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FontCreationFragmentArgs(
  val isEdition: Boolean = true,
  val canClose: Boolean = true
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isEdition", this.isEdition)
    result.putBoolean("canClose", this.canClose)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isEdition", this.isEdition)
    result.set("canClose", this.canClose)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FontCreationFragmentArgs {
      // The class loader of the arguments class is set on the bundle before anything is read from
      // it.
      bundle.classLoader = FontCreationFragmentArgs::class.java.classLoader
      val __isEdition : Boolean
      if (bundle.containsKey("isEdition")) {
        __isEdition = bundle.getBoolean("isEdition")
      } else {
        // A missing key yields true, the same as the constructor default; for example, an empty
        // Bundle gives isEdition = true and canClose = true.
        __isEdition = true
      }
      val __canClose : Boolean
      if (bundle.containsKey("canClose")) {
        __canClose = bundle.getBoolean("canClose")
      } else {
        __canClose = true
      }
      return FontCreationFragmentArgs(__isEdition, __canClose)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FontCreationFragmentArgs {
      val __isEdition : Boolean?
      if (savedStateHandle.contains("isEdition")) {
        __isEdition = savedStateHandle["isEdition"]
        if (__isEdition == null) {
          // A key that is present with a null value throws instead of falling back to the default,
          // unlike a key that is missing.
          throw IllegalArgumentException("Argument \"isEdition\" of type boolean does not support null values")
        }
      } else {
        __isEdition = true
      }
      val __canClose : Boolean?
      if (savedStateHandle.contains("canClose")) {
        __canClose = savedStateHandle["canClose"]
        if (__canClose == null) {
          throw IllegalArgumentException("Argument \"canClose\" of type boolean does not support null values")
        }
      } else {
        __canClose = true
      }
      return FontCreationFragmentArgs(__isEdition, __canClose)
    }
  }
}
