/*
 * Model of one post note message plus the request types that send, list and count notes. Parsed
 * notes carry no direction, so GsonSetValue must run with TYPE_TO_ME or TYPE_FROM_ME before getId,
 * getTarget or isUnread; it fills the key id, the direction and the status code from the parsed
 * fields. Sent and received lists are ArrayList subclasses named as the GET body types of their
 * requests, and SimplePostNote posts a new message to a list of employee ids.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.annotation.KeyAnnotation;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class PostNote extends BaseComparatorModel implements Serializable {

    public static final transient String TAG_To = "To";
    public static final transient String TAG_From = "From";
    public static final transient String TAG_PostNote = "PostNote";
    public static final transient String TAG_PostNoteId = "PostNoteId";
    public static final transient String TAG_PostNoteToId = "PostNoteToId";

    /**
     * 0 = to me
     * 1 = from me
     */
    public static final transient int TYPE_TO_ME = 0;
    public static final transient int TYPE_FROM_ME = 1;
    public static final transient String TAG_Type = "Type";

    @SerializedName(TAG_From)
    private String mFrom;
    @SerializedName(TAG_To)
    private String mTo;
    /**
     * Not read from JSON under its own name; GsonSetValue fills it from the send-to id, or from
     * the received id when that is missing.
     */
    @KeyAnnotation
    private UUID mPostNoteId;
    @SerializedName(TAG_PostNoteId)
    private UUID mReceivedId;
    @SerializedName(TAG_PostNoteToId)
    private UUID mSendToId;
    private String Message;
    private String Status;
    /**
     * Field names as strings, plus a descending-order clause on CreateOn.
     */
    public static final transient String CREATE_ON = "CreateOn";
    public static final transient String StatusType = "mStatusType";
    public static final transient String CREATE_ON_DESC = "CreateOn desc";
    /**
     * 0 = to me
     * 1 = from me
     */
    private transient int Type;
    private Date CreateOn;
    /**
     * Transient like Type, so Gson never reads it: GsonSetValue derives it from Status, and
     * setStatusType may change it later.
     */
    private transient int mStatusType;

    /**
     * Status maps to a code: empty or null gives -1, "Read" gives 1, any other text gives 0. A
     * received note with no status is then counted unread, while a sent note keeps -1; for example
     * TYPE_TO_ME with Status null ends with mStatusType 0.
     */
    public PostNote GsonSetValue(int type) {
        // Key is null only when both ids are missing, which makes getId throw.
        mPostNoteId = (mSendToId == null) ? mReceivedId : mSendToId;
        Type = type;

        int statusType  = -1;

        if (TextUtils.isEmpty(Status)) {
            statusType = -1;
            mStatusType = statusType;
        } else {
            if (Status.contentEquals("Read")) {
                statusType = 1;
                mStatusType = statusType;
            } else {
                statusType = 0;
                mStatusType = statusType;
            }
        }
        // 收到的且未讀 ->0
        // 收到的且已讀 ->1
        // 發送的 ->-1
        if (type == TYPE_TO_ME && statusType == -1) {
            mStatusType = 0;
        }

        return this;
    }

    public String getTo() {
        return mTo;
    }

    /**
     * The other party: the sender for received notes, the recipient for sent ones, empty for any
     * other Type. Type defaults to 0, so before GsonSetValue this returns the sender.
     */
    public String getTarget() {
        switch (getType()) {
            case TYPE_TO_ME:
                return getFrom();
            case TYPE_FROM_ME:
                return getTo();
            default:
                break;
        }
        return "";
    }

    public int getType() {
        return Type;
    }


    public String getFrom() {
        return mFrom;
    }

    /**
     * Throws NullPointerException if GsonSetValue has not run or both ids were missing.
     */
    public String getId() {
        return mPostNoteId.toString();
    }

    /**
     * Throws NullPointerException when the JSON had no PostNoteId.
     */
    public String getReceivedId() {
        return mReceivedId.toString();
    }


    public String getMessage() {
        return Message;
    }

    /**
     * Slash date in the company time zone; any failure gives an empty string, with Exceptions
     * logged and other Throwables dropped without logging.
     */
    public String getDate() {
        try{
            return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, CreateOn, TubeApp.companyTimeZone);
        }catch (Exception e){
            ExceptionTracker.logHandledException(e);
            return "";
        }catch (Throwable t){
            return "";
        }
    }

    /**
     * Only code 0 counts as unread; the -1 of sent notes and the 1 of read notes do not.
     */
    public boolean isUnread() {
        return mStatusType == 0;
    }

    public String getStatus() {
        return Status;
    }


    public int getStatusType() {
        return mStatusType;
    }

    public void setStatusType(int statusType) {
        mStatusType = statusType;
    }


    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "PostNote/Sended")
    public static class SimplePostNote{
        @SerializedName("Message")
        private  String mMessage;
        @SerializedName("To")
        private List<String> mTo;

        /**
         * Sends only the recipients' employee ids, in list order; an empty list gives an empty To
         * array.
         */
        public SimplePostNote(String message, List<Employee> toList){
            mMessage = message;
            mTo = new ArrayList<>();
            for (Employee employee : toList) {
                mTo.add(employee.getEmployeeId());
            }
        }

        @Override
        public String toString() {
            return "SimplePostNote{" +
                    "mMessage='" + mMessage + '\'' +
                    ", mTo=" + mTo +
                    '}';

        }
    }


    /**
     * No body fields; only the annotated path is used.
     */
    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "postnote/received/unread")
    public static class UnreadCount {
    }

    /**
     * The list itself is the parsed body type; its notes still lack a direction until GsonSetValue
     * is run on each.
     */
    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "PostNote/Sended", get = SentPostNotes.SentPostNoteResponse.class)
    public static class SentPostNotes extends ArrayList<PostNote> {

        public class SentPostNoteResponse extends SimpleAPIClient.Response<SentPostNotes> {
        }
    }

    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "PostNote/Received", get = ReceivedPostNotes.ReceivedPostNoteResponse.class)
    public static class ReceivedPostNotes extends ArrayList<PostNote> {

        public class ReceivedPostNoteResponse extends SimpleAPIClient.Response<ReceivedPostNotes> {
        }
    }

    /**
     * Same handling as getDate, but the format includes the time.
     */
    public String getTime() {
        try{
            return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, CreateOn, TubeApp.companyTimeZone);
        }catch (Exception e){
            ExceptionTracker.logHandledException(e);
            return "";
        }catch (Throwable t){
            return "";
        }
    }
}
