/*
 * Carries the arguments of the department attendance screen: a required string array and an
 * optional tab index that falls back to -1. Each writer and the matching companion reader use the
 * same two keys, so a value written by toBundle or toSavedStateHandle is read back by fromBundle
 * or fromSavedStateHandle.
 */
package com.bramelor.tube.ta.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * keyAuth is stored under "key_auth" rather than its property name, while keyTabIndex uses its own
 * name; any other code reading these containers must use the same literal keys.
 */
data class TADepartmentAttendanceFragmentArgs(
    val keyAuth: Array<String>,
    val keyTabIndex: Int = -1
) : NavArgs {
    /**
     * Writes both values every time, so a Bundle built here has both keys and fromBundle never
     * takes its -1 fallback for it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("keyTabIndex", this.keyTabIndex)
        result.putStringArray("key_auth", this.keyAuth)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["keyTabIndex"] = this.keyTabIndex
        result["key_auth"] = this.keyAuth
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TADepartmentAttendanceFragmentArgs {
            // Setting the class loader before any read lets values stored with this app's classes
            // be resolved when the Bundle is unpacked.
            bundle.classLoader = TADepartmentAttendanceFragmentArgs::class.java.classLoader
            val __keyTabIndex : Int
            // A missing tab index is not an error: for example, a Bundle holding only "key_auth"
            // yields keyTabIndex -1.
            if (bundle.containsKey("keyTabIndex")) {
                __keyTabIndex = bundle.getInt("keyTabIndex")
            } else {
                __keyTabIndex = -1
            }
            // The string array has no default, so its absence stops construction with an exception
            // instead of producing an empty array.
            if (!bundle.containsKey("key_auth")) {
                throw IllegalArgumentException("Required argument \"key_auth\" is missing and does not have an android:defaultValue")
            }
            val __keyAuth : kotlin.Array<String>?
            __keyAuth = bundle.getStringArray("key_auth")
            if (__keyAuth == null) {
                throw IllegalArgumentException("Argument \"key_auth\" is marked as non-null but was passed a null value.")
            }
            return TADepartmentAttendanceFragmentArgs(__keyAuth, __keyTabIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TADepartmentAttendanceFragmentArgs {
            // A SavedStateHandle can hold an explicit null under a key, so a tab index that is
            // present but null is rejected rather than replaced by -1.
            val __keyTabIndex : Int?
            if (savedStateHandle.contains("keyTabIndex")) {
                __keyTabIndex = savedStateHandle["keyTabIndex"]
                if (__keyTabIndex == null) {
                    throw IllegalArgumentException("Argument \"keyTabIndex\" of type integer does not support null values")
                }
            } else {
                __keyTabIndex = -1
            }
            if (!savedStateHandle.contains("key_auth")) {
                throw IllegalArgumentException("Required argument \"key_auth\" is missing and does not have an android:defaultValue")
            }
            val __keyAuth : kotlin.Array<String>?
            __keyAuth = savedStateHandle["key_auth"]
            if (__keyAuth == null) {
                throw IllegalArgumentException("Argument \"key_auth\" is marked as non-null but was passed a null value")
            }
            return TADepartmentAttendanceFragmentArgs(__keyAuth, __keyTabIndex)
        }
    }
}
