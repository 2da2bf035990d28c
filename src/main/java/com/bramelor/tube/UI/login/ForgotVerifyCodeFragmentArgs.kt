/*
 * Holds the two required string arguments of the code screen, sd and userName, and moves them to
 * and from a Bundle or a SavedStateHandle under the same two keys. The two readers accept input
 * only when both keys are present and non-null. They throw IllegalArgumentException otherwise, so
 * a screen built from them never sees a null. Because it is a data class, a toBundle then
 * fromBundle round trip gives an object equal to the one it started from.
 */
package com.bramelor.tube.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ForgotVerifyCodeFragmentArgs(
  val sd: String,
  val userName: String
) : NavArgs {
  /**
   * These keys must match the ones fromBundle and fromSavedStateHandle read, or those readers
   * throw for a missing argument.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sd", this.sd)
    result.putString("userName", this.userName)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sd", this.sd)
    result.set("userName", this.userName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotVerifyCodeFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = ForgotVerifyCodeFragmentArgs::class.java.classLoader
      val sd : String?
      if (bundle.containsKey("sd")) {
        sd = bundle.getString("sd")
        if (sd == null) {
          throw IllegalArgumentException("Argument \"sd\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sd\" is missing and does not have an android:defaultValue")
      }
      val userName : String?
      if (bundle.containsKey("userName")) {
        userName = bundle.getString("userName")
        if (userName == null) {
          throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      // This is reached only when both values were found non-null, so the constructor gets plain
      // Strings.
      return ForgotVerifyCodeFragmentArgs(sd, userName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgotVerifyCodeFragmentArgs {
      val sd : String?
      if (savedStateHandle.contains("sd")) {
        sd = savedStateHandle["sd"]
        if (sd == null) {
          throw IllegalArgumentException("Argument \"sd\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sd\" is missing and does not have an android:defaultValue")
      }
      val userName : String?
      if (savedStateHandle.contains("userName")) {
        userName = savedStateHandle["userName"]
        if (userName == null) {
          throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      return ForgotVerifyCodeFragmentArgs(sd, userName)
    }
  }
}
