/*
 * Holds one attendance entry as an item and amount pair from JSON and makes it Parcelable. The
 * JSON key Amount is stored in the property value, and both fields are nullable strings that are
 * written and read back in the same order.
 */
package com.bramelor.tube.data.model.salary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SDAttendanceItem(
    @SerializedName("Item")
    val item: String?,
    @SerializedName("Amount")
    val value: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order, item then value, must match the read order in the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(item)
        dest.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SDAttendanceItem> {
        override fun createFromParcel(parcel: Parcel): SDAttendanceItem {
            return SDAttendanceItem(parcel)
        }

        override fun newArray(size: Int): Array<SDAttendanceItem?> {
            return arrayOfNulls(size)
        }
    }
}
