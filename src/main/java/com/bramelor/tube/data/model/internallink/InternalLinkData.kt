/*
 * Holds a named link with an image URL, filled by Gson from the SystemName, SystemLink and
 * ImageUrl keys, and can be passed between Android components as a Parcelable.
 */
package com.bramelor.tube.data.model.internallink

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class InternalLinkData(
    @SerializedName("SystemName")
    var name: String?,
    @SerializedName("SystemLink")
    var link: String?,
    @SerializedName("ImageUrl")
    var imgUrl: String?
) : Parcelable {

    val systemName: String?
        get() = name

    val systemLink: String?
        get() = link

    val imageUrl: String?
        get() = imgUrl

    /**
     * Writes the three strings in a fixed order, and createFromParcel reads them back in that same
     * order, so reordering either side would swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(link)
        parcel.writeString(imgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InternalLinkData> {
        override fun createFromParcel(parcel: Parcel): InternalLinkData {
            return InternalLinkData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InternalLinkData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when it
         * unparcels.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InternalLinkData> = Creator()
    }

}
