/*
 * Holds one attached file: its id, name, URL and size in bytes, filled by Gson or copied from the
 * announcement Attachment model.
 */
package com.bramelor.tube.model;

import java.io.Serializable;
import java.util.UUID;

@Deprecated
public class Attachment implements Serializable {

    private UUID AttachmentId;
    private String FileName;
    private String Url;
    private int Size_Byte;

    public Attachment() {

    }

    public Attachment(com.bramelor.tube.data.model.news.announcement.Attachment attachment) {
        this.AttachmentId = attachment.getAttachmentId();
        this.FileName = attachment.getFileName();
        this.Url = attachment.getUrl();
        this.Size_Byte = attachment.getSizeByte();
    }

    public UUID getAttachmentId() {
        return AttachmentId;
    }

    public String getFileName() {
        return FileName;
    }

    public String getUrl() {
        // Drops the first four characters of the stored URL, so Url must be non-null and at least
        // four characters long.
        return Url.substring(4);
    }

    /**
     * Widens the stored int size to a float for callers.
     */
    public float getSize_Byte() {
        return this.Size_Byte;
    }

    /**
     * AttachmentId must be non-null here.
     */
    public String getAttachmentIdString() {
        return AttachmentId.toString();
    }

    @Override
    public String toString() {
        return "Attachment{" +
                "AttachmentId=" + AttachmentId +
                ", FileName='" + FileName + '\'' +
                ", Url='" + Url + '\'' +
                ", Size_Byte=" + Size_Byte +
                '}';
    }
}
