package com.bramelor.tube.data.model.profile

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

/**
 * Models an expandable tree node whose children may be nested groups or other expandable items.
 * Each node also keeps a back-reference to its parent. writeToParcel stores scalar fields, an
 * optional parent record, then a counted list of children. createFromParcel consumes the same
 * sequence, calling itself for the parent record. Because equality and hashing skip the parent,
 * the child-to-parent cycle does not cause endless recursion when nodes are compared.
 */
data class ExpandableGroup(
    var isExpand: Boolean = false,
    var title: String = "",
    val subTitle: String = "",
    var parent: ExpandableGroup? = null,
    var children: List<ExpandableItem>? = null,
    val isCategory: Boolean = false,
    var isEvenIndex: Boolean = false,
    var changeFlag: Boolean = false,
    var clickable: Boolean = false,
    var hasArrow: Boolean = false
) : ExpandableItem(), Parcelable {

    /**
     * Only children that are ExpandableGroup get the given parent, which need not be this object.
     * Other item types have no parent field. The list itself is stored as passed, not copied.
     */
    fun addChildren(parent: ExpandableGroup, children: List<ExpandableItem>) {
        children.map {
            if (it is ExpandableGroup) it.parent = parent
        }
        this.children = children
    }

    /**
     * Only five fields are shown, so two groups that differ in flags or parent can print
     * identically.
     */
    override fun toString(): String {
        return """
            isExpand=${isExpand}
            title=${title}
            subtitle=${subTitle}
            children size=${children?.size}
            isCateGory=${isCategory}
            """
    }

    /**
     * Compares all fields except parent, since addChildren links children back to their parent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpandableGroup) return false
        return isExpand == other.isExpand && title == other.title && subTitle == other.subTitle &&
            children == other.children && isCategory == other.isCategory &&
            isEvenIndex == other.isEvenIndex && changeFlag == other.changeFlag &&
            clickable == other.clickable && hasArrow == other.hasArrow
    }

    /**
     * Leaves out parent for the same reason as equals, so equal groups hash equally. Hashing
     * children recurses into any nested groups.
     */
    override fun hashCode(): Int = Objects.hash(
        isExpand, title, subTitle, children, isCategory, isEvenIndex, changeFlag, clickable, hasArrow
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isExpand) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (parent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The parent is written inline without its children, so createFromParcel reads
            // it back as a new, separate ExpandableGroup instance.
            parent!!.copy(children = null).writeToParcel(parcel, flags)
        }
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the elements because createFromParcel needs it to know
            // how many parcelables to read.
            parcel.writeInt(children!!.size)
            children!!.map {
                // writeParcelable records each child's class name, so the reader can restore mixed
                // item types.
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeInt(if (isCategory) 1 else 0)
        parcel.writeInt(if (isEvenIndex) 1 else 0)
        parcel.writeInt(if (changeFlag) 1 else 0)
        parcel.writeInt(if (clickable) 1 else 0)
        parcel.writeInt(if (hasArrow) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ExpandableGroup> {
        override fun createFromParcel(parcel: Parcel): ExpandableGroup {
            val isExpand = parcel.readInt() != 0
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val parent =
                if (parcel.readInt() == 0) null else ExpandableGroup.createFromParcel(parcel)
            var children: MutableList<ExpandableItem>? = null
            if (parcel.readInt() != 0) {
                val childSize = parcel.readInt()
                children = mutableListOf()
                for (index in 0 until childSize) {
                    // The class loader is needed to resolve the concrete item class written for
                    // each child. A null result throws.
                    children.add(parcel.readParcelable(ExpandableGroup::class.java.classLoader)!!)
                }
            }
            val isCategory = parcel.readInt() != 0
            val isEvenIndex = parcel.readInt() != 0
            val changeFlag = parcel.readInt() != 0
            val clickable = parcel.readInt() != 0
            val hasArrow = parcel.readInt() != 0
            return ExpandableGroup(
                isExpand,
                title,
                subtitle,
                parent,
                children,
                isCategory,
                isEvenIndex,
                changeFlag,
                clickable,
                hasArrow
            )
        }

        override fun newArray(size: Int): Array<ExpandableGroup?> {
            return arrayOfNulls(size)
        }
    }
}
