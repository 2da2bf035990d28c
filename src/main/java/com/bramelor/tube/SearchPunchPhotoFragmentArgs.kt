/*
 * Converts the single navigation argument itemType between a typed data class and either a Bundle
 * or a SavedStateHandle, always under the key "itemType". The to* methods write the value and the
 * companion's from* methods read it back, so the writer and reader must use the same key string.
 * On the read side a missing key yields the default SecretaryPunchPhoto, while a key stored with a
 * null value is rejected with IllegalArgumentException.
 */
package com.bramelor.tube

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.ui.home.HomeGridItemType
import java.io.Serializable

public data class SearchPunchPhotoFragmentArgs(
  public val itemType: HomeGridItemType = HomeGridItemType.SecretaryPunchPhoto
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a type implementing both is stored as
    // Parcelable; if it implements neither, nothing is written and the returned Bundle is empty.
    if (Parcelable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
      result.putParcelable("itemType", this.itemType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
      result.putSerializable("itemType", this.itemType as Serializable)
    }
    return result
  }

  /**
   * Mirrors toBundle with the same checks and key, but fills a SavedStateHandle instead of a
   * Bundle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
      result.set("itemType", this.itemType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
      result.set("itemType", this.itemType as Serializable)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SearchPunchPhotoFragmentArgs {
      // The bundle gets this class's class loader so that it can rebuild the HomeGridItemType
      // value when it is read.
      bundle.classLoader = SearchPunchPhotoFragmentArgs::class.java.classLoader
      val __itemType : HomeGridItemType?
      if (bundle.containsKey("itemType")) {
        // The interface check must pass before the cast; a type that is neither Parcelable nor
        // Serializable reaches the UnsupportedOperationException branch.
        if (Parcelable::class.java.isAssignableFrom(HomeGridItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
          // A present key holding null passes containsKey and is caught by the null check below,
          // unlike a missing key, which takes the default branch.
          __itemType = bundle.get("itemType") as HomeGridItemType?
          if (__itemType == null) {
            throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(HomeGridItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // No key at all, for example an empty Bundle from toBundle, gives the same value as the
        // constructor default.
        __itemType = HomeGridItemType.SecretaryPunchPhoto
      }
      return SearchPunchPhotoFragmentArgs(__itemType)
    }

    /**
     * Same decision path as fromBundle, except SavedStateHandle needs no class loader setup; note
     * that its null-value message has no trailing period.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        SearchPunchPhotoFragmentArgs {
      val __itemType : HomeGridItemType?
      if (savedStateHandle.contains("itemType")) {
        if (Parcelable::class.java.isAssignableFrom(HomeGridItemType::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeGridItemType::class.java)) {
          __itemType = savedStateHandle.get<HomeGridItemType?>("itemType")
          if (__itemType == null) {
            throw IllegalArgumentException("Argument \"itemType\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(HomeGridItemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __itemType = HomeGridItemType.SecretaryPunchPhoto
      }
      return SearchPunchPhotoFragmentArgs(__itemType)
    }
  }
}
