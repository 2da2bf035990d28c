/*
 * Holds one regulation record read from JSON, with Gson mapping each property to the key named in
 * its annotation, and lets the record pass between Android components as a Parcelable.
 * writeToParcel puts the nine strings into the parcel in declaration order.
 * Creator.createFromParcel reads them back in that same order through the primary constructor, so
 * the two sequences must stay in step. The getters return the same values as the public var
 * properties.
 */
package com.bramelor.tube.data.model.company_rule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyRegualtions(@SerializedName(value = "CompanyRegulationsCategoryId")
                              var mCompanyRegulationsCategoryId: String?,
                              @SerializedName(value = "CompanyRegulationsId")
                              var mCompanyRegulationsId: String?,
                              @SerializedName(value = "Language_Title")
                              var mLanguage_Title: String?,
                              @SerializedName(value = "Content")
                              var mContent: String?,
                              @SerializedName(value = "Contacter")
                              var mContacter: String?,
                              @SerializedName(value = "Department")
                              var mDepartment: String?,
                              @SerializedName(value = "PublishedDate")
                              var mPublishedDate: String?,
                              @SerializedName(value = "RevisionDate")
                              var mRevisionDate: String?,
                              @SerializedName(value = "DocumentId")
                              var mDocumentId: String?
                              ) : Parcelable {

    /**
     * Writes every property as a string, nulls included. The order here is the wire format that
     * Creator reads, so adding, removing or moving a field needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mCompanyRegulationsCategoryId)
        dest.writeString(mCompanyRegulationsId)
        dest.writeString(mLanguage_Title)
        dest.writeString(mContent)
        dest.writeString(mContacter)
        dest.writeString(mDepartment)
        dest.writeString(mPublishedDate)
        dest.writeString(mRevisionDate)
        dest.writeString(mDocumentId)
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CompanyRegualtions> {
        /**
         * Makes nine readString calls whose positions match the constructor parameters one to one,
         * so the first string read becomes mCompanyRegulationsCategoryId and the ninth becomes
         * mDocumentId.
         */
        override fun createFromParcel(parcel: Parcel): CompanyRegualtions {
            return CompanyRegualtions(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CompanyRegualtions?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for the creator when it unparcels this type. CompanyRegulationData also reads its
         * regulation elements through it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyRegualtions> = Creator()
    }

    fun getCompanyRegulationsCategoryId(): String?{
        return mCompanyRegulationsCategoryId
    }

    fun getCompanyRegulationsId(): String?{
        return mCompanyRegulationsId
    }

    fun getLanguage_Title(): String?{
        return mLanguage_Title
    }

    fun getContent(): String?{
        return mContent
    }

    fun getContacter(): String?{
        return mContacter
    }

    fun getDepartment(): String?{
        return mDepartment
    }

    fun getPublishedDate(): String?{
        return mPublishedDate
    }

    fun getRevisionDate(): String?{
        return mRevisionDate
    }

    fun getDocumentId(): String?{
        return mDocumentId
    }
}
