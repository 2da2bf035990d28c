/*
 * Carries the two required string arguments, sd and userName, between navigation destinations,
 * converting them to and from a Bundle or a SavedStateHandle under the keys "sd" and "userName".
 * Both readers throw IllegalArgumentException on a missing key or a null value rather than
 * returning a partial object. A caller must therefore put both keys with non-null strings.
 */
package com.bramelor.tube.ui.salary

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SalaryForgotVerifyCodeFragmentArgs(
    val sd: String,
    val userName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("sd", this.sd)
        result.putString("userName", this.userName)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Sets the same two keys as toBundle, so fromSavedStateHandle can read back what this
        // produces.
        val result = SavedStateHandle()
        result.set("sd", this.sd)
        result.set("userName", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SalaryForgotVerifyCodeFragmentArgs {
            bundle.setClassLoader(SalaryForgotVerifyCodeFragmentArgs::class.java.classLoader)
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
            // Reached only when both values passed their checks, so the constructor's non-null
            // parameters always receive strings.
            return SalaryForgotVerifyCodeFragmentArgs(__sd, __userName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SalaryForgotVerifyCodeFragmentArgs {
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
            return SalaryForgotVerifyCodeFragmentArgs(__sd, __userName)
        }
    }
}
