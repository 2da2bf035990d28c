/*
 * Holds the three string navigation arguments of the reset-password screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys sd, userName and verifiedCode. Both
 * readers demand that every key be present with a non-null value. They check in the order sd,
 * userName, verifiedCode and throw IllegalArgumentException for the first one that fails.
 */
package com.bramelor.tube.ui.salary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The fragment obtains this through navArgs(), which builds it from the fragment's argument
 * bundle.
 */
data class SalaryForgotResetPassFragmentArgs(
    val sd: String,
    val userName: String,
    val verifiedCode: String
) : NavArgs {
    /**
     * Uses the same keys that fromBundle reads, so a bundle made here reads back to an equal
     * instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sd", this.sd)
        result.putString("userName", this.userName)
        result.putString("verifiedCode", this.verifiedCode)
        return result
    }

    /**
     * Mirrors toBundle with the same keys, matching what fromSavedStateHandle expects.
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
        fun fromBundle(bundle: Bundle): SalaryForgotResetPassFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = SalaryForgotResetPassFragmentArgs::class.java.classLoader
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
            // Every branch that leaves a value null has already thrown, so all three are non-null
            // here.
            return SalaryForgotResetPassFragmentArgs(__sd, __userName, __verifiedCode)
        }

        /**
         * Applies the same presence and non-null rules as fromBundle, reading from a
         * SavedStateHandle instead; its null-value messages have no trailing period.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SalaryForgotResetPassFragmentArgs {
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
            // Reached only when all three keys held non-null values.
            return SalaryForgotResetPassFragmentArgs(__sd, __userName, __verifiedCode)
        }
    }
}
