/*
 * Holds an optional count mapped from the JSON "Count" key and moves it through a Parcel, encoding
 * null as a lone 0 flag and a present value as 1 followed by the value.
 */
package com.bramelor.tube.data.model.mayo_form

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MayoFormUnsignCount(
        @SerializedName("Count") var count:Int?
): Parcelable {

    /**
     * Reads the flag first, then reads the value only when the flag is nonzero, so 1 followed by 3
     * gives a count of 3 and 0 gives null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(count!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MayoFormUnsignCount> {
        override fun createFromParcel(parcel: Parcel): MayoFormUnsignCount {
            return MayoFormUnsignCount(parcel)
        }

        override fun newArray(size: Int): Array<MayoFormUnsignCount?> {
            return arrayOfNulls(size)
        }
    }

}
