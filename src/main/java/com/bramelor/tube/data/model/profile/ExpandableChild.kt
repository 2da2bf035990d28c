/*
 * Defines a list row that carries one text value plus optional key, field type, stripe and click
 * flags, and can be sent across process boundaries as a Parcelable. The companion CREATOR rebuilds
 * it by reading values in exactly the order writeToParcel writes them.
 */
package com.bramelor.tube.data.model.profile

import android.os.Parcel
import android.os.Parcelable

import com.bramelor.tube.ui.profile.MyDataFieldType

data class ExpandableChild(
    val data: String,
    var key: String = "",
    var myDataField: MyDataFieldType? = null,
    var isEvenIndex: Boolean = false,
    var clickable: Boolean = false
) :
    ExpandableItem(), Parcelable {
    companion object CREATOR : Parcelable.Creator<ExpandableChild> {
        override fun createFromParcel(parcel: Parcel): ExpandableChild {
            return ExpandableChild(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else MyDataFieldType.valueOf(
                    parcel.readString()!!
                ),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExpandableChild?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(data)
        parcel.writeString(key)
        if (myDataField == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum constant name is written so valueOf can restore it. Renaming a constant
            // breaks parcels written with the old name.
            parcel.writeString(myDataField!!.name)
        }
        parcel.writeInt(if (isEvenIndex) 1 else 0)
        parcel.writeInt(if (clickable) 1 else 0)
    }

    override fun describeContents(): Int = 0
}
