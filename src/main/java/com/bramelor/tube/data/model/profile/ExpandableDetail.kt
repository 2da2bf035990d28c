package com.bramelor.tube.data.model.profile

import android.os.Parcel
import android.os.Parcelable

/**
 * Holds a detail row's category flag, title, subtitle and position, and parcels these four values
 * in a fixed order.
 */
data class ExpandableDetail(
    val isCategory: Boolean = false,
    val title: String = "",
    val subTitle: String = "",
    val pos: Int = 0
) : ExpandableItem(), Parcelable {
    companion object CREATOR : Parcelable.Creator<ExpandableDetail> {
        override fun createFromParcel(parcel: Parcel): ExpandableDetail {
            // The read order (boolean int, title, subtitle, position) must match writeToParcel, or
            // values shift into the wrong fields.
            return ExpandableDetail(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ExpandableDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isCategory) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(pos)
    }
}
