/*
 * Models a product mapped from JSON by Gson, together with its list of Price entries, and packs it
 * into a Parcel. Scalar fields are written first, then a count, then each Price inline using
 * Price's own writer. Reading rebuilds the list from that count with Price.createFromParcel, so
 * writer and reader must keep the same field order.
 */
package com.bramelor.tube.data.model.newsCenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.UUID

data class Product(
    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("ScoreAverage")
    val scoreAverage: Double,

    @SerializedName("ProductID")
    val productId: UUID,

    @SerializedName("Type")
    val type: String? = null,

    @SerializedName("Note")
    val note: String? = null,

    @SerializedName("Price")
    val priceList: List<Price>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeDouble(scoreAverage)
        dest.writeSerializable(productId)
        dest.writeString(type)
        dest.writeString(note)
        // The size prefix tells the reader how many Price records follow; for example, two prices
        // write 2 and then both records back to back.
        dest.writeInt(priceList.size)
        priceList.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readString(),
                parcel.readDouble(),
                parcel.readSerializable() as UUID,
                parcel.readString(),
                parcel.readString(),
                ArrayList<Price>().apply {
                    // Reads the count once, then reads exactly that many Price records.
                    repeat(parcel.readInt()) {
                        add(Price.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
