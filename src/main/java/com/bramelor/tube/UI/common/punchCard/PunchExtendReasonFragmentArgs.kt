/*
 * Carries the two navigation arguments of the punch extend reason screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "punchObj" and "personalReasonList". The to*
 * methods write both keys, and the matching from* methods read them back. The from* methods throw
 * IllegalArgumentException when a key is absent or holds null, with a different message for each
 * case. The punch object is stored as Parcelable if its class implements Parcelable, otherwise as
 * Serializable, otherwise an UnsupportedOperationException is thrown. The reason list travels as a
 * Parcelable array and is cast element by element back to ExtendWorkReason when read.
 */
package com.bramelor.tube.ui.common.punchCard

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.bramelor.tube.data.model.punchCard.ExtendWorkReason
import com.bramelor.tube.ta.model.TAPunchExtendWorkHour
import java.io.Serializable

data class PunchExtendReasonFragmentArgs(
  val punchObj: TAPunchExtendWorkHour,
  val personalReasonList: Array<ExtendWorkReason>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a class implementing both is written with
    // putParcelable. The test is on the declared class, so the branch taken is the same for every
    // instance.
    if (Parcelable::class.java.isAssignableFrom(TAPunchExtendWorkHour::class.java)) {
      result.putParcelable("punchObj", this.punchObj as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TAPunchExtendWorkHour::class.java)) {
      result.putSerializable("punchObj", this.punchObj as Serializable)
    } else {
      throw UnsupportedOperationException(TAPunchExtendWorkHour::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // This needs ExtendWorkReason to be Parcelable. fromBundle reads the array back as
    // Array<Parcelable> and casts each element.
    result.putParcelableArray("personalReasonList", this.personalReasonList)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TAPunchExtendWorkHour::class.java)) {
      result.set("punchObj", this.punchObj as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TAPunchExtendWorkHour::class.java)) {
      result.set("punchObj", this.punchObj as Serializable)
    } else {
      throw UnsupportedOperationException(TAPunchExtendWorkHour::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // fromSavedStateHandle reads this value as Array<Parcelable> and rebuilds a typed array, so it
    // still works if the stored array comes back with the base element type.
    result.set("personalReasonList", this.personalReasonList)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PunchExtendReasonFragmentArgs {
      // The bundle unmarshals Parcelable values of app classes with this class loader when
      // bundle.get reads them.
      bundle.setClassLoader(PunchExtendReasonFragmentArgs::class.java.classLoader)
      val __punchObj : TAPunchExtendWorkHour?
      if (bundle.containsKey("punchObj")) {
        if (Parcelable::class.java.isAssignableFrom(TAPunchExtendWorkHour::class.java) ||
            Serializable::class.java.isAssignableFrom(TAPunchExtendWorkHour::class.java)) {
          // The cast is to a nullable type, so a stored null gets past the cast and is rejected by
          // the null check below rather than failing here.
          __punchObj = bundle.get("punchObj") as TAPunchExtendWorkHour?
        } else {
          throw UnsupportedOperationException(TAPunchExtendWorkHour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__punchObj == null) {
          throw IllegalArgumentException("Argument \"punchObj\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"punchObj\" is missing and does not have an android:defaultValue")
      }
      val __personalReasonList : Array<ExtendWorkReason>?
      if (bundle.containsKey("personalReasonList")) {
        // The array is copied into a new Array<ExtendWorkReason>, because an Array<Parcelable>
        // cannot be cast to it directly. A stored null flows through the ?. chain to the check
        // below. An element of another type throws ClassCastException.
        __personalReasonList = bundle.getParcelableArray("personalReasonList")?.map { it as ExtendWorkReason }?.toTypedArray()
        if (__personalReasonList == null) {
          throw IllegalArgumentException("Argument \"personalReasonList\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personalReasonList\" is missing and does not have an android:defaultValue")
      }
      return PunchExtendReasonFragmentArgs(__punchObj, __personalReasonList)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PunchExtendReasonFragmentArgs {
      val __punchObj : TAPunchExtendWorkHour?
      if (savedStateHandle.contains("punchObj")) {
        if (Parcelable::class.java.isAssignableFrom(TAPunchExtendWorkHour::class.java) ||
            Serializable::class.java.isAssignableFrom(TAPunchExtendWorkHour::class.java)) {
          // The nullable type argument lets a stored null reach the explicit check below.
          __punchObj = savedStateHandle.get<TAPunchExtendWorkHour?>("punchObj")
        } else {
          throw UnsupportedOperationException(TAPunchExtendWorkHour::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__punchObj == null) {
          throw IllegalArgumentException("Argument \"punchObj\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"punchObj\" is missing and does not have an android:defaultValue")
      }
      val __personalReasonList : Array<ExtendWorkReason>?
      if (savedStateHandle.contains("personalReasonList")) {
        __personalReasonList = savedStateHandle.get<Array<Parcelable>>("personalReasonList")?.map { it as ExtendWorkReason }?.toTypedArray()
        if (__personalReasonList == null) {
          throw IllegalArgumentException("Argument \"personalReasonList\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"personalReasonList\" is missing and does not have an android:defaultValue")
      }
      return PunchExtendReasonFragmentArgs(__punchObj, __personalReasonList)
    }
  }
}
