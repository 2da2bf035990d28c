/*
 * Navigation argument holder for one required, non-null remark string, converted to and from a
 * Bundle or a SavedStateHandle under the key "remark". Both factory methods throw
 * IllegalArgumentException when the key is absent or its value is null, so every instance they
 * build has a remark. toBundle and fromBundle round-trip:
 * TAShiftScheduleRemarkFragmentArgs("x").toBundle() read back gives remark "x".
 */
package com.bramelor.tube.ui.common

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TAShiftScheduleRemarkFragmentArgs(
  val remark: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("remark", this.remark)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("remark", this.remark)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TAShiftScheduleRemarkFragmentArgs {
      // The class loader is set before any read so the Bundle unparcels its values with this app's
      // loader.
      bundle.setClassLoader(TAShiftScheduleRemarkFragmentArgs::class.java.classLoader)
      val __remark : String?
      if (bundle.containsKey("remark")) {
        __remark = bundle.getString("remark")
        if (__remark == null) {
          throw IllegalArgumentException("Argument \"remark\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remark\" is missing and does not have an android:defaultValue")
      }
      return TAShiftScheduleRemarkFragmentArgs(__remark)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TAShiftScheduleRemarkFragmentArgs {
      val __remark : String?
      if (savedStateHandle.contains("remark")) {
        __remark = savedStateHandle["remark"]
        if (__remark == null) {
          throw IllegalArgumentException("Argument \"remark\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"remark\" is missing and does not have an android:defaultValue")
      }
      return TAShiftScheduleRemarkFragmentArgs(__remark)
    }
  }
}
