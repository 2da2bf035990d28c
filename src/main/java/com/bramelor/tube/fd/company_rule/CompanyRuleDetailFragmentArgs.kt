/*
 * Carries the single required string argument "detail" to the detail screen. It converts between
 * this data class, a Bundle and a SavedStateHandle, always under the same key. The sender builds
 * an instance and calls toBundle. The receiver reads it back with fromBundle or
 * fromSavedStateHandle. Both readers throw IllegalArgumentException when the key is absent or its
 * value is null, so an instance they return always has a non-null detail.
 */
package com.bramelor.tube.fd.company_rule

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CompanyRuleDetailFragmentArgs(
    val detail: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("detail", this.detail)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("detail", this.detail)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyRuleDetailFragmentArgs {
            // The class loader is set before any read so that the bundle is unparcelled with this
            // class's loader.
            bundle.setClassLoader(CompanyRuleDetailFragmentArgs::class.java.classLoader)
            val __detail : String?
            if (bundle.containsKey("detail")) {
                __detail = bundle.getString("detail")
                if (__detail == null) {
                    throw IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            return CompanyRuleDetailFragmentArgs(__detail)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CompanyRuleDetailFragmentArgs {
            val __detail : String?
            if (savedStateHandle.contains("detail")) {
                __detail = savedStateHandle.get<String?>("detail")
                if (__detail == null) {
                    throw IllegalArgumentException("Argument \"detail\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detail\" is missing and does not have an android:defaultValue")
            }
            return CompanyRuleDetailFragmentArgs(__detail)
        }
    }
}
