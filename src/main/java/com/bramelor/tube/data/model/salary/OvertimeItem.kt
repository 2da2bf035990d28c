/*
 * Holds one overtime entry, with its item code, name, percentage and hours all kept as nullable
 * strings from JSON, and makes it Parcelable. The fields are written and read back in declaration
 * order, so writeToParcel and the parcel constructor must change together.
 */
package com.bramelor.tube.data.model.salary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OvertimeItem(
    @SerializedName("Item")
    val item: String?,
    @SerializedName("ItemName")
    val itemName: String?,
    @SerializedName("AmountPercent")
    val amountPercent: String?,
    @SerializedName("Hour")
    val hour: String?
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(item)
        dest.writeString(itemName)
        dest.writeString(amountPercent)
        dest.writeString(hour)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Java code the static field that the Parcelable contract
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<OvertimeItem> {
        override fun createFromParcel(parcel: Parcel): OvertimeItem {
            return OvertimeItem(parcel)
        }

        override fun newArray(size: Int): Array<OvertimeItem?> {
            return arrayOfNulls(size)
        }
    }
}
