/*
 * Carries the three required string arguments of the reset-password screen and converts them to
 * and from a Bundle or a SavedStateHandle. Both writers store each value under its property name,
 * and both readers look up those same keys, so a reader returns the values its matching writer
 * stored. Readers throw IllegalArgumentException instead of building an instance when any argument
 * is missing or null.
 */
package com.bramelor.tube.ui.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The property order is sd, userName, verifiedCode, which differs from the order the fragment
 * passes them to doUpdatePass, so positional calls must follow this order.
 */
data class ForgotResetPassFragmentArgs(
  val sd: String,
  val userName: String,
  val verifiedCode: String
) : NavArgs {
  /**
   * Keys are the property names; renaming one here needs the same change in fromBundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("sd", this.sd)
    result.putString("userName", this.userName)
    result.putString("verifiedCode", this.verifiedCode)
    return result
  }

  /**
   * Builds a new handle holding only these three entries, under the same keys that toBundle uses.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("sd", this.sd)
    result.set("userName", this.userName)
    result.set("verifiedCode", this.verifiedCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotResetPassFragmentArgs {
      // The class loader is set before any read so the Bundle can unparcel its contents with this
      // app's classes.
      bundle.setClassLoader(ForgotResetPassFragmentArgs::class.java.classLoader)
      val __sd : String?
      if (bundle.containsKey("sd")) {
        __sd = bundle.getString("sd")
        if (__sd == null) {
          throw IllegalArgumentException("Argument \"sd\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sd\" is missing and does not have an android:defaultValue")
      }
      val __userName : String?
      if (bundle.containsKey("userName")) {
        __userName = bundle.getString("userName")
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      val __verifiedCode : String?
      if (bundle.containsKey("verifiedCode")) {
        __verifiedCode = bundle.getString("verifiedCode")
        if (__verifiedCode == null) {
          throw IllegalArgumentException("Argument \"verifiedCode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"verifiedCode\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three values are non-null, so the constructor's non-null types hold.
      return ForgotResetPassFragmentArgs(__sd, __userName, __verifiedCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ForgotResetPassFragmentArgs {
      val __sd : String?
      if (savedStateHandle.contains("sd")) {
        __sd = savedStateHandle["sd"]
        if (__sd == null) {
          throw IllegalArgumentException("Argument \"sd\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sd\" is missing and does not have an android:defaultValue")
      }
      val __userName : String?
      if (savedStateHandle.contains("userName")) {
        __userName = savedStateHandle["userName"]
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
      }
      val __verifiedCode : String?
      if (savedStateHandle.contains("verifiedCode")) {
        __verifiedCode = savedStateHandle["verifiedCode"]
        if (__verifiedCode == null) {
          throw IllegalArgumentException("Argument \"verifiedCode\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"verifiedCode\" is missing and does not have an android:defaultValue")
      }
      return ForgotResetPassFragmentArgs(__sd, __userName, __verifiedCode)
    }
  }
}
