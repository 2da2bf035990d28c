/*
 * Defines the column and row-type constants and the base model for home grid items. Each item is
 * keyed by a HomeGridItemType, which also supplies its title and icon resource ids and its default
 * showIndex. Parceling stores the enum by name followed by five ints, and createFromParcel reads
 * them back in the same order.
 */
package com.bramelor.tube.data.model.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.bramelor.tube.ui.home.HomeGridItemType

const val COLUMN_LEFT = 0
const val COLUMN_MID = 1
const val COLUMN_RIGHT = 2

const val TYPE_HEADER = 1
const val TYPE_MODULE = 2
const val TYPE_FOOTER = 3

open class ModuleData(@Expose val homeGridItemType: HomeGridItemType = HomeGridItemType.PersonMessageCenter,
                      @Expose var unreadCount: Int = 0,
                      val showIndex: Int = homeGridItemType.showIndex,
                      val type: Int = TYPE_MODULE,
                      var position: Int = 0,
                      var headerTitleResourceId: Int = 0): Parcelable {

    /**
     * This flag is not a constructor parameter and is not parcelled, so an instance built by
     * CREATOR always starts as true.
     */
    var isShow: Boolean = true

    fun getTitleResourceId() : Int = homeGridItemType.titleResId

    fun getIconResourceId() : Int = homeGridItemType.iconResId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name. On read, valueOf throws IllegalArgumentException if no
        // HomeGridItemType constant has that name.
        dest.writeString(homeGridItemType.name)
        dest.writeInt(unreadCount)
        dest.writeInt(showIndex)
        dest.writeInt(type)
        dest.writeInt(position)
        dest.writeInt(headerTitleResourceId)
    }

    companion object CREATOR : Parcelable.Creator<ModuleData> {
        override fun createFromParcel(
                parcel: Parcel): ModuleData {
            // The order here must match writeToParcel: name, unreadCount, showIndex, type,
            // position, headerTitleResourceId. A parcelled showIndex is kept even if it differs
            // from the enum's default.
            return ModuleData(
                    HomeGridItemType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ModuleData?> {
            return arrayOfNulls(size)
        }
    }
}
