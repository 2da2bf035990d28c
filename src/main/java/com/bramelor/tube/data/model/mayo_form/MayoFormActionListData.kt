/*
 * Holds two optional lists of MayoFormListData, mapped by Gson from the "Personal" and "Hr" keys,
 * and carries them through an Android Parcel. writeToParcel writes each list as a presence flag,
 * then its size and each item's own fields, and the parcel constructor reads them back through
 * readList in the same order: personal first, hr second. Each item is written by
 * MayoFormListData.writeToParcel and read by its CREATOR, so both classes must agree on the item
 * layout.
 */
package com.bramelor.tube.data.model.mayo_form

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MayoFormActionListData(
        @SerializedName("Personal") var personal: MutableList<MayoFormListData>?,
        @SerializedName("Hr") var hr: MutableList<MayoFormListData>?
):Parcelable {

    /**
     * The two readList calls must run in the same order that writeToParcel writes the lists;
     * swapping them would put the Hr items into personal.
     */
    constructor(parcel: Parcel) : this(
            readList(parcel),
            readList(parcel)
    ) {
    }

    fun getPersonalList(): MutableList<MayoFormListData>? {
        return personal
    }

    fun getHrList(): MutableList<MayoFormListData>? {
        return hr
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a two-item personal list writes 1, then 2, then the two item records, while
        // a null list writes only 0.
        if (personal==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(personal!!.size)
            for (i in personal!!){
                i.writeToParcel(parcel,flags)
            }
        }

        if (hr==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(hr!!.size)
            for (i in hr!!){
                i.writeToParcel(parcel,flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MayoFormActionListData> {
        override fun createFromParcel(parcel: Parcel): MayoFormActionListData {
            return MayoFormActionListData(parcel)
        }

        override fun newArray(size: Int): Array<MayoFormActionListData?> {
            return arrayOfNulls(size)
        }

        // A leading 0 marks a null list; otherwise the size and the items follow
        private fun readList(parcel: Parcel): MutableList<MayoFormListData>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<MayoFormListData>(size)
            var i = 0
            while (i != size) {
                list.add(MayoFormListData.CREATOR.createFromParcel(parcel))
                i++
            }
            return list
        }
    }
}
