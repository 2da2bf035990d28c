/*
 * Carries the single required salarySummary argument for the password fragment, converting it to
 * and from a Bundle or SavedStateHandle under the key "salarySummary". Each direction checks
 * SalarySummary's class, tries Parcelable first and then Serializable, and throws
 * UnsupportedOperationException if it is neither. Reading throws IllegalArgumentException when the
 * key is absent or holds null, so a successful read always yields a non-null summary.
 */
package com.bramelor.tube.ui.salary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.data.model.salary.SalarySummary
import java.io.Serializable

data class PRSalaryPasswordFragmentArgs(
  val salarySummary: SalarySummary
) : NavArgs {
  /**
   * The check runs on the class, not the instance, so for a given SalarySummary only one branch
   * can ever run. The suppression covers the cast, which the declared type alone cannot justify.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // When SalarySummary implements both interfaces, Parcelable wins and the value is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(SalarySummary::class.java)) {
      result.putParcelable("salarySummary", this.salarySummary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SalarySummary::class.java)) {
      result.putSerializable("salarySummary", this.salarySummary as Serializable)
    } else {
      throw UnsupportedOperationException(SalarySummary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle, with the same key and type checks, but writes into a SavedStateHandle
   * instead of a Bundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(SalarySummary::class.java)) {
      result.set("salarySummary", this.salarySummary as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SalarySummary::class.java)) {
      result.set("salarySummary", this.salarySummary as Serializable)
    } else {
      throw UnsupportedOperationException(SalarySummary::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PRSalaryPasswordFragmentArgs {
      // Setting this class's loader lets the Bundle unparcel SalarySummary, an app class, when it
      // is read.
      bundle.setClassLoader(PRSalaryPasswordFragmentArgs::class.java.classLoader)
      val salarySummary : SalarySummary?
      if (bundle.containsKey("salarySummary")) {
        if (Parcelable::class.java.isAssignableFrom(SalarySummary::class.java) ||
            Serializable::class.java.isAssignableFrom(SalarySummary::class.java)) {
          // bundle.get returns the stored object whichever put call wrote it, so a single cast
          // serves both the Parcelable and Serializable cases.
          salarySummary = bundle.get("salarySummary") as SalarySummary?
        } else {
          throw UnsupportedOperationException(SalarySummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, which keeps
        // salarySummary non-null.
        if (salarySummary == null) {
          throw IllegalArgumentException("Argument \"salarySummary\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"salarySummary\" is missing and does not have an android:defaultValue")
      }
      return PRSalaryPasswordFragmentArgs(salarySummary)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PRSalaryPasswordFragmentArgs {
      val salarySummary : SalarySummary?
      if (savedStateHandle.contains("salarySummary")) {
        if (Parcelable::class.java.isAssignableFrom(SalarySummary::class.java) ||
            Serializable::class.java.isAssignableFrom(SalarySummary::class.java)) {
          salarySummary = savedStateHandle.get<SalarySummary?>("salarySummary")
        } else {
          throw UnsupportedOperationException(SalarySummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (salarySummary == null) {
          throw IllegalArgumentException("Argument \"salarySummary\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"salarySummary\" is missing and does not have an android:defaultValue")
      }
      return PRSalaryPasswordFragmentArgs(salarySummary)
    }
  }
}
