/*
 * Represents one enrollment: a UUID id, a display enrollment number, the display update date and
 * an optional list of AnnouncementFormData entries. In the parcel, the id and date are written as
 * Serializable. The list is written as a presence flag, a count and then each entry, written
 * inline through AnnouncementFormData.writeToParcel. Creator reverses this layout using
 * AnnouncementFormData.CREATOR. getRegisterDate renders the update date as text in the company
 * time zone.
 */
package com.bramelor.tube.data.model.news.announcement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bramelor.tube.TubeApp
import com.bramelor.tube.utils.DateFormatterUtils
import java.util.ArrayList
import java.util.Date
import java.util.UUID

data class Enrollment(
        // 報名ID
        @SerializedName("AnnouncementEnrollmentId")
        val announcementEnrollmentId: UUID,
        // 報名序號
        @SerializedName("Display_EnrollmentNumber")
        val displayEnrollmentNumber: Int,
        // 報名日期
        @SerializedName("Display_EnrollmentUpdateOn")
        val displayEnrollmentUpdateOn: Date,
        // 家屬資料
        var announcementFormData: List<AnnouncementFormData>?

) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                        writeSerializable(announcementEnrollmentId)
                        writeInt(displayEnrollmentNumber)
                        writeSerializable(displayEnrollmentUpdateOn)
                        // A non-null list is written as 1, its size and then the entries. A null
                        // list is written as a single 0. With two entries the layout is 1, 2 and
                        // then five fields per entry. An empty list writes 1 and 0, so it reads
                        // back as an empty list rather than null.
                        announcementFormData?.let {
                                writeInt(1)
                                writeInt(it.size)
                                it.forEach { announcementFormData ->
                                        announcementFormData.writeToParcel(parcel, flags)
                                }
                        } ?: writeInt(0)

                }
        }

        class Creator : Parcelable.Creator<Enrollment> {
                override fun createFromParcel(parcel: Parcel): Enrollment {
                        return Enrollment(
                                announcementEnrollmentId = parcel.readSerializable() as UUID,
                                displayEnrollmentNumber = parcel.readInt(),
                                displayEnrollmentUpdateOn = parcel.readSerializable() as Date,
                                announcementFormData = if (parcel.readInt() == 0) {
                                        null
                                } else {
                                        // The size is read only after a non-zero flag, which
                                        // matches the write order. Each entry carries no header of
                                        // its own, so CREATOR reads exactly its five fields in
                                        // turn.
                                        val size = parcel.readInt()
                                        val list = ArrayList<AnnouncementFormData>(size)
                                        for (i in 0 until size) {
                                                list.add(AnnouncementFormData.CREATOR.createFromParcel(parcel))
                                        }
                                        list
                                }
                        )
                }

                override fun newArray(size: Int): Array<Enrollment?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Enrollment> = Creator()
        }

        /**
         * Formats displayEnrollmentUpdateOn with the DATE_TIME_SLASH pattern in
         * TubeApp.companyTimeZone, so the same Date can show a different wall-clock time than the
         * device's local zone.
         */
        fun getRegisterDate(): String {
                return DateFormatterUtils.getFormattedDate(
                        DateFormatterUtils.Formatter.DATE_TIME_SLASH,
                        displayEnrollmentUpdateOn,
                        TubeApp.companyTimeZone
                )
        }
}
