/*
 * Converts the title string and the ExpandableDetail array between a typed object and a Bundle or
 * SavedStateHandle, under the keys "title" and "items". Both readers need both keys to hold
 * non-null values and throw IllegalArgumentException otherwise.
 */
package com.bramelor.tube.ui.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.data.model.profile.ExpandableDetail

/**
 * Holds the detail screen's arguments: the section title and its rows.
 */
data class ProfileDetailFragmentArgs(
  val title: String,
  val items: Array<ExpandableDetail>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    // ExpandableDetail is Parcelable, so the array can be stored as is, but reading it back yields
    // Parcelable elements that have to be converted.
    result.putParcelableArray("items", this.items)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("items", this.items)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileDetailFragmentArgs {
      // Lets the bundle unmarshal the ExpandableDetail elements with the app's classes.
      bundle.setClassLoader(ProfileDetailFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        // An empty title passes; only null or a missing key is rejected.
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __items : Array<ExpandableDetail>?
      if (bundle.containsKey("items")) {
        // getParcelableArray returns Parcelable elements, so each one is cast and a new typed
        // array is built; an element of another type throws ClassCastException. An empty array is
        // accepted.
        __items = bundle.getParcelableArray("items")?.map { it as ExpandableDetail }?.toTypedArray()
        if (__items == null) {
          throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      return ProfileDetailFragmentArgs(__title, __items)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileDetailFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __items : Array<ExpandableDetail>?
      if (savedStateHandle.contains("items")) {
        // Read as Parcelable elements and converted the same way as in fromBundle.
        __items = savedStateHandle.get<Array<Parcelable>>("items")?.map { it as ExpandableDetail }?.toTypedArray()
        if (__items == null) {
          throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      return ProfileDetailFragmentArgs(__title, __items)
    }
  }
}
