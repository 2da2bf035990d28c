/*
 * Holds one payroll entry summary that Gson fills from the JSON keys in its annotations, including
 * a Date, and round-trips it through a Parcel. writeToParcel and the parcel constructor must agree
 * field by field. The two nullable primitives each go as a 0/1 presence flag followed by the
 * value, then seven strings and a serialized date follow in declaration order. Any added or moved
 * field has to be mirrored on both sides, or every later read shifts.
 */
package com.bramelor.tube.data.model.salary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class SalarySummary(
        @SerializedName("IsViewed")
        val isViewed: Boolean?,
        @SerializedName("PayrollType")
        val payrollType: Int?,
        @SerializedName("Title")
        val title: String?,
        @SerializedName("Year")
        val year: String?,
        @SerializedName("Month")
        val month: String?,
        @SerializedName("SalaryDay")
        val salaryDay: Date?,
        @SerializedName("MonthBonusName")
        val monthBonusName: String?,
        @SerializedName("BonusFinalResultId")
        val bonusFinalResultId: String?,
        @SerializedName("LeaveRetroPayFinalResultId")
        val leaveRetroPayFinalResultId: String?,
        @SerializedName("OperationFinalResultSalaryId")
        val operationFinalResultSalaryId: String?
) : Parcelable {
    /**
     * Reads in exactly writeToParcel's order. The date comes back through readSerializable cast to
     * Date?, so a null date written out reads back as null.
     */
    constructor(parcel: Parcel) : this(
            // nullable values are preceded by a 0/1 presence flag
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // When present, isViewed takes two ints, a flag of 1 then 1 for true or 0 for false. For
        // example, false writes 1,0 and null writes just 0.
        if (isViewed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isViewed) 1 else 0)
        }
        // payrollType uses the same scheme, so 3 writes 1,3 and null writes 0.
        if (payrollType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payrollType)
        }
        parcel.writeString(title)
        parcel.writeString(year)
        parcel.writeString(month)
        // salaryDay goes through Java serialization rather than a timestamp, which matches
        // readSerializable in the constructor.
        parcel.writeSerializable(salaryDay)
        parcel.writeString(monthBonusName)
        parcel.writeString(bonusFinalResultId)
        parcel.writeString(leaveRetroPayFinalResultId)
        parcel.writeString(operationFinalResultSalaryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so the Parcelable machinery can find it, and newArray returns
     * an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SalarySummary> {
        override fun createFromParcel(parcel: Parcel): SalarySummary {
            return SalarySummary(parcel)
        }

        override fun newArray(size: Int): Array<SalarySummary?> {
            return arrayOfNulls(size)
        }
    }
}
