/*
 * Maps the required Boolean navigation argument "isBackHome" to and from a Bundle or
 * SavedStateHandle. There is no default value: both readers throw IllegalArgumentException when
 * the key is missing, and the SavedStateHandle reader also throws when the key holds null. Callers
 * must therefore always pass the value when navigating.
 */
package com.bramelor.tube

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FormApplyFragmentArgs(
    val isBackHome: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isBackHome", this.isBackHome)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isBackHome", this.isBackHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormApplyFragmentArgs {
            bundle.classLoader = FormApplyFragmentArgs::class.java.classLoader
            val __isBackHome : Boolean
            if (bundle.containsKey("isBackHome")) {
                // The containsKey check is needed because getBoolean returns false for a missing
                // key, which would hide the absent argument.
                __isBackHome = bundle.getBoolean("isBackHome")
            } else {
                throw IllegalArgumentException("Required argument \"isBackHome\" is missing and does not have an android:defaultValue")
            }
            return FormApplyFragmentArgs(__isBackHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FormApplyFragmentArgs {
            val __isBackHome : Boolean?
            if (savedStateHandle.contains("isBackHome")) {
                // The value is read as a nullable Boolean, so a null stored under the key reaches
                // the explicit null check below instead of failing silently.
                __isBackHome = savedStateHandle["isBackHome"]
                if (__isBackHome == null) {
                    throw IllegalArgumentException("Argument \"isBackHome\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isBackHome\" is missing and does not have an android:defaultValue")
            }
            return FormApplyFragmentArgs(__isBackHome)
        }
    }
}
