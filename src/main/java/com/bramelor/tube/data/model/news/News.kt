/*
 * Models a news item that Gson fills from JSON keys such as "Id" and "Type", and that Android
 * passes between components as a Parcelable. The newsType property maps the raw type string to a
 * NewsType, and date formats startDate in the company time zone. writeToParcel and
 * CREATOR.createFromParcel must handle the same five fields in the same order, because a Parcel is
 * read by position.
 */
package com.bramelor.tube.data.model.news

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.bramelor.tube.TubeApp
import com.bramelor.tube.utils.DateFormatterUtils
import java.util.Date
import java.util.UUID

data class News(
    @SerializedName("Id")
    val id: UUID,
    @SerializedName("IsRead")
    var isRead: Boolean,
    @SerializedName("StartDate")
    val startDate: Date,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Type")
    val type: String
) : Parcelable {

    /**
     * The raw type is matched exactly against each NewsType's type string, so "Announcement" or
     * "event" both give NewsType.NULL.
     */
    val newsType: NewsType
        get() {
            val data = type

            return when {
                data == NewsType.ANNOUNCEMENT.type -> NewsType.ANNOUNCEMENT
                data == NewsType.DEPT_ANNOUNCEMENT.type -> NewsType.DEPT_ANNOUNCEMENT
                data == NewsType.ORDERING.type -> NewsType.ORDERING
                else -> NewsType.NULL
            }
        }

    /**
     * This is recomputed on every read using TubeApp.companyTimeZone, and a null result from the
     * formatter becomes an empty string.
     */
    val date: String
        get() = DateFormatterUtils.getFormattedDate(
            DateFormatterUtils.Formatter.DATE_SLASH,
            startDate,
            TubeApp.companyTimeZone
        ) ?: ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.apply {
            writeSerializable(id)
            // The boolean is written as an int, 1 or 0, and read back as non-zero.
            writeInt(if (isRead) 1 else 0)
            writeSerializable(startDate)
            writeString(title)
            writeString(type)
        }
    }

    companion object CREATOR : Parcelable.Creator<News> {
        /**
         * Fields are read in write order; each !! throws NullPointerException if a null string was
         * read at that position.
         */
        override fun createFromParcel(parcel: Parcel): News {
            return News(
                id = parcel.readSerializable() as UUID,
                isRead = parcel.readInt() != 0,
                startDate = parcel.readSerializable() as Date,
                title = parcel.readString()!!,
                type = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
