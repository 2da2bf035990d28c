package com.bramelor.tube.data.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * Wraps a single key string as a parcelable footer row.
 */
data class ExpandableFooter(
    var key: String
) : ExpandableItem(), Parcelable {
    companion object CREATOR : Parcelable.Creator<ExpandableFooter> {
        override fun createFromParcel(parcel: Parcel): ExpandableFooter {
            // A null string from the parcel throws here.
            return ExpandableFooter(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExpandableFooter?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
    }

    override fun describeContents(): Int = 0
}
