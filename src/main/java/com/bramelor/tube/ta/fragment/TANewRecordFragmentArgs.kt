/*
 * Carries the arguments of the new-record screen: an employee id, a selection date and a string
 * array that are required, plus an optional title and an action-bar flag that default to null and
 * false. toBundle and toSavedStateHandle write all five values under fixed keys. The companion
 * factories read them back and throw IllegalArgumentException at the first required key that is
 * absent or null. The keyAuth value uses the key "key_auth", not its property name.
 */
package com.bramelor.tube.ta.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Date

/**
 * Required properties come first so callers can omit the trailing ones; for example,
 * TANewRecordFragmentArgs(id, date, auth) has title null and noActionBar false.
 */
data class TANewRecordFragmentArgs(
    val employeeId: String,
    val selectionDate: Date,
    val keyAuth: Array<String>,
    val title: String? = null,
    val noActionBar: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("employeeId", this.employeeId)
        // java.util.Date is Serializable and not Parcelable, so this test fails and the date is
        // stored with putSerializable; the final else is reached only for a type implementing
        // neither.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result.putParcelable("selectionDate", this.selectionDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result.putSerializable("selectionDate", this.selectionDate as Serializable)
        } else {
            throw UnsupportedOperationException(Date::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null title is still written, so the key exists and fromBundle reads it back as null
        // through getString rather than through the default branch; both paths give null.
        result.putString("title", this.title)
        result.putBoolean("noActionBar", this.noActionBar)
        result.putStringArray("key_auth", this.keyAuth)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["employeeId"] = this.employeeId
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
            result["selectionDate"] = this.selectionDate as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
            result["selectionDate"] = this.selectionDate as Serializable
        } else {
            throw UnsupportedOperationException(Date::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["title"] = this.title
        result["noActionBar"] = this.noActionBar
        result["key_auth"] = this.keyAuth
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TANewRecordFragmentArgs {
            // Set before any read so serialized values such as the Date can be resolved with this
            // app's classes.
            bundle.classLoader = TANewRecordFragmentArgs::class.java.classLoader
            val __employeeId : String?
            if (bundle.containsKey("employeeId")) {
                __employeeId = bundle.getString("employeeId")
                if (__employeeId == null) {
                    throw IllegalArgumentException("Argument \"employeeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"employeeId\" is missing and does not have an android:defaultValue")
            }
            val __selectionDate : Date?
            if (bundle.containsKey("selectionDate")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    // The untyped get returns the stored object; a value of a different type under
                    // this key fails the cast with ClassCastException.
                    __selectionDate = bundle.get("selectionDate") as Date?
                    if (__selectionDate == null) {
                        throw IllegalArgumentException("Argument \"selectionDate\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Date::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectionDate\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __noActionBar : Boolean
            // getBoolean already returns false for an absent key, so this test only makes the
            // default explicit and keeps it in line with the constructor's false.
            if (bundle.containsKey("noActionBar")) {
                __noActionBar = bundle.getBoolean("noActionBar")
            } else {
                __noActionBar = false
            }
            // The array has no default; a Bundle that holds employeeId and selectionDate but lacks
            // "key_auth" throws here after title and noActionBar were already read.
            if (!bundle.containsKey("key_auth")) {
                throw IllegalArgumentException("Required argument \"key_auth\" is missing and does not have an android:defaultValue")
            }
            val __keyAuth : kotlin.Array<String>?
            __keyAuth = bundle.getStringArray("key_auth")
            if (__keyAuth == null) {
                throw IllegalArgumentException("Argument \"key_auth\" is marked as non-null but was passed a null value.")
            }
            return TANewRecordFragmentArgs(__employeeId, __selectionDate, __keyAuth, __title,
                    __noActionBar)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TANewRecordFragmentArgs {
            val __employeeId : String?
            if (savedStateHandle.contains("employeeId")) {
                // A SavedStateHandle may hold an explicit null, so an employeeId key whose value
                // is null is rejected just as a missing key is, though with a different message.
                __employeeId = savedStateHandle["employeeId"]
                if (__employeeId == null) {
                    throw IllegalArgumentException("Argument \"employeeId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"employeeId\" is missing and does not have an android:defaultValue")
            }
            val __selectionDate : Date?
            if (savedStateHandle.contains("selectionDate")) {
                if (Parcelable::class.java.isAssignableFrom(Date::class.java) ||
                        Serializable::class.java.isAssignableFrom(Date::class.java)) {
                    __selectionDate = savedStateHandle["selectionDate"]
                    if (__selectionDate == null) {
                        throw IllegalArgumentException("Argument \"selectionDate\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Date::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectionDate\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                // The title accepts null either way: a stored null and a missing key both give
                // null.
                __title = savedStateHandle["title"]
            } else {
                __title = null
            }
            val __noActionBar : Boolean
            if (savedStateHandle.contains("noActionBar")) {
                // The elvis operator rejects a stored null, because the non-null Boolean cannot
                // take it; a null flag therefore throws instead of becoming false.
                __noActionBar = savedStateHandle["noActionBar"]
                        ?: throw IllegalArgumentException("Argument \"noActionBar\" of type boolean does not support null values")
            } else {
                __noActionBar = false
            }
            if (!savedStateHandle.contains("key_auth")) {
                throw IllegalArgumentException("Required argument \"key_auth\" is missing and does not have an android:defaultValue")
            }
            val __keyAuth : kotlin.Array<String>?
            __keyAuth = savedStateHandle["key_auth"]
            if (__keyAuth == null) {
                throw IllegalArgumentException("Argument \"key_auth\" is marked as non-null but was passed a null value")
            }
            return TANewRecordFragmentArgs(__employeeId, __selectionDate, __keyAuth, __title,
                    __noActionBar)
        }
    }
}
