/*
 * Holds the edit dialog's single "oldContent" argument and converts it to and from a Bundle or a
 * SavedStateHandle. It uses the same key that EditProfileContentDialogFragment reads from its
 * arguments.
 */
package com.bramelor.tube.ui.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditProfileContentDialogFragmentArgs(
  val oldContent: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("oldContent", this.oldContent)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("oldContent", this.oldContent)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditProfileContentDialogFragmentArgs {
      bundle.setClassLoader(EditProfileContentDialogFragmentArgs::class.java.classLoader)
      val oldContent : String?
      if (bundle.containsKey("oldContent")) {
        oldContent = bundle.getString("oldContent")
      } else {
        throw IllegalArgumentException("Required argument \"oldContent\" is missing and does not have an android:defaultValue")
      }
      return EditProfileContentDialogFragmentArgs(oldContent)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditProfileContentDialogFragmentArgs {
      val oldContent : String?
      if (savedStateHandle.contains("oldContent")) {
        oldContent = savedStateHandle["oldContent"]
      } else {
        throw IllegalArgumentException("Required argument \"oldContent\" is missing and does not have an android:defaultValue")
      }
      return EditProfileContentDialogFragmentArgs(oldContent)
    }
  }
}
