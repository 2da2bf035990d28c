/*
 * Holds one salary line (code, item and amount) that Gson fills from the JSON keys in its
 * annotations, and passes it between Android components as a Parcel. The parcel constructor reads
 * fields in the same order writeToParcel writes them: two strings, then an int presence flag, then
 * the double only when that flag is 1. Reordering either side breaks the round trip.
 */
package com.bramelor.tube.data.model.salary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SalaryAmountDetail(
        @SerializedName("Code")
        val code: String?,
        @SerializedName("Item")
        val item: String?,
        @SerializedName("Money")
        val money: Double?
) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                // a leading 0 marks a missing amount
                if (parcel.readInt() == 0) null else parcel.readDouble()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(code)
                parcel.writeString(item)
                // A null amount writes the flag alone, with no double after it. For example,
                // 1500.0 writes 1 then 1500.0, while null writes just 0.
                if (money == null) {
                        parcel.writeInt(0)
                        return
                }
                parcel.writeInt(1)
                parcel.writeDouble(money)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The companion is named CREATOR so the Parcelable machinery can find it, and newArray
         * hands back an array filled with nulls.
         */
        companion object CREATOR : Parcelable.Creator<SalaryAmountDetail> {
                override fun createFromParcel(parcel: Parcel): SalaryAmountDetail {
                        return SalaryAmountDetail(parcel)
                }

                override fun newArray(size: Int): Array<SalaryAmountDetail?> {
                        return arrayOfNulls(size)
                }
        }
}
