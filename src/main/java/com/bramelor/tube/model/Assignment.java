/*
 * Models a work assignment that Gson reads from JSON, and turns its raw string fields into the
 * derived values that the getters return. After deserialization a caller runs GsonSetValue with
 * one of the TYPE_ constants. That call records the type, tags the id with it, parses the creation
 * and deadline strings into epoch milliseconds, maps the status text to a STATUS_ code and
 * prepares each nested message. The date getters then format those milliseconds in
 * TubeApp.companyTimeZone. The nested classes carry SimpleAPIClient request annotations for
 * posting a message and for fetching the to-me and from-me assignments, either as one item or as a
 * list.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.annotation.KeyAnnotation;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Assignment extends BaseComparatorModel implements Serializable {

    private static final transient long serialVersionUID = 1L;

    public static transient final String TAG_Assignment = "Assignment";
    public static transient final String TAG_AssignmentId = "AssignmentId";
    public static final transient String TAG_ORDER = "Order";

    /**
     * These are the values of mType passed to GsonSetValue. The chosen value also becomes the
     * suffix of the id, so the same server id read from two lists gives two distinct ids.
     */
    public static final transient int TYPE_FROM_ME = 1;
    public static final transient int TYPE_TO_ME = 2;
    public static final transient int TYPE_SELF = 3;

    /**
     * These are the values of mStatusType. GsonSetValue gives UNCONFIRM for null or empty Status
     * text and CLOSE for any text it does not name.
     */
    public static final transient int STATUS_UNCONFIRM = 0;
    public static final transient int STATUS_PROCESS = 1;
    public static final transient int STATUS_BACK = 2;
    public static final transient int STATUS_OVERDUE = 3;
    public static final transient int STATUS_END = 4;
    public static final transient int STATUS_CLOSE = 5;


    /**
     * Fields without SerializedName are bound by Gson under their own names, so renaming one
     * changes the JSON key it reads and writes.
     */
    private String Title;
    private String CreateOn;
    /**
     * Gson and Java serialization both skip transient fields, so this field and the other
     * m-prefixed transient fields hold 0 until GsonSetValue derives them.
     */
    private transient long mCreateOn;

    @KeyAnnotation
    private String AssignmentId;
    private boolean IsRead;

    @SerializedName(TAG_ORDER)
    public int mOrder;

    private String Description;

    private String To;

    private String Creater;

    /**
     * This starts as an empty list, but a JSON null can replace it, which is why GsonSetValue
     * checks for null before looping.
     */
    private List<AssignmentMessage> AssignmentMessage = new ArrayList<>();

    /**
     * Holds raw JSON text for a message array; setAssignmentMessage parses it into the list above.
     */
    private transient String mAssignmentMessage;

    /**
     * Member ShowingDisplay
     */
    private String Display_To;

    private String Display_Creater;

    private String ReceivedName;

    private String SendedName;

    private String EmployeeName;

    private String Deadline;

    private transient long mDeadline;

    private String Status;

    public transient int mStatusType;

    private transient int mType;


    /**
     * Unlike the message list, this field has no initial value, so getAttachments returns null
     * when the JSON carries no attachments.
     */
    private List<Attachment> Attachment;


    public Assignment() {

    }

    /**
     * Builds an assignment locally, with the assignee name stored in To; the derived fields stay
     * at 0 until GsonSetValue runs.
     */
    public Assignment(final String title, final String Description, final String deadline, final String name) {
        this.Title = title;
        this.Description = Description;
        this.Deadline = deadline;
        this.To = name;
    }

    /**
     * Run this once after deserialization and before the getters that read derived values. It
     * returns this so the call can be chained.
     */
    public Assignment GsonSetValue(final int type) {
        // This must be set first, because getFakedId below reads mType.
        mType = type;

        // Both display names take ReceivedName when it is present and fall back to SendedName
        // otherwise.
        Display_Creater = ReceivedName != null ? ReceivedName : SendedName;

        Display_To = ReceivedName != null ? ReceivedName : SendedName;

        // For example, id "AB12" with TYPE_TO_ME becomes "ab12_2". A second run would append
        // another suffix; fixAssignmentId cuts the id back to the text before the first
        // underscore.
        AssignmentId = getFakedId(AssignmentId);

        // If CreateOn is null, mCreateOn keeps its earlier value. Otherwise the dash format is
        // tried first and then the slash format, and if both fail the current time is used.
        Date date = new Date();
        if (CreateOn != null) {
            try {
                date = DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH, CreateOn);
            } catch (ParseException e) {
                ExceptionTracker.logHandledException(e);
                e.printStackTrace();

                try {
                    date = DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_TIME_TZZZZZ_SLASH, CreateOn);
                } catch (ParseException e1) {
                    ExceptionTracker.logHandledException(e1);
                    e1.printStackTrace();
                }
            } finally {
                // This runs on every path out of the try, so mCreateOn is set even when both
                // parses fail.
                mCreateOn = date.getTime();
            }
        }

        // The default is now, so an unparsable deadline reads as the moment of this call. Deadline
        // must be non-null, because it is dereferenced below without a check.
        Date deadlineDate = new Date();
        try {
            // strip the fractional seconds part before parsing
            int index = Deadline.lastIndexOf(".");
            if (index != -1) {
                // The trimmed text is written back into Deadline, so a later call finds no dot and
                // takes the dash-format branch instead.
                Deadline = Deadline.substring(0, index);
                deadlineDate = DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_TIME_T_SLASH, Deadline);
            } else {
                deadlineDate = DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH, Deadline);
            }
        } catch (ParseException e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        } finally {
            // This is set even when parsing failed, using the default from above.
            mDeadline = deadlineDate.getTime();
        }


        // contentEquals is case-sensitive, so "process" in lowercase, for example, falls through
        // to STATUS_CLOSE.
        if (Status != null && !TextUtils.isEmpty(Status)) {
            if (Status.contentEquals("Process")) {
                mStatusType = STATUS_PROCESS;
            } else if (Status.contentEquals("Back")) {
                mStatusType = STATUS_BACK;
            } else if (Status.contentEquals("Overdue")) {
                mStatusType = STATUS_OVERDUE;
            } else if (Status.contentEquals("End")) {
                mStatusType = STATUS_END;
            } else {
                mStatusType = STATUS_CLOSE;
            }
        } else {
            mStatusType = STATUS_UNCONFIRM;
        }

        // Each message lowercases its creator, reformats its date and copies its attachment
        // details.
        if (AssignmentMessage != null && !AssignmentMessage.isEmpty()) {
            for (AssignmentMessage item : AssignmentMessage) {
                item.GsonSetValue();
            }
        }
        return this;
    }

    public int getType() {
        return mType;
    }

    public int getStatusType() {
        return mStatusType;
    }

    public void setStatusType(int type) {
        mStatusType = type;
    }

    public String getDisplayTo() {
        return Display_To;
    }

    public String getDislplayCreater() {
        return Display_Creater;
    }

    public List<AssignmentMessage> getMessageList() {
        return AssignmentMessage;
    }

    public List<Attachment> getAttachments() {
        return Attachment;
    }


    public String getDescription() {
        return Description;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Formats mCreateOn in the company time zone; any exception is logged and an empty string is
     * returned instead.
     */
    public String getDate() {
        String defaultDate = "";

        try {
            return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, new Date(this.mCreateOn), TubeApp.companyTimeZone);
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
        }

        return defaultDate;
    }

    /**
     * Works like getDate, but formats mDeadline.
     */
    public String getDeadline() {
        String defaultDeadline = "";

        try {
            return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, new Date(this.mDeadline), TubeApp.companyTimeZone);
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
        }

        return defaultDeadline;
    }

    /**
     * Gives the date-only format of mDeadline, with the same empty-string fallback.
     */
    public String getDeadlineDateOnly() {
        String defaultDeadline = "";

        try {
            return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, new Date(this.mDeadline), TubeApp.companyTimeZone);
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
        }

        return defaultDeadline;
    }

    /**
     * Returns the same suffixed id as getAssignmentId once GsonSetValue has run.
     */
    public String getId() {
        return AssignmentId;
    }

    public boolean isRead() {
        return IsRead;
    }

    public void setIsRead(boolean read) {
        IsRead = read;
    }

    public String getAssignmentId() {
        return AssignmentId;
    }

    /**
     * Keeps the text before the first underscore, so "ab12_2" becomes "ab12". The lowercasing from
     * getFakedId stays. AssignmentId must be non-null.
     */
    public void fixAssignmentId() {
        AssignmentId = AssignmentId.split("_")[0];
    }

    /**
     * Replaces the message list with the messages parsed from mAssignmentMessage; null or empty
     * text leaves the list as it is.
     */
    public Assignment setAssignmentMessage() {
        if (mAssignmentMessage != null && !mAssignmentMessage.isEmpty()) {
            final Type assignmentMessagesType = new TypeToken<List<AssignmentMessage>>() {
            }.getType();
            AssignmentMessage = GsonHelper.fromJson(mAssignmentMessage, assignmentMessagesType);
        }
        return this;
    }


    /**
     * Lowercases the id and appends "_" plus mType; a null id gives just "_" plus the type.
     */
    public String getFakedId(String originalId) {
        return null == originalId ? "_" + mType : originalId.toLowerCase() + "_" + mType;
    }

    @Override
    public String toString() {
        return "Assignment{" +
                "Title='" + Title + '\'' +
                ", CreateOn='" + CreateOn + '\'' +
                ", mCreateOn=" + mCreateOn +
                ", AssignmentId='" + AssignmentId + '\'' +
                ", IsRead=" + IsRead +
                ", mOrder=" + mOrder +
                ", Description='" + Description + '\'' +
                ", To='" + To + '\'' +
                ", Creater='" + Creater + '\'' +
                ", AssignmentMessage=" + AssignmentMessage +
                ", mAssignmentMessage='" + mAssignmentMessage + '\'' +
                ", Display_To='" + Display_To + '\'' +
                ", Display_Creater='" + Display_Creater + '\'' +
                ", ReceivedName='" + ReceivedName + '\'' +
                ", SendedName='" + SendedName + '\'' +
                ", EmployeeName='" + EmployeeName + '\'' +
                ", Deadline='" + Deadline + '\'' +
                ", mDeadline=" + mDeadline +
                ", Status='" + Status + '\'' +
                ", mStatusType=" + mStatusType +
                ", mType=" + mType +
                '}';
    }

    /**
     * A request body with a single Message key, annotated for path Assignment on the Tube domain
     * with EmptyResponse as its post result.
     */
    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "Assignment", post = SimpleAPIClient.EmptyResponse.class)
    public static class UpdatedRecord {

        @SerializedName(MESSAGE)
        protected String mMessage;

        private static final String MESSAGE = "Message";

        /**
         * A null message becomes an empty string, so mMessage is never null.
         */
        public UpdatedRecord(final String message) {
            if (message == null) {
                this.mMessage = "";
            } else {
                this.mMessage = message;
            }
        }


    }

    /**
     * Carries no fields; only its annotation, which names path Assignment/tome, describes the
     * request.
     */
    @SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "Assignment/tome")
    public static class UnreadCount {


    }

    /**
     * Names the same path as ToMeAssignments. This class's response holds a single ToMeAssignment,
     * while that one's holds a list.
     */
    @SimpleAPIClient.ApiRequest(path = "Assignment/GetToMe", get = ToMeAssignment.AssignmentResponse.class, domain = SimpleAPIClient.DomainUrl.Tube)
    public static class ToMeAssignment extends Assignment {

        public class AssignmentResponse extends SimpleAPIClient.Response<ToMeAssignment> {

        }

    }

    @SimpleAPIClient.ApiRequest(path = "Assignment/GetToMe", get = ToMeAssignments.AssignmentsResponse.class, domain = SimpleAPIClient.DomainUrl.Tube)
    public static class ToMeAssignments extends ArrayList<Assignment> {

        public class AssignmentsResponse extends SimpleAPIClient.Response<ToMeAssignments> {

        }

    }

    /**
     * Names the same path as FromMeAssignments but with a single-item response. It can also be
     * built locally through the constructor that passes through to Assignment.
     */
    @SimpleAPIClient.ApiRequest(path = "Assignment/GetFromMe", get = FromMeAssignment.AssignmentsResponse.class, domain = SimpleAPIClient.DomainUrl.Tube)
    public static class FromMeAssignment extends Assignment {

        public FromMeAssignment(final String title, final String Description, final String deadline, final String name) {
            super(title, Description, deadline, name);
        }

        public class AssignmentsResponse extends SimpleAPIClient.Response<FromMeAssignment> {

        }

    }

    @SimpleAPIClient.ApiRequest(path = "Assignment/GetFromMe", get = FromMeAssignments.AssignmentsResponse.class, domain = SimpleAPIClient.DomainUrl.Tube)
    public static class FromMeAssignments extends ArrayList<Assignment> {

        public class AssignmentsResponse extends SimpleAPIClient.Response<FromMeAssignments> {

        }

    }
}
