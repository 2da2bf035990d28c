package com.bramelor.tube.ui.login.verifyAccount

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for the verify-account screen. The bundle and SavedStateHandle forms both
 * use the key "isShowPrivacy", so any rename must change every read and write.
 */
data class VerifyAccountFragmentArgs(
    val isShowPrivacy: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isShowPrivacy", this.isShowPrivacy)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isShowPrivacy", this.isShowPrivacy)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyAccountFragmentArgs {
            bundle.classLoader = VerifyAccountFragmentArgs::class.java.classLoader
            val __isShowPrivacy : Boolean
            if (bundle.containsKey("isShowPrivacy")) {
                __isShowPrivacy = bundle.getBoolean("isShowPrivacy")
            } else {
                // The argument has no default, so a missing key throws instead of falling back to
                // false.
                throw IllegalArgumentException("Required argument \"isShowPrivacy\" is missing and " +
                ("does not have an android:defaultValue"))
            }
            return VerifyAccountFragmentArgs(__isShowPrivacy)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VerifyAccountFragmentArgs {
            val __isShowPrivacy : Boolean?
            if (savedStateHandle.contains("isShowPrivacy")) {
                __isShowPrivacy = savedStateHandle["isShowPrivacy"]
                // A stored null is rejected because the field is a non-null Boolean.
                if (__isShowPrivacy == null) {
                    throw IllegalArgumentException("Argument \"isShowPrivacy\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isShowPrivacy\" is missing and " +
                ("does not have an android:defaultValue"))
            }
            return VerifyAccountFragmentArgs(__isShowPrivacy)
        }
    }
}
