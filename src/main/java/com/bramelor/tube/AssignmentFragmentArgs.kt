/*
 * Maps one optional integer navigation argument, the page index, to and from a Bundle or
 * SavedStateHandle under the key "page_index". Both readers fall back to 0 when the key is absent,
 * which matches the constructor default, so an empty source gives the same object as the
 * no-argument constructor.
 */
package com.bramelor.tube

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AssignmentFragmentArgs(
    val pageIndex: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("page_index", this.pageIndex)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("page_index", this.pageIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AssignmentFragmentArgs {
            bundle.classLoader = AssignmentFragmentArgs::class.java.classLoader
            val __pageIndex : Int
            if (bundle.containsKey("page_index")) {
                __pageIndex = bundle.getInt("page_index")
            } else {
                __pageIndex = 0
            }
            return AssignmentFragmentArgs(__pageIndex)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AssignmentFragmentArgs {
            val __pageIndex : Int?
            if (savedStateHandle.contains("page_index")) {
                __pageIndex = savedStateHandle["page_index"]
                // A key that is present but holds null is rejected rather than defaulted; only an
                // absent key yields 0.
                if (__pageIndex == null) {
                    throw IllegalArgumentException("Argument \"page_index\" of type integer does not support null values")
                }
            } else {
                __pageIndex = 0
            }
            return AssignmentFragmentArgs(__pageIndex)
        }
    }
}
