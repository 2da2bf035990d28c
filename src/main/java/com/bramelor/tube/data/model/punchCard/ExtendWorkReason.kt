/*
 * Holds one extend-work reason parsed from JSON through the Gson field names, and makes it
 * Parcelable so it can be passed in a Bundle or Intent. writeToParcel and the parcel constructor
 * handle the fields in the same order: id, then code, then name.
 */
package com.bramelor.tube.data.model.punchCard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class ExtendWorkReason(
    @SerializedName("CheckInPersonalReasonTypeId")
    val id: UUID,
    @SerializedName("Code")
    val code: String,
    @SerializedName("Name")
    val name: String
) : Parcelable {
    /**
     * The read order must stay id, code, name, as in writeToParcel, or values land in the wrong
     * fields; the non-null assertions throw if a string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as UUID,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(id)
        parcel.writeString(code)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<ExtendWorkReason> {
            override fun createFromParcel(source: Parcel?): ExtendWorkReason {
                return ExtendWorkReason(source!!)
            }

            override fun newArray(size: Int): Array<ExtendWorkReason?> {
                return arrayOfNulls(size)
            }
        }
    }
}
