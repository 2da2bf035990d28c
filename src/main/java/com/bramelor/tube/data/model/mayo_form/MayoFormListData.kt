/*
 * Holds one action entry with a name, an action type, an assigned count and an optional sort
 * value, read from JSON by Gson and carried through a Parcel field by field. The constructor reads
 * fields in exactly the order writeToParcel writes them, and MayoFormActionListData relies on this
 * layout for each list item.
 */
package com.bramelor.tube.data.model.mayo_form

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MayoFormListData(
        @SerializedName("Name") var name:String,
        @SerializedName("ActionType") var actionType:String,
        @SerializedName("AssignedCount") var assignedCount:Int,
        @SerializedName("Sort") var sort:Int?
):Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(actionType)
        parcel.writeInt(assignedCount)
        // A lone 0 stands for a null sort; otherwise 1 comes before the value, so a sort of 5
        // writes 1 and then 5.
        if (sort==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(sort!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MayoFormListData> {
        override fun createFromParcel(parcel: Parcel): MayoFormListData {
            return MayoFormListData(parcel)
        }

        override fun newArray(size: Int): Array<MayoFormListData?> {
            return arrayOfNulls(size)
        }
    }
}
