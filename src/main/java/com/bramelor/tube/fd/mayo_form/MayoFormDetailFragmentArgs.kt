/*
 * Carries the two navigation arguments of the form detail screen, formType and urlString, and
 * turns them into or out of a Bundle or a SavedStateHandle under those same key names. Both
 * writers always store both keys, even when a value is null, so passing a writer's output to the
 * matching reader gives back equal values. Each reader makes both keys required but lets their
 * values be null: a stored null comes back as null, while a missing key throws
 * IllegalArgumentException.
 */
package com.bramelor.tube.fd.mayo_form

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MayoFormDetailFragmentArgs(
        val formType: String?,
        val urlString: String?
) : NavArgs {
    fun toBundle(): Bundle {
        // A null formType is still written, so the key exists and fromBundle accepts it.
        val result = Bundle()
        result.putString("formType", this.formType)
        result.putString("urlString", this.urlString)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("formType", this.formType)
        result.set("urlString", this.urlString)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MayoFormDetailFragmentArgs {
            bundle.classLoader = MayoFormDetailFragmentArgs::class.java.classLoader
            // getString returns null for an absent key and for a stored null alike, so containsKey
            // is what tells a missing argument from a null one.
            val __formType : String?
            if (bundle.containsKey("formType")) {
                __formType = bundle.getString("formType")
            } else {
                throw IllegalArgumentException("Required argument \"formType\" is missing and does not have an android:defaultValue")
            }
            val __urlString : String?
            if (bundle.containsKey("urlString")) {
                __urlString = bundle.getString("urlString")
            } else {
                throw IllegalArgumentException("Required argument \"urlString\" is missing and does not have an android:defaultValue")
            }
            // Both keys have been checked by now; for example, a Bundle holding only "formType"
            // never gets here and throws on urlString.
            return MayoFormDetailFragmentArgs(__formType, __urlString)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MayoFormDetailFragmentArgs {
            // Follows the same rule as fromBundle, using contains on the handle instead of
            // containsKey.
            val __formType : String?
            if (savedStateHandle.contains("formType")) {
                __formType = savedStateHandle["formType"]
            } else {
                throw IllegalArgumentException("Required argument \"formType\" is missing and does not have an android:defaultValue")
            }
            val __urlString : String?
            if (savedStateHandle.contains("urlString")) {
                __urlString = savedStateHandle["urlString"]
            } else {
                throw IllegalArgumentException("Required argument \"urlString\" is missing and does not have an android:defaultValue")
            }
            return MayoFormDetailFragmentArgs(__formType, __urlString)
        }
    }
}
