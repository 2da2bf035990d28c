/*
 * Holds one price entry mapped from JSON by Gson and carries it through an Android Parcel. Fields
 * are written as string, int, then nullable string, and CREATOR reads them back in that same
 * order.
 */
package com.bramelor.tube.data.model.newsCenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("PriceID")
    val priceId: String,

    @SerializedName("Price")
    val price: Int,

    @SerializedName("Format")
    val format: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(priceId)
        dest.writeInt(price)
        dest.writeString(format)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Price> {

        override fun createFromParcel(parcel: Parcel): Price {
            // Reads fields in write order; the non-null assertion on priceId throws if the parcel
            // holds a null first string.
            return Price(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
