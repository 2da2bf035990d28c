/*
 * Models an announcement that Gson fills from JSON, including optional attachments, an enrollment
 * and a registration deadline, and that Android passes between components as a Parcelable. The
 * formattedDate and deadlineInMillisecond properties derive display and numeric values from the
 * dates. writeToParcel writes the fields in a fixed order, and nested Attachment and Enrollment
 * objects are written inline through their own writeToParcel. CREATOR.createFromParcel must read
 * back exactly the same sequence, so adding, removing or reordering a field means changing both
 * methods together.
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

data class Announcement(
    @SerializedName("AnnouncementCategoryId")
    val announcementCategoryId: UUID,
    @SerializedName("AnnouncementId")
    val announcementId: UUID,
    @SerializedName("Attachments")
    val attachments: List<Attachment>?,
    @SerializedName("Content")
    val content: String,
    @SerializedName("DependentsRegistration")
    val dependentsRegistration: Boolean,
    @SerializedName("Display_CreaterName")
    val displayCreatorName: String,
    @SerializedName("EffectiveDate")
    val effectiveDate: Date,
    @SerializedName("Enrollment")
    val enrollment: Enrollment?,
    @SerializedName("LimitDependents")
    val limitDependents: Int,
    @SerializedName("LimitRegistration")
    val limitRegistration: Int,
    @SerializedName("NeedDependentsData")
    val needDependentsData: Boolean,
    @SerializedName("PublishedDate")
    val publishedDate: Date,
    @SerializedName("Registration")
    val registration: Boolean,
    @SerializedName("RegistrationDeadline")
    val registrationDeadline: Date?,
    @SerializedName("RegistrationNumber")
    val registrationNumber: Int,
    @SerializedName("Title")
    val title: String
) : Parcelable {

    /**
     * This passes publishedDate as epoch milliseconds rather than as a Date and uses the
     * DATE_TIME_SLASH pattern in the company time zone.
     */
    val formattedDate: String
        get() = DateFormatterUtils.getFormattedDate(
            DateFormatterUtils.Formatter.DATE_TIME_SLASH,
            publishedDate.time,
            TubeApp.companyTimeZone
        )

    /**
     * A null deadline yields 0L, which is earlier than any real timestamp after the epoch; a set
     * deadline returns its epoch milliseconds unchanged.
     */
    val deadlineInMillisecond: Long
        get() = registrationDeadline?.time ?: 0L

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeSerializable(announcementCategoryId)
            writeSerializable(announcementId)

            // The nullable list is encoded as a flag (0 for null, 1 for present), then a count,
            // then each Attachment. For example, two attachments write 1, 2 and then two
            // Attachment records, while an empty list writes 1, 0 and reads back as an empty list,
            // not null.
            if (attachments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(attachments.size)
                // Each Attachment writes into this same parcel, so Attachment.CREATOR must consume
                // exactly what its writeToParcel produces, or every later field will be misread.
                attachments.forEach { it.writeToParcel(this, flags) }
            }

            writeString(content)
            writeInt(if (dependentsRegistration) 1 else 0)
            writeString(displayCreatorName)
            writeSerializable(effectiveDate)

            // The same presence-flag scheme lets a null enrollment be restored as null.
            if (enrollment == null) {
                writeInt(0)
            } else {
                writeInt(1)
                enrollment.writeToParcel(this, flags)
            }

            writeInt(limitDependents)
            writeInt(limitRegistration)
            writeInt(if (needDependentsData) 1 else 0)
            writeSerializable(publishedDate)
            writeInt(if (registration) 1 else 0)
            // The nullable deadline is written directly, because writeSerializable accepts null
            // and readSerializable returns it.
            writeSerializable(registrationDeadline)
            writeInt(registrationNumber)
            writeString(title)
        }
    }

    companion object CREATOR : Parcelable.Creator<Announcement> {
        override fun createFromParcel(parcel: Parcel): Announcement {
            // Every read below must follow the order used in writeToParcel.
            val categoryId = parcel.readSerializable() as UUID
            val announcementId = parcel.readSerializable() as UUID

            val attachments: List<Attachment>?

            if (parcel.readInt() == 0) {
                attachments = null
            } else {
                // The count read here decides how many Attachment records are consumed before
                // content is read.
                val size = parcel.readInt()
                attachments = ArrayList(size)
                for (i in 0 until size) {
                    attachments.add(Attachment.CREATOR.createFromParcel(parcel))
                }
            }

            // The !! operator throws NullPointerException if a null string sits at this position.
            val content = parcel.readString()!!
            val dependentsRegistration = parcel.readInt() != 0
            val creatorName = parcel.readString()!!
            val effectiveDate = parcel.readSerializable() as Date

            // A flag of 0 means no enrollment record follows, so nothing else is consumed from the
            // parcel.
            val enrollment = if (parcel.readInt() == 0) {
                null
            } else {
                Enrollment.CREATOR.createFromParcel(parcel)
            }

            val limitDependents = parcel.readInt()
            val limitRegistration = parcel.readInt()
            val needDependentsData = parcel.readInt() != 0
            val publishedDate = parcel.readSerializable() as Date
            val registration = parcel.readInt() != 0
            // This cast is nullable so that a missing deadline passes through, whereas the
            // non-null Date casts above would throw on null.
            val registrationDeadline = parcel.readSerializable() as Date?
            val registrationNumber = parcel.readInt()
            val title = parcel.readString()!!

            // The constructor arguments are positional and must follow the declaration order of
            // the constructor parameters.
            return Announcement(
                categoryId,
                announcementId,
                attachments,
                content,
                dependentsRegistration,
                creatorName,
                effectiveDate,
                enrollment,
                limitDependents,
                limitRegistration,
                needDependentsData,
                publishedDate,
                registration,
                registrationDeadline,
                registrationNumber,
                title
            )
        }

        override fun newArray(size: Int): Array<Announcement?> {
            return arrayOfNulls(size)
        }
    }
}
