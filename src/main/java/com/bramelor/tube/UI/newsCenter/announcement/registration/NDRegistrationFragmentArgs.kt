/*
 * Carries the single required announcement argument for the registration screen between a typed
 * object and a Bundle or SavedStateHandle, under the key "announcement". Writing checks at runtime
 * whether Announcement is Parcelable or Serializable and stores it as that kind. Reading accepts
 * either kind and casts the value back. Both readers throw IllegalArgumentException when the key
 * is missing or holds null, and all four methods throw UnsupportedOperationException if
 * Announcement is neither kind.
 */
package com.bramelor.tube.ui.newsCenter.announcement.registration

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.data.model.news.announcement.Announcement
import java.io.Serializable

data class NDRegistrationFragmentArgs(
    val announcement: Announcement
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that is both is written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Announcement::class.java)) {
            result.putParcelable("announcement", this.announcement as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
            result.putSerializable("announcement", this.announcement as Serializable)
        } else {
            throw UnsupportedOperationException(Announcement::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle with the same key and the same type checks, but writes into a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Announcement::class.java)) {
            result.set("announcement", this.announcement as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
            result.set("announcement", this.announcement as Serializable)
        } else {
            throw UnsupportedOperationException(Announcement::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NDRegistrationFragmentArgs {
            // Set so that a Parcelable stored in the bundle can be unmarshalled with the app's own
            // classes.
            bundle.setClassLoader(NDRegistrationFragmentArgs::class.java.classLoader)
            val __announcement : Announcement?
            if (bundle.containsKey("announcement")) {
                if (Parcelable::class.java.isAssignableFrom(Announcement::class.java) ||
                        Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
                    // bundle.get returns whatever was stored under the key; a value of another
                    // type fails this cast with ClassCastException.
                    __announcement = bundle.get("announcement") as Announcement?
                } else {
                    throw UnsupportedOperationException(Announcement::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key,
                // because the property is non-null.
                if (__announcement == null) {
                    throw IllegalArgumentException("Argument \"announcement\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"announcement\" is missing and does not have an android:defaultValue")
            }
            // Reached only with a non-null value, so the smart cast gives the constructor a
            // non-null Announcement.
            return NDRegistrationFragmentArgs(__announcement)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NDRegistrationFragmentArgs {
            val __announcement : Announcement?
            if (savedStateHandle.contains("announcement")) {
                if (Parcelable::class.java.isAssignableFrom(Announcement::class.java) ||
                        Serializable::class.java.isAssignableFrom(Announcement::class.java)) {
                    __announcement = savedStateHandle.get<Announcement?>("announcement")
                } else {
                    throw UnsupportedOperationException(Announcement::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__announcement == null) {
                    throw IllegalArgumentException("Argument \"announcement\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"announcement\" is missing and does not have an android:defaultValue")
            }
            return NDRegistrationFragmentArgs(__announcement)
        }
    }
}
