/*
 * Wraps a single nullable URL string, mapped from the JSON "Url" key, and passes it through a
 * Parcel as one string.
 */
package com.bramelor.tube.data.model.mayo_form

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MayoFormListURL(
        @SerializedName("Url") var url:String?
):Parcelable {

    /**
     * Reads back the one string that writeToParcel writes; no presence flag is needed because a
     * Parcel string can itself carry null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MayoFormListURL> {
        override fun createFromParcel(parcel: Parcel): MayoFormListURL {
            return MayoFormListURL(parcel)
        }

        override fun newArray(size: Int): Array<MayoFormListURL?> {
            return arrayOfNulls(size)
        }
    }
}
