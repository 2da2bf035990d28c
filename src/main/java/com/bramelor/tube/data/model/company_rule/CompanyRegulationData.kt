/*
 * Models one node in a tree of regulation categories parsed from JSON, holding its child
 * categories, its regulations, its permissions and some scalar fields. Parceling writes the node
 * depth-first. Each list goes out as a count followed by its elements written inline, and each
 * nullable Boolean or Int goes out as a presence flag before the value. Creator.createFromParcel
 * walks the same sequence and recurses through CREATOR for children, so the writer and reader must
 * change together.
 */
package com.bramelor.tube.data.model.company_rule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyRegulationData(@SerializedName(value = "children")
                                 var mChildren: List<CompanyRegulationData>,
                                 @SerializedName(value = "CompanyRegulations")
                                 var mCompanyRegulations: List<CompanyRegualtions>,
                                 @SerializedName(value = "CompanyRegulationsCategoryId")
                                 var mCompanyRegulationsCategoryId: String?,
                                 @SerializedName(value = "UpperCategoryId")
                                 var mUpperCategoryId: String?,
                                 @SerializedName(value = "Language_Name")
                                 var mLanguage_Name: String?,
                                 @SerializedName(value = "HasPermission")
                                 var mHasPermission: Boolean?,
                                 @SerializedName(value = "CategoryPermissions")
                                 var mCategoryPermissions: List<CategoryPermissions>,
                                 @SerializedName(value = "Number")
                                 var mNumber: Int?
                                 ) : Parcelable {

    /**
     * The order is children, regulations, three strings, the permission flag, the permissions
     * list, then the number flag. Nested items call writeToParcel directly, so no class name
     * precedes them and the reader must know each element's type from its position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(mChildren.size)
        mChildren.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(mCompanyRegulations.size)
        mCompanyRegulations.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(mCompanyRegulationsCategoryId)
        dest.writeString(mUpperCategoryId)
        dest.writeString(mLanguage_Name)
        // A null value writes a single 0, while a present value writes 1 and then 1 or 0, so true
        // becomes 1,1 and false becomes 1,0. apply returns its non-null receiver, so the elvis
        // branch runs only when the field is null.
        mHasPermission?.apply {
            dest.writeInt(1)
            dest.writeInt(if(this) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeInt(mCategoryPermissions.size)
        mCategoryPermissions.forEach { it.writeToParcel(dest, flags) }
        // Uses the same flag scheme for the Int: 5 becomes 1,5 and null becomes a lone 0, which
        // keeps a stored 0 distinct from a missing number.
        mNumber?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
    }

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyRegulationData> {
        override fun createFromParcel(parcel: Parcel): CompanyRegulationData {
            // Lists are written as a size followed by each element; nullable values carry a 0/1 presence flag
            val childrenSize = parcel.readInt()
            val children = ArrayList<CompanyRegulationData>(childrenSize)
            for (index in 0 until childrenSize) {
                // Each child is read through CREATOR, which recurses into this same method. A node
                // with two children therefore consumes the count 2, then both full child records
                // including their descendants, and only then the regulations count.
                children.add(CREATOR.createFromParcel(parcel))
            }
            val regulationsSize = parcel.readInt()
            val regulations = ArrayList<CompanyRegualtions>(regulationsSize)
            for (index in 0 until regulationsSize) {
                regulations.add(CompanyRegualtions.CREATOR.createFromParcel(parcel))
            }
            val categoryId = parcel.readString()
            val upperCategoryId = parcel.readString()
            val languageName = parcel.readString()
            // Reads the second int only when the flag is non-zero, mirroring the writer. Reading
            // it unconditionally would shift every later value by one.
            val hasPermission = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val permissionsSize = parcel.readInt()
            val permissions = ArrayList<CategoryPermissions>(permissionsSize)
            for (index in 0 until permissionsSize) {
                permissions.add(CategoryPermissions.CREATOR.createFromParcel(parcel))
            }
            // Reads the flag first and then the value, matching the mNumber block in
            // writeToParcel.
            val number = if (parcel.readInt() != 0) parcel.readInt() else null
            return CompanyRegulationData(children, regulations, categoryId, upperCategoryId, languageName,
                    hasPermission, permissions, number)
        }

        override fun newArray(size: Int): Array<CompanyRegulationData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The static CREATOR lets the framework unparcel this type, and the child loop also uses
         * it to read each child.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyRegulationData> = Creator()
    }

    fun getChildren(): List<CompanyRegulationData>{
        return mChildren
    }

    fun getCompanyRegulations(): List<CompanyRegualtions>{
        return mCompanyRegulations
    }

    fun getCompanyRegulationsCategoryId(): String?{
        return mCompanyRegulationsCategoryId
    }

    fun getUpperCategoryId(): String?{
        return mUpperCategoryId
    }

    fun getLanguage_Name(): String?{
        return mLanguage_Name
    }

    fun getHasPermission(): Boolean?{
        return mHasPermission
    }

    fun getCategoryPermissions(): List<CategoryPermissions>{
        return mCategoryPermissions
    }

    fun getNumber(): Int?{
        return mNumber
    }
}
