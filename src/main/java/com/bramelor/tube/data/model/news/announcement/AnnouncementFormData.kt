/*
 * Holds one person's form entry (ID number, name, phone, birthday text and a relationship code
 * that defaults to the SELF code), mapped from JSON by Gson and passed between Android components
 * as a Parcelable. writeToParcel writes the four strings and then the int, and Creator reads them
 * back in that same order. The static CREATOR field is what the Android Parcelable machinery looks
 * up. getRelationshipType turns the stored code back into a DependentRelationship constant, and
 * getFormattedBirthday converts birthday between two DateFormatterUtils formats.
 */
package com.bramelor.tube.data.model.news.announcement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bramelor.tube.model.AnnouncementDependent.DependentRelationship
import com.bramelor.tube.utils.DateFormatterUtils

/**
 * 家屬資料
 */
data class AnnouncementFormData(

        @SerializedName("IDNumber")
        var id: String?,
        @SerializedName("Name")
        var name: String?,
        @SerializedName("Phone")
        var phone: String?,
        @SerializedName("Birthday")
        var birthday: String?,
        @SerializedName("Relationship")
        var relationship: Int = DependentRelationship.SELF.code

) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The write order must match the reads in Creator.createFromParcel. Enrollment also calls
         * this method directly to write each entry inline in its own parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                        writeString(id)
                        writeString(name)
                        writeString(phone)
                        writeString(birthday)
                        writeInt(relationship)
                }
        }

        class Creator : Parcelable.Creator<AnnouncementFormData> {
                override fun createFromParcel(parcel: Parcel): AnnouncementFormData {
                        return AnnouncementFormData(
                                id = parcel.readString(),
                                name = parcel.readString(),
                                phone = parcel.readString(),
                                birthday = parcel.readString(),
                                relationship = parcel.readInt())
                }

                override fun newArray(size: Int): Array<AnnouncementFormData?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AnnouncementFormData> = Creator()
        }

        /**
         * Scans every DependentRelationship constant and returns the first one whose code equals
         * relationship. It returns null when no constant matches, for example when the code is
         * missing from the enum.
         */
        fun getRelationshipType(): DependentRelationship? {
                DependentRelationship.values().forEach {
                        if (relationship == it.code) {
                                return it
                        }
                }

                return null
        }

        fun getFormattedBirthday(): String? {
                try {
                        // The converted value is stored back into birthday, so later reads of the
                        // field and any later parcel see the new text. If any exception is thrown,
                        // the stack trace is printed and birthday is returned as it was.
                        birthday = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH,
                                birthday, DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH)

                } catch (e: Exception) {
                        e.printStackTrace()
                }
                return birthday
        }
}
