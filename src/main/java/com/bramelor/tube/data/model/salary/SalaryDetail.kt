/*
 * Holds one salary record that Gson fills from JSON, with each property bound to its JSON key by
 * @SerializedName, and lets that record travel in an Android Parcel. writeToParcel and the Parcel
 * constructor are mirror images: they write and read the same fields in the same order. A nullable
 * number or Boolean is stored as an int flag (0 for null, 1 for present) followed by the value. A
 * nullable list is stored as the flag, then its size, then each element through that element
 * type's own Parcelable code. Adding, removing or reordering any field means changing both sides
 * the same way, or every later read is shifted.
 */
package com.bramelor.tube.data.model.salary

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every property is nullable because Gson leaves keys that are absent from the JSON as null, and
 * the Parcel code keeps that null rather than turning it into a default.
 */
data class SalaryDetail(
        @SerializedName("AbleAmountItem")
        val ableAmountItem: List<SalaryAmountDetail>?,
        @SerializedName("AbleAmountItemSum")
        val ableAmountItemSum: Double?,
        @SerializedName("ActualAmount")
        val actualAmount: Double?,
        @SerializedName("BankAccount")
        val bankAccount: String?,
        @SerializedName("BonusFinalResultId")
        val bonusFinalResultId: String?,
        @SerializedName("CalculateStepTime")
        val calculateStepTime: Date?,
        @SerializedName("CorporationName")
        val corporationName: String?,
        @SerializedName("CurrencyCode")
        val currencyCode: String?,
        @SerializedName("CurrencyName")
        val currencyName: String?,
        @SerializedName("DebitAmountItem")
        val debitAmountItem: List<SalaryAmountDetail>?,
        @SerializedName("DebitAmountItemSum")
        val debitAmountItemSum: Double?,
        @SerializedName("DeptCName")
        val deptCName: String?,
        @SerializedName("EmployeeName")
        val employeeName: String?,
        @SerializedName("EmployeeNumber")
        val employeeNumber: String?,
        @SerializedName("IncomeTax")
        val incomeTax: Double?,
        @SerializedName("IncomeTaxable")
        val incomeTaxable: Double?,
        @SerializedName("IsViewed")
        val isViewed: Boolean?,
        @SerializedName("LaborPensionUnit")
        val laborPensionUnit: Double?,
        @SerializedName("LeaveRetroPayFinalResultId")
        val leaveRetroPayFinalResultId: String?,
        @SerializedName("LeaveTypeRemnant")
        val leaveTypeRemnant: Boolean?,
        @SerializedName("LeaveTypeRemnantItem")
        val leaveTypeRemnantItem: List<LeaveTypeRemnantItem>?,
        @SerializedName("AttendanceItem")
        val attendanceItem: List<SDAttendanceItem>?,
        @SerializedName("Month")
        val month: String?,
        @SerializedName("MonthBonusName")
        val monthBonusName: String?,
        @SerializedName("OperationFinalResultSalaryId")
        val operationFinalResultSalaryId: String?,
        @SerializedName("OutAttendanceDetail")
        val outAttendanceDetail: Boolean?,
        @SerializedName("OvertimeItem")
        val overtimeItem: List<OvertimeItem>?,
        @SerializedName("PayrollType")
        val payrollType: Int?,
        @SerializedName("SalaryCommonNote")
        val salaryCommonNote: String?,
        @SerializedName("SalaryDay")
        val salaryDay: Date?,
        @SerializedName("SalaryNote")
        val salaryNote: String?,
        @SerializedName("SalaryRangeCode")
        val salaryRangeCode: String?,
        @SerializedName("ShowIncomeTaxableYearAmount")
        val showIncomeTaxableYearAmount: Boolean?,
        @SerializedName("ShowLaborPensionUnitAmount")
        val showLaborPensionUnitAmount: Boolean?,
        @SerializedName("ShowSalaryCurrency")
        val showSalaryCurrency: Boolean?,
        @SerializedName("ShowTaxableAmount")
        val showTaxableAmount: Boolean?,
        @SerializedName("Title")
        val title: String?,
        @SerializedName("Year")
        val year: String?
) : Parcelable {
    // Rebuilds the object by reading the parcel one value at a time. Kotlin evaluates constructor
    // arguments left to right, so the order of these arguments must match the write order in
    // writeToParcel exactly. For example, the first read here takes the flag for ableAmountItem,
    // and the second group takes that list's size and elements.
    constructor(parcel: Parcel) : this(
            parcel.let {
                // A flag of 0 means the writer saw a null list, so nothing more is read for this
                // field; any other flag means a size and the elements follow.
                if (it.readInt() == 0) {
                    null
                } else {
                    val list = mutableListOf<SalaryAmountDetail>()
                    // The size is written even when it is zero, so an empty list is written as 1
                    // then 0 and reads back as an empty list rather than null.
                    val size = it.readInt()
                    for (i in 0 until size) {
                        // Each element consumes only its own fields from the shared parcel,
                        // through SalaryAmountDetail.CREATOR, so the next element or field starts
                        // right after it.
                        list.add(SalaryAmountDetail.CREATOR.createFromParcel(it))
                    }
                    list
                }
            },
        parcel.let { if (it.readInt() == 0) null else it.readDouble() },
            parcel.let { if (it.readInt() == 0) null else it.readDouble() },
            parcel.readString(),
            parcel.readString(),
        parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        parcel.let {
            // debitAmountItem uses the same flag, size and elements layout as ableAmountItem, at
            // its own place in the order, after the three currency and corporation strings.
            if (it.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<SalaryAmountDetail>()
                val size = it.readInt()
                for (i in 0 until size) {
                    list.add(SalaryAmountDetail.CREATOR.createFromParcel(it))
                }
                list
            }
        },
            parcel.let { if (it.readInt() == 0) null else it.readDouble() },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.let { if (it.readInt() == 0) null else it.readDouble() },
            parcel.let { if (it.readInt() == 0) null else it.readDouble() },
            parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
            parcel.let { if (it.readInt() == 0) null else it.readDouble() },
            parcel.readString(),
            parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
        parcel.let {
            // leaveTypeRemnantItem elements are rebuilt through LeaveTypeRemnantItem.CREATOR, and
            // they follow the leaveTypeRemnant flag-and-value pair.
            if (it.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<LeaveTypeRemnantItem>()
                val size = it.readInt()
                for (i in 0 until size) {
                    list.add(LeaveTypeRemnantItem.CREATOR.createFromParcel(it))
                }
                list
            }
        },
        parcel.let {
            // attendanceItem is read straight after leaveTypeRemnantItem, just as writeToParcel
            // writes it straight after that list.
            if (it.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<SDAttendanceItem>()
                val size = it.readInt()
                for (i in 0 until size) {
                    list.add(SDAttendanceItem.CREATOR.createFromParcel(it))
                }
                list
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
        parcel.let {
            // overtimeItem follows the outAttendanceDetail Boolean pair and comes before the
            // payrollType int pair.
            if (it.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<OvertimeItem>()
                val size = it.readInt()
                for (i in 0 until size) {
                    list.add(OvertimeItem.CREATOR.createFromParcel(it))
                }
                list
            }
        },
            parcel.let { if (it.readInt() == 0) null else it.readInt() },
            parcel.readString(),
        parcel.readSerializable() as Date?,
            parcel.readString(),
            parcel.readString(),
            parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
            parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
            parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
            parcel.let { if (it.readInt() == 0) null else it.readInt() != 0 },
            parcel.readString(),
            parcel.readString())

    // Writes every field in the fixed order that the Parcel constructor reads back. Strings go
    // through writeString, which encodes null itself, so they need no flag. Doubles, Booleans and
    // the Int need an explicit presence flag because their primitive writes cannot carry null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as the single int 0. No size or elements follow, so the reader
        // must not read any.
        if (ableAmountItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size lets the reader know how many elements to rebuild; without it the reader
            // could not tell where the list ends and the next field begins.
            parcel.writeInt(ableAmountItem.size)
            // Each element writes itself into the same parcel with the same flags, and the
            // constructor reads it back with that type's CREATOR.
            ableAmountItem.forEach { it.writeToParcel(parcel, flags) }
        }
        // Example: ableAmountItemSum = 12.5 is written as int 1 then double 12.5; a null value is
        // written as int 0 alone.
        if (ableAmountItemSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ableAmountItemSum)
        }
        if (actualAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(actualAmount)
        }
        parcel.writeString(bankAccount)
        parcel.writeString(bonusFinalResultId)
        // A Date is written through Java serialization. The constructor reads it back with
        // readSerializable and a cast to Date?, which also covers a null date.
        parcel.writeSerializable(calculateStepTime)
        parcel.writeString(corporationName)
        parcel.writeString(currencyCode)
        parcel.writeString(currencyName)
        if (debitAmountItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(debitAmountItem.size)
            debitAmountItem.forEach { it.writeToParcel(parcel, flags) }
        }
        if (debitAmountItemSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(debitAmountItemSum)
        }
        parcel.writeString(deptCName)
        parcel.writeString(employeeName)
        parcel.writeString(employeeNumber)
        if (incomeTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(incomeTax)
        }
        if (incomeTaxable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(incomeTaxable)
        }
        // A Boolean takes two ints: true is written as 1,1, false as 1,0, and null as a single 0.
        // The reader turns a nonzero second int back into true.
        if (isViewed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isViewed) 1 else 0)
        }
        if (laborPensionUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(laborPensionUnit)
        }
        // leaveRetroPayFinalResultId is a plain string between the laborPensionUnit pair and the
        // leaveTypeRemnant pair. Moving it changes what every later read sees.
        parcel.writeString(leaveRetroPayFinalResultId)
        if (leaveTypeRemnant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (leaveTypeRemnant) 1 else 0)
        }
        if (leaveTypeRemnantItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leaveTypeRemnantItem.size)
            leaveTypeRemnantItem.forEach { it.writeToParcel(parcel, flags) }
        }
        if (attendanceItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attendanceItem.size)
            attendanceItem.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(month)
        parcel.writeString(monthBonusName)
        parcel.writeString(operationFinalResultSalaryId)
        if (outAttendanceDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (outAttendanceDetail) 1 else 0)
        }
        if (overtimeItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(overtimeItem.size)
            overtimeItem.forEach { it.writeToParcel(parcel, flags) }
        }
        // payrollType needs the flag because a bare int could not tell null apart from a real
        // value such as 0.
        if (payrollType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payrollType)
        }
        parcel.writeString(salaryCommonNote)
        // salaryDay is the second Date and uses the same serialized form as calculateStepTime.
        parcel.writeSerializable(salaryDay)
        parcel.writeString(salaryNote)
        parcel.writeString(salaryRangeCode)
        // The four show flags are written as Boolean pairs in this order, and the constructor
        // reads four matching pairs before the last two strings.
        if (showIncomeTaxableYearAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showIncomeTaxableYearAmount) 1 else 0)
        }
        if (showLaborPensionUnitAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showLaborPensionUnitAmount) 1 else 0)
        }
        if (showSalaryCurrency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showSalaryCurrency) 1 else 0)
        }
        if (showTaxableAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showTaxableAmount) 1 else 0)
        }
        // title and year are the last values written; they match the last two readString calls in
        // the constructor.
        parcel.writeString(title)
        parcel.writeString(year)
    }

    // Returns 0, meaning none of the written values are special objects such as file descriptors
    // that would need extra handling.
    override fun describeContents(): Int {
        return 0
    }

    // Parcelable requires a static CREATOR field; naming the companion object CREATOR provides it,
    // so Parcel readers can rebuild a SalaryDetail from a parcel.
    companion object CREATOR : Parcelable.Creator<SalaryDetail> {
        /**
         * Hands the parcel to the secondary constructor, which reads it from its current position
         * in the fixed field order.
         */
        override fun createFromParcel(parcel: Parcel): SalaryDetail {
            return SalaryDetail(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null; Parcel fills the slots when
         * it reads a typed array of SalaryDetail.
         */
        override fun newArray(size: Int): Array<SalaryDetail?> {
            return arrayOfNulls(size)
        }
    }
}
