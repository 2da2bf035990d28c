/*
 * Holds three nullable ids that Gson reads from "CompanyId", "CompanyRegulationsCategoryId" and
 * "CorporationId", and makes them Parcelable so Android can pass them in a Parcel. writeToParcel
 * and CREATOR must handle the fields in the same order.
 */
package com.bramelor.tube.data.model.company_rule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CategoryPermissions(
        @SerializedName("CompanyId") var mCompanyId: String?,
        @SerializedName("CompanyRegulationsCategoryId") var mCompanyRegulationsCategoryId: String?,
        @SerializedName("CorporationId") var mCorporationId: String?) : Parcelable {

    /**
     * Read-only views of the mutable m-prefixed properties, which are the ones Gson fills.
     */
    val companyId: String?
        get() = mCompanyId

    val companyRegulationsCategoryId: String?
        get() = mCompanyRegulationsCategoryId

    val corporationId: String?
        get() = mCorporationId

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(mCompanyId)
        writeString(mCompanyRegulationsCategoryId)
        writeString(mCorporationId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryPermissions> = object : Parcelable.Creator<CategoryPermissions> {
            // Reads the strings back in the order writeToParcel wrote them, so reordering either
            // side swaps the ids.
            override fun createFromParcel(source: Parcel): CategoryPermissions = CategoryPermissions(
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<CategoryPermissions?> = arrayOfNulls(size)
        }
    }
}
