/*
 * Holds one company regulation's detail as Gson fills it from the JSON keys in the @SerializedName
 * annotations, and passes it between Android components as a Parcelable. Every field is a mutable
 * constructor property, and a read-only getter returns each one unchanged. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order. Attachments are nested inline
 * through Attachment's own parcel methods.
 */
package com.bramelor.tube.data.model.company_rule

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.data.model.news.announcement.Attachment

data class CompanyRegulationDetailData(
    @SerializedName("Language_Title") var mLanguage_Title: String,
    @SerializedName("Contacter") var mContacter: String?,
    @SerializedName("Department") var mDepartment: String?,
    @SerializedName("PublishedDate") var mPublishedDate: String?,
    @SerializedName("RevisionDate") var mRevisionDate: String?,
    @SerializedName("DocumentId") var mDocumentId: String?,
    @SerializedName("Version") var mVersion: String?,
    @SerializedName("Language_Content") var mLanguage_Content: String?,
    @SerializedName("Attachment") var mAttachment: List<Attachment>?
) : Parcelable {

    val language_Title: String
        get() = mLanguage_Title

    val contacter: String?
        get() = mContacter

    val department: String?
        get() = mDepartment

    val publishedDate: String?
        get() = mPublishedDate

    val revisionDate: String?
        get() = mRevisionDate

    val documentId: String?
        get() = mDocumentId

    val version: String?
        get() = mVersion

    val language_Content: String?
        get() = mLanguage_Content

    val attachment: List<Attachment>?
        get() = mAttachment

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mLanguage_Title)
        dest.writeString(mContacter)
        dest.writeString(mDepartment)
        dest.writeString(mPublishedDate)
        dest.writeString(mRevisionDate)
        dest.writeString(mDocumentId)
        dest.writeString(mVersion)
        dest.writeString(mLanguage_Content)
        // The list is written as a presence flag, then a count, then each attachment. For example,
        // two attachments give 1, 2, A, B, and null gives only 0. An empty list writes 1, 0 and
        // reads back as an empty list, not null.
        mAttachment?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { content ->
                content.writeToParcel(dest, flags)
            }
        } ?: let {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyRegulationDetailData> {
        override fun createFromParcel(parcel: Parcel): CompanyRegulationDetailData {
            // Arguments read the values back in the order writeToParcel wrote them. The title uses
            // !! because it was written from a non-null property.
            return CompanyRegulationDetailData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The MutableList initializer calls createFromParcel once for each index from
                    // 0 to size-1, so the attachments are taken from the parcel in their written
                    // order.
                    val size = parcel.readInt()
                    MutableList<Attachment>(size) {
                        Attachment.CREATOR.createFromParcel(parcel)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CompanyRegulationDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
