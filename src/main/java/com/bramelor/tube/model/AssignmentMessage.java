/*
 * Models one message on an assignment: its text, creator, creation date and attachments. A message
 * built locally takes its creator from Utils.getCurrentUserId and today's date in slash form. A
 * message read from JSON is fixed up by GsonSetValue, which lowercases the creator, turns a
 * dash-format timestamp into a slash-format date and copies attachment details into flat fields
 * for the getters.
 */
package com.bramelor.tube.model;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.annotation.KeyAnnotation;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 任務留言
 */
public class AssignmentMessage extends BaseComparatorModel implements Serializable {

    private static final transient long serialVersionUID = 1L;

    @KeyAnnotation
    private String MessageId;

    private String Message;

    /**
     * Defaults to the current date in slash form for locally built messages; Gson replaces it when
     * the key is present.
     */
    @KeyAnnotation
    private String CreateOn = DateFormatterUtils.getFormattedDate(
            DateFormatterUtils.Formatter.DATE_SLASH, Calendar.getInstance().getTime());

    @KeyAnnotation
    private String Creater;

    private List<Attachment> Attachments = new ArrayList<>();


    // taken from the attachments in GsonSetValue
    private String FileName;
    private float Size_Byte;
    private String mUrl;
    private UUID AttachmentId;


    public AssignmentMessage(final String Message) {
        this.Message = Message;
        this.Creater = Utils.getCurrentUserId();
    }

    public AssignmentMessage GsonSetValue() {
        Creater = Creater == null ? null : Creater.toLowerCase();

        try {
            // If parsing fails, CreateOn keeps its raw text, so getDate can return either the raw
            // text or the slash form.
            Date date = DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH, CreateOn);
            CreateOn = DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, date);
        } catch (ParseException e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        }

        // Each pass overwrites the flat fields, so when there are several attachments only the
        // last one's name, size, URL and id remain.
        if (Attachments != null && !Attachments.isEmpty())
            for (Attachment item : Attachments) {
                this.FileName = item.getFileName();
                this.Size_Byte = item.getSize_Byte();
                this.mUrl = item.getUrl();
                this.AttachmentId = item.getAttachmentId();
            }

        return this;
    }

    public String getMessage() {
        return Message;
    }

    public String getDate() {
        return CreateOn;
    }

    public String getCreater() {
        return Creater;
    }

    public String getFileName() {
        return FileName;
    }

    public float getSize_Byte() {
        return this.Size_Byte;
    }

    public String getmUrl() {
        return this.mUrl;
    }

    /**
     * AttachmentId must be non-null here, for example after GsonSetValue copied it from an
     * attachment.
     */
    public String getAttachmentId() {
        return this.AttachmentId.toString();
    }

    /**
     * Returns a new empty list in place of null, so callers can iterate without a check.
     */
    public List<Attachment> getAttachments() {
        return Attachments == null ? new ArrayList<Attachment>() : Attachments;
    }
}
