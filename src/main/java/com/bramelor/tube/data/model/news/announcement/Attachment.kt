/*
 * Describes one announcement attachment, mapped from JSON by Gson and Parcelable for Android: a
 * UUID id, a file name, a single nullable Byte fileStream, a size in bytes and a URL.
 * writeToParcel and Creator.createFromParcel share one fixed field order. The nullable byte is
 * preceded by an int presence flag.
 */
package com.bramelor.tube.data.model.news.announcement

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.UUID

data class Attachment(
    @SerializedName("AttachmentId")
    val attachmentId: UUID,
    @SerializedName("FileName")
    val fileName: String,
    @SerializedName("FileStream")
    val fileStream: Byte?,
    @SerializedName("Size_Byte")
    val sizeByte: Int,
    @SerializedName("Url")
    val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeSerializable(attachmentId)
            writeString(fileName)
            // The flag is 0 for null and 1 when a byte follows. The reader checks this flag first,
            // so it consumes the byte only when one was written and the fields after it stay
            // aligned.
            if (fileStream == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeByte(fileStream)
            }
            writeInt(sizeByte)
            writeString(url)
        }
    }

    class Creator : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(
                attachmentId = parcel.readSerializable() as UUID,
                fileName = parcel.readString()!!,
                fileStream = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readByte()
                },
                sizeByte = parcel.readInt(),
                url = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = Creator()
    }
}
