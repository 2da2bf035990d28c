/*
 * Wraps a ModuleData with a title, hint, type, span and priority, and is itself a ModuleData built
 * from the wrapped item's homeGridItemType. Priority is the only mutable field. It changes only
 * through setModulePriority or addPriority, and both leave it alone for module types 0 and 1.
 */
package com.bramelor.tube.data.model.home

import android.os.Parcel
import android.os.Parcelable

data class DragModuleData(
    val title: String = "",
    val hint: String = "",
    val moduleType: Int = TYPE_MODULE,
    val span: Int = 1,
    var priority: Float = 0f,
    val moduleData: ModuleData = ModuleData()
) : ModuleData(
    moduleData.homeGridItemType
) {

    /**
     * A moduleType of 0 or 1 (1 equals TYPE_HEADER) keeps its priority fixed, so calls for those
     * items do nothing.
     */
    fun setModulePriority(value: Float) {
        when (moduleType) {
            0, 1 -> return
            else -> priority = value
        }
    }

    /**
     * For example, a priority of 2.5 with addPriority(3) becomes 5.5, unless moduleType is 0 or 1.
     */
    fun addPriority(value: Int) {
        setModulePriority(priority + value)
    }

    fun toModuleData() = moduleData

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only this class's fields and the nested moduleData are written. Inherited state such as
     * unreadCount, position or isShow is not written, so on read it is rebuilt from defaults
     * around moduleData.homeGridItemType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(hint)
        dest.writeInt(moduleType)
        dest.writeInt(span)
        dest.writeFloat(priority)
        dest.writeParcelable(moduleData, flags)
    }

    companion object CREATOR : Parcelable.Creator<DragModuleData> {
        override fun createFromParcel(
            parcel: Parcel
        ): DragModuleData {
            return DragModuleData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readParcelable(DragModuleData::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<DragModuleData?> {
            return arrayOfNulls(size)
        }
    }
}
