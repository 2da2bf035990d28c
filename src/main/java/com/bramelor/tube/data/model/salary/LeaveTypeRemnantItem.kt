/*
 * Holds one leave type's remaining balance and date range as read from JSON, keeping every value
 * as a nullable string, and makes it Parcelable. writeToParcel and the parcel constructor go
 * through the six fields in the same order, so a change to one must be copied to the other. The
 * companion object itself acts as the CREATOR.
 */
package com.bramelor.tube.data.model.salary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LeaveTypeRemnantItem(
    @SerializedName("AvailableTime")
    val availableTime: String?,
    @SerializedName("DeductionTime")
    val deductionTime: String?,
    @SerializedName("EndDate")
    val endDate: String?,
    @SerializedName("LeaveName")
    val leaveName: String?,
    @SerializedName("RemnantTime")
    val remnantTime: String?,
    @SerializedName("StartDate")
    val startDate: String?
): Parcelable {
    /**
     * Nullable reads let values that were missing in the JSON come back as null after a round
     * trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(availableTime)
        dest.writeString(deductionTime)
        dest.writeString(endDate)
        dest.writeString(leaveName)
        dest.writeString(remnantTime)
        dest.writeString(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Java code the static field that the Parcelable contract
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<LeaveTypeRemnantItem> {
        override fun createFromParcel(parcel: Parcel): LeaveTypeRemnantItem {
            return LeaveTypeRemnantItem(parcel)
        }

        override fun newArray(size: Int): Array<LeaveTypeRemnantItem?> {
            return arrayOfNulls(size)
        }
    }
}
