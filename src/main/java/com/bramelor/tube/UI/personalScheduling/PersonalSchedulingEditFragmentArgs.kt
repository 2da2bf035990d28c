/*
 * Carries the two calendar dates for the scheduling edit screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "current_date" and "selected_date". currentDate is
 * required and non-null, while selectedDate may be null but its key must still be present. Each
 * write and read checks at runtime whether CalendarDay is Parcelable or Serializable and picks the
 * matching storage call, throwing UnsupportedOperationException if it is neither. The from methods
 * reject a missing key with IllegalArgumentException, so any code that fills these containers by
 * hand must put both keys.
 */
package com.bramelor.tube.ui.personalScheduling

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.io.Serializable

/**
 * The nullability here matches the checks in fromBundle and fromSavedStateHandle: only currentDate
 * is rejected when null.
 */
data class PersonalSchedulingEditFragmentArgs(val currentDate: CalendarDay
, val selectedDate: CalendarDay?) : NavArgs {

    /**
     * Builds a new Bundle on each call. Because Parcelable is tested first, a type implementing
     * both interfaces is stored with putParcelable.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CalendarDay::class.java)) {
            bundle.putParcelable("current_date", this.currentDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalendarDay::class.java)) {
            bundle.putSerializable("current_date", this.currentDate as Serializable)
        } else {
            throw UnsupportedOperationException(CalendarDay::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CalendarDay::class.java)) {
            // selectedDate is cast to a nullable type, so a null date is stored as a null value
            // under the key rather than left out, which keeps fromBundle's containsKey check
            // passing.
            bundle.putParcelable("selected_date", this.selectedDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CalendarDay::class.java)) {
            bundle.putSerializable("selected_date", this.selectedDate as Serializable?)
        } else {
            throw UnsupportedOperationException(CalendarDay::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    /**
     * Uses the same keys and type checks as toBundle but writes into a fresh SavedStateHandle, so
     * both forms stay interchangeable.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val handle = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CalendarDay::class.java)) {
            handle.set("current_date", this.currentDate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CalendarDay::class.java)) {
            handle.set("current_date", this.currentDate as Serializable)
        } else {
            throw UnsupportedOperationException(CalendarDay::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CalendarDay::class.java)) {
            handle.set("selected_date", this.selectedDate as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CalendarDay::class.java)) {
            handle.set("selected_date", this.selectedDate as Serializable?)
        } else {
            throw UnsupportedOperationException(CalendarDay::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return handle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonalSchedulingEditFragmentArgs {
            // This is done before any get, so the stored CalendarDay values can be unparceled with
            // a loader that can see that class.
            bundle.setClassLoader(PersonalSchedulingEditFragmentArgs::class.java.classLoader)
            val currentDate: CalendarDay?
            if (bundle.containsKey("current_date")) {
                if (Parcelable::class.java.isAssignableFrom(CalendarDay::class.java) ||
                    Serializable::class.java.isAssignableFrom(CalendarDay::class.java)) {
                    // bundle.get returns the raw stored value and the cast accepts null, so a
                    // stored null passes here and is rejected just below.
                    currentDate = bundle.get("current_date") as CalendarDay?
                } else {
                    throw UnsupportedOperationException(CalendarDay::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (currentDate == null) {
                    throw IllegalArgumentException("Argument \"current_date\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"current_date\" is missing and does not have an android:defaultValue")
            }
            // selectedDate has no null check: a present key holding null yields a null
            // selectedDate, but a missing key still throws.
            val selectedDate: CalendarDay?
            if (bundle.containsKey("selected_date")) {
                if (Parcelable::class.java.isAssignableFrom(CalendarDay::class.java) ||
                    Serializable::class.java.isAssignableFrom(CalendarDay::class.java)) {
                    selectedDate = bundle.get("selected_date") as CalendarDay?
                } else {
                    throw UnsupportedOperationException(CalendarDay::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selected_date\" is missing and does not have an android:defaultValue")
            }
            return PersonalSchedulingEditFragmentArgs(currentDate, selectedDate)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle, reading the same keys under the same
         * missing-key and null rules, without any class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PersonalSchedulingEditFragmentArgs {
            val currentDate: CalendarDay?
            if (savedStateHandle.contains("current_date")) {
                if (Parcelable::class.java.isAssignableFrom(CalendarDay::class.java) ||
                    Serializable::class.java.isAssignableFrom(CalendarDay::class.java)) {
                    // get returns null both for a stored null and for an absent key, but the
                    // contains check above has already ruled out the absent case.
                    currentDate = savedStateHandle.get<CalendarDay?>("current_date")
                } else {
                    throw UnsupportedOperationException(CalendarDay::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (currentDate == null) {
                    throw IllegalArgumentException("Argument \"current_date\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"current_date\" is missing and does not have an android:defaultValue")
            }
            val selectedDate: CalendarDay?
            if (savedStateHandle.contains("selected_date")) {
                if (Parcelable::class.java.isAssignableFrom(CalendarDay::class.java) ||
                    Serializable::class.java.isAssignableFrom(CalendarDay::class.java)) {
                    selectedDate = savedStateHandle.get<CalendarDay?>("selected_date")
                } else {
                    throw UnsupportedOperationException(CalendarDay::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selected_date\" is missing and does not have an android:defaultValue")
            }
            return PersonalSchedulingEditFragmentArgs(currentDate, selectedDate)
        }
    }
}
