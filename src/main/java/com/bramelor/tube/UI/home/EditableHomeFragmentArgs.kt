/*
 * Navigation arguments for the reorder screen: a block index and a ModuleData array. toBundle and
 * toSavedStateHandle write them under the keys "blockIndex" and "moduleDataList", and the two
 * companion readers read the same keys back. Both readers throw IllegalArgumentException when a
 * key is absent or the array is null.
 */
package com.bramelor.tube.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.data.model.home.ModuleData
import kotlin.jvm.JvmStatic

/**
 * As a data class, equals and hashCode compare moduleDataList by reference, not by contents.
 */
data class EditableHomeFragmentArgs(
    val blockIndex: Int,
    val moduleDataList: Array<ModuleData>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("blockIndex", this.blockIndex)
        // The cast relies on ModuleData being Parcelable.
        result.putParcelableArray("moduleDataList", this.moduleDataList as Array<out Parcelable?>)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("blockIndex", this.blockIndex)
        result.set("moduleDataList", this.moduleDataList as Array<out Parcelable?>)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditableHomeFragmentArgs {
            // Lets the unparcelling of ModuleData find the app's classes.
            bundle.classLoader = EditableHomeFragmentArgs::class.java.classLoader
            val __blockIndex : Int
            // getInt would return 0 for a missing key, so presence is checked first.
            if (bundle.containsKey("blockIndex")) {
                __blockIndex = bundle.getInt("blockIndex")
            } else {
                throw IllegalArgumentException("Required argument \"blockIndex\" is missing and does not have an android:defaultValue")
            }
            val __moduleDataList : Array<ModuleData>?
            if (bundle.containsKey("moduleDataList")) {
                val parcelableArray = bundle.getParcelableArray("moduleDataList")
                __moduleDataList = if (parcelableArray != null) {
                    // Elements are cast one by one into a new typed array, since the array read
                    // back is Parcelable[] and cannot be cast to Array<ModuleData> as a whole.
                    Array<ModuleData>(parcelableArray.size) { parcelableArray[it] as ModuleData }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"moduleDataList\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null fails here, with its own message.
            if (__moduleDataList == null) {
                throw IllegalArgumentException("Argument \"moduleDataList\" is marked as non-null but was passed a null value.")
            }
            return EditableHomeFragmentArgs(__blockIndex, __moduleDataList)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditableHomeFragmentArgs {
            val __blockIndex : Int?
            if (savedStateHandle.contains("blockIndex")) {
                // get returns Int?, so a stored null is caught separately from a missing key.
                __blockIndex = savedStateHandle.get<Int>("blockIndex")
                if (__blockIndex == null) {
                    throw IllegalArgumentException("Argument \"blockIndex\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"blockIndex\" is missing and does not have an android:defaultValue")
            }
            val __moduleDataList : Array<ModuleData>?
            if (savedStateHandle.contains("moduleDataList")) {
                val parcelableArray = savedStateHandle.get<Array<Parcelable?>>("moduleDataList")
                __moduleDataList = if (parcelableArray != null) {
                    // The same element-by-element copy as in fromBundle.
                    Array<ModuleData>(parcelableArray.size) { parcelableArray[it] as ModuleData }
                } else {
                    null
                }
            } else {
                throw IllegalArgumentException("Required argument \"moduleDataList\" is missing and does not have an android:defaultValue")
            }
            if (__moduleDataList == null) {
                throw IllegalArgumentException("Argument \"moduleDataList\" is marked as non-null but was passed a null value")
            }
            return EditableHomeFragmentArgs(__blockIndex, __moduleDataList)
        }
    }
}
