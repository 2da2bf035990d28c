/*
 * Carries a single HomeGridItemType argument that defaults to SupervisorScheduling, and moves it
 * into and out of a Bundle or SavedStateHandle under the key "itemType". Writing picks Parcelable
 * or Serializable storage by checking the type's class at run time. The two companion readers
 * accept a present value only when one of those checks holds and throw
 * UnsupportedOperationException otherwise. When the key is absent, they fall back to the same
 * default as the constructor.
 */
package com.bramelor.tube.ta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.ui.home.HomeGridItemType
import java.io.Serializable

data class TADeptSchedulingFragmentArgs(
    val itemType: HomeGridItemType =
            com.bramelor.tube.ui.home.HomeGridItemType.SupervisorScheduling
) : NavArgs {
    /**
     * The Parcelable test is tried first, so a type that is both Parcelable and Serializable is
     * stored with putParcelable; the tests depend only on the class, so every call takes the same
     * branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
            result.putParcelable("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
            result.putSerializable("itemType", this.itemType as Serializable)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Both branches hand the same object to set under "itemType"; the cast to Parcelable or
        // Serializable changes only the static type passed in.
        if (Parcelable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
            result.set("itemType", this.itemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
            result.set("itemType", this.itemType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TADeptSchedulingFragmentArgs {
            bundle.classLoader = TADeptSchedulingFragmentArgs::class.java.classLoader
            val __itemType : HomeGridItemType?
            if (bundle.containsKey("itemType")) {
                // When the key is present, the value is read with the untyped get and cast; an
                // entry of another type ends in a ClassCastException, while an explicit null ends
                // in the IllegalArgumentException below.
                if (Parcelable::class.java.isAssignableFrom(HomeGridItemType::class.java) ||
                        Serializable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
                    __itemType = bundle.get("itemType") as HomeGridItemType?
                    if (__itemType == null) {
                        throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(HomeGridItemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent key yields SupervisorScheduling, matching the constructor default, so
                // an empty Bundle gives the same result as TADeptSchedulingFragmentArgs().
                __itemType = HomeGridItemType.SupervisorScheduling
            }
            return TADeptSchedulingFragmentArgs(__itemType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TADeptSchedulingFragmentArgs {
            val __itemType : HomeGridItemType?
            if (savedStateHandle.contains("itemType")) {
                if (Parcelable::class.java.isAssignableFrom(HomeGridItemType::class.java) ||
                        Serializable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
                    __itemType = savedStateHandle["itemType"]
                    if (__itemType == null) {
                        throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(HomeGridItemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __itemType = HomeGridItemType.SupervisorScheduling
            }
            return TADeptSchedulingFragmentArgs(__itemType)
        }
    }
}
