/*
 * Carries the single required `detail` argument for the salary detail screen and converts it to
 * and from a `Bundle` or a `SavedStateHandle` under the key "detail". Each conversion decides at
 * runtime how to store the value: Parcelable is tried before Serializable, and
 * `UnsupportedOperationException` is thrown when `SalaryDetail` is neither. Reading throws
 * `IllegalArgumentException` when the key is absent or holds null, so every constructed instance
 * has a non-null `detail`. The write and read methods use the same key, which lets a value
 * round-trip through either container.
 */
package com.bramelor.tube.ui.salary

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.data.model.salary.SalaryDetail
import java.io.Serializable

data class SalaryDetailFragmentArgs(
    val detail: SalaryDetail
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SalaryDetail::class.java)) {
            result.putParcelable("detail", this.detail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SalaryDetail::class.java)) {
            result.putSerializable("detail", this.detail as Serializable)
        } else {
            throw UnsupportedOperationException(SalaryDetail::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Builds a new handle that contains only the `detail` entry.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SalaryDetail::class.java)) {
            result.set("detail", this.detail as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SalaryDetail::class.java)) {
            result.set("detail", this.detail as Serializable)
        } else {
            throw UnsupportedOperationException(SalaryDetail::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SalaryDetailFragmentArgs {
            // The class loader is set before reading so the Bundle can unmarshal the app's
            // `SalaryDetail` class.
            bundle.setClassLoader(SalaryDetailFragmentArgs::class.java.classLoader)
            val __detail : SalaryDetail?
            if (bundle.containsKey("detail")) {
                if (Parcelable::class.java.isAssignableFrom(SalaryDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(SalaryDetail::class.java)) {
                    // The untyped get plus cast throws `ClassCastException` if the key holds a
                    // value of another type.
                    __detail = bundle.get("detail") as SalaryDetail?
                } else {
                    throw UnsupportedOperationException(SalaryDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is reported separately from a missing key, which is
                // handled by the else branch below.
                if (__detail == null) {
                    throw IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            return SalaryDetailFragmentArgs(__detail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SalaryDetailFragmentArgs {
            val __detail : SalaryDetail?
            if (savedStateHandle.contains("detail")) {
                if (Parcelable::class.java.isAssignableFrom(SalaryDetail::class.java) ||
                        Serializable::class.java.isAssignableFrom(SalaryDetail::class.java)) {
                    // This is a typed get with an unchecked cast, so a mismatched stored type
                    // surfaces only when `__detail` is used.
                    __detail = savedStateHandle.get<SalaryDetail?>("detail")
                } else {
                    throw UnsupportedOperationException(SalaryDetail::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__detail == null) {
                    throw IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            return SalaryDetailFragmentArgs(__detail)
        }
    }
}
