/*
 * Holds one announcement with its registration limits, attachment and the user's enrollment, built
 * either from the newer data-model announcement or by deserialization. Before a file or database
 * write, GsonSetValue copies the dates into millisecond fields, flattens the attachment into
 * separate fields and stores the enrollment as JSON text; onLoadFromDB rebuilds the enrollment
 * from that text. The date and attachment getters read these derived fields, so they reflect the
 * last GsonSetValue call rather than the raw fields. Nested types declare the API request paths
 * for company and department enrollment lists and for the unread count.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.tube.TubeApp;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 公告實體資料
 * @see com.bramelor.tube.data.model.news.announcement.Announcement
 */
@Deprecated
@SimpleAPIClient.ApiRequest(
        get = Announcement.AnnouncementResponse.class,
        path = "NewsCompany/Announcement",
        domain = SimpleAPIClient.DomainUrl.Tube)
public class Announcement implements Serializable {

    public final static transient String TAG_Announcement = "Announcement";
    public final static transient String TAG_AnnouncementId = "AnnouncementId";
    public final static transient String TAG_Limit = "LimitRegistration";
    public final static transient String REGISTRATION_NUMBER = "RegistrationNumber";
    private static final transient long serialVersionUID = 1L;
    public static final String ANNOUNCEMENT = "announcement";
    public static final String DEPT_ANNOUNCEMENT = "deptannouncement";
    public static final String ANNOUNCEMENT_ID = "AnnouncementId";

    public Announcement() {
    }

    /**
     * Copies the newer model's fields, but the millisecond, attachment and JSON fields are not
     * filled here, so GsonSetValue must run before getDate or getDeadLine give a real time.
     */
    public Announcement(com.bramelor.tube.data.model.news.announcement.Announcement announcement) {
        this.AnnouncementId = announcement.getAnnouncementId();
        this.AnnouncementCategoryId = announcement.getAnnouncementCategoryId();
        this.PublishedDate = announcement.getPublishedDate();
        this.Title = announcement.getTitle();
        this.Registration = announcement.getRegistration();
        this.mLimit = announcement.getLimitRegistration();
        this.LimitDependents = announcement.getLimitDependents();
        this.NeedDependentsData = announcement.getNeedDependentsData();

        this.RegistrationDeadline = announcement.getRegistrationDeadline();
        this.DependentsRegistration = announcement.getDependentsRegistration();
        this.Content = announcement.getContent();
        this.Display_CreaterName = announcement.getDisplayCreatorName();
        this.Number = announcement.getRegistrationNumber();

        // Enrollment stays null when absent, and the enrollment getters then return an empty
        // string, 0 or an empty list.
        if (announcement.getEnrollment() != null)
            this.Enrollment = new AnnouncementEnrollment(announcement.getEnrollment());

    }

    /**
     * 在進行檔案/資料庫寫入前，要先呼叫此 method 來賦予需上傳的值
     */
    public Announcement GsonSetValue(){
        // A null date becomes 0, so both millisecond fields are always set after this call.
        this.mDeadlineInMillicecond = this.RegistrationDeadline == null ? 0 : this.RegistrationDeadline.getTime();
        this.mPublishedDate = this.PublishedDate == null ? 0 : this.PublishedDate.getTime();
        // Without an attachment, the flattened attachment fields keep whatever values they already
        // had.
        if(this.Attachment != null){
            this.AttachmentId = this.Attachment.getAttachmentId();
            this.FileName = this.Attachment.getFileName();
            this.mUrl = this.Attachment.getUrl();
            this.Size_Byte = this.Attachment.getSize_Byte();
        }
        // The enrollment is kept as JSON text and its count is copied, e.g. an enrollment with
        // Number 3 gives Display_EnrollmentNumber 3; no enrollment gives null and 0.
        this.mAnnouncementEnrollment = this.Enrollment == null ? null : GsonHelper.toJson(this.Enrollment);
        this.Display_EnrollmentNumber = this.Enrollment == null ? 0 : this.Enrollment.getNumber();

        return this;
    }



    // FROM API SERVICE
    // <editor-fold desc="FROM API SERVICE">
    // Properties
    private UUID AnnouncementId;
    private UUID AnnouncementCategoryId;
    private Date PublishedDate;
    /**
     * Marked transient, so Java serialization skips it and it must be recomputed by GsonSetValue.
     */
    private transient long mPublishedDate;  // 發布時間 in milliseconds
    private String Title;
    private boolean Registration;
    /**
     * Read under the LimitRegistration key; -1 means no upper limit, so getCapacity gives
     * Integer.MAX_VALUE, while a limit of 10 with Number 4 gives a capacity of 6.
     */
    @SerializedName(Announcement.TAG_Limit)
    private int mLimit;// 報名上限人數
    /**
     * getMaxRegisterCount adds one for the registrant, e.g. capacity 2, one dependent already
     * listed and LimitDependents 3 give min(2 + 1, 3 + 1) = 3.
     */
    private int LimitDependents;// 報名眷屬上限
    private boolean NeedDependentsData;

    private Date RegistrationDeadline;      // 報名截止日期
    private transient long mDeadlineInMillicecond;      // 報名截止日期 in milliseconds
    private boolean DependentsRegistration;
    private String Content;

    // Display
    private String Display_CreaterName;
    /**
     * Read under the RegistrationNumber key and subtracted from mLimit in getCapacity.
     */
    @SerializedName(Announcement.REGISTRATION_NUMBER)
    private int Number;

    private AnnouncementEnrollment Enrollment;
    //</editor-fold>

    // FROM SQLITE AS JSON FORM
    // <editor-fold desc="FROM SQLITE AS JSON FORM">
    // Properties
    private String mAnnouncementEnrollment; // Json

    // Display
    private int Display_EnrollmentNumber; // 用來查詢報名人數
    //</editor-fold>

    // 附件
    private Attachment Attachment;
    /**
     * Flattened copies of Attachment filled by GsonSetValue; the attachment getters read these
     * rather than Attachment itself.
     */
    private UUID AttachmentId;
    private String FileName;
    private String mUrl;
    private float Size_Byte;

    //以下開始是一些getter&setter==========================
    public boolean isNeedDependentData() {
        return this.NeedDependentsData;
    }

    /**
     * Requires AnnouncementId to be set; a null id throws here.
     */
    public String getAnnouncementId() {
        return this.AnnouncementId.toString();
    }

    /**
     * Formats the millisecond deadline in the company time zone, whereas getDate passes no time
     * zone.
     */
    public String getDeadLine() {
        return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, this.mDeadlineInMillicecond,
                TubeApp.companyTimeZone);
    }

    public long getDeadlineInMillisecond(){
        return this.mDeadlineInMillicecond;
    }

    /**
     * 餘額
     * @return (報名上限 - 報名人數)
     */
    public int getCapacity() {
        // 報名上限(-1=無上限)
        return (this.mLimit == -1 ? Integer.MAX_VALUE : this.mLimit - Number);
    }

    public int getLimit() {
        return this.mLimit;
    }

    public int getLimitDependents() {
        return this.LimitDependents;
    }

    /**
     * 根據報名上限人數(個人+眷屬)、報名最多選取眷屬限制(且不能超過Capacity大小)，回傳報名最大值
     * @return 可報名眷屬，可為零，若為零，則放棄報名
     */
    public int getMaxRegisterCount(){
        // 以 long 相加，避免無上限(Integer.MAX_VALUE)時溢位
        return (int) Math.min(
                (long) this.getCapacity() + ((this.getAnnouncementDependentList() == null) ? 0 : this.getAnnouncementDependentList().size())
               ,this.getLimitDependents() + 1 //多本人
                );
    }

    public String getTitle() {
        return this.Title;
    }

    public String getContent() {
        return this.Content;
    }

    /**
     * Uses mPublishedDate, which stays 0 until GsonSetValue has run.
     */
    public String getDate() {
        return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH,
                this.mPublishedDate);
    }

    /**
     * Falls back to an empty string so callers can display the name without a null check.
     */
    public String getDisplayCreateName() {
        return this.Display_CreaterName != null ? this.Display_CreaterName : "";
    }

    public boolean isRegistration() {
        return this.Registration;
    }

    public boolean isDependentsRegistration() {
        return this.DependentsRegistration;
    }


    // 附件的Getter
    public String getUrl() {
        return this.mUrl;
    }

    public String getFileName() {
        return this.FileName;
    }

    public float getSize_Byte() {
        return this.Size_Byte;
    }

    /**
     * AttachmentId is only set when GsonSetValue saw an attachment; a null id throws here.
     */
    public String getAttachmentId() {
        return this.AttachmentId.toString();
    }

    // 報名資訊的Getter
    public String getEnrollmentId() {
        // Returns an empty string when there is no enrollment.
        return (this.Enrollment == null) ? "" : this.Enrollment.getAnnouncementEnrollmentId().toString();
    }

    public int getRegisterNumber() {
        return (this.Enrollment == null) ? 0 : this.Enrollment.getNumber();
    }

    public String getRegisterDate() {
        return (this.Enrollment == null) ? "" :
                DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH,
                        this.Enrollment.getCreateOn());
    }

    /**
     * Sets the stored JSON to an empty string, which the empty check in onLoadFromDB skips, so a
     * cleared announcement does not reload its enrollment.
     */
    public Announcement clearEnrollment() {
        mAnnouncementEnrollment = "";
        this.Enrollment = null;
        return this;
    }

    public List<AnnouncementDependent> getAnnouncementDependentList() {
        // With no enrollment this returns the shared immutable empty list, so callers must not add
        // to the result.
        return this.Enrollment == null ? Collections.EMPTY_LIST : this.Enrollment.getAnnouncementDependent();
    }

    public Announcement setAnnouncementDependentList(List<AnnouncementDependent> list) {
        // Without an enrollment, the given list is discarded and nothing changes.
        if (this.Enrollment == null) return this;
        this.Enrollment.setAnnouncementDependent(list);
        return this;
    }

    //以上是一些getter&setter==========================

    // 資料或實體顯示時：從DB取出
    private void onLoadFromDB() {
        try {
            // Rebuilds Enrollment from the JSON stored by GsonSetValue; null or empty text leaves
            // Enrollment as it is, and a parse failure is logged without changing it.
            if(this.mAnnouncementEnrollment != null &&
                    !TextUtils.isEmpty(this.mAnnouncementEnrollment))
                this.Enrollment = GsonHelper.fromJson(this.mAnnouncementEnrollment.toString(), AnnouncementEnrollment.class);
        } catch(Exception e) {
            ExceptionTracker.logHandledException(e);
        }
    }


    @Override
    public String toString() {
        return "Announcement{" +
                "AnnouncementId=" + AnnouncementId +
                ", AnnouncementCategoryId=" + AnnouncementCategoryId +
                ", PublishedDate=" + PublishedDate +
                ", mPublishedDate=" + mPublishedDate +
                ", Title='" + Title + '\'' +
                ", Registration=" + Registration +
                ", mLimit=" + mLimit +
                ", LimitDependents=" + LimitDependents +
                ", NeedDependentsData=" + NeedDependentsData +
                ", RegistrationDeadline=" + RegistrationDeadline +
                ", mDeadlineInMillicecond=" + mDeadlineInMillicecond +
                ", DependentsRegistration=" + DependentsRegistration +
                ", Content='" + Content + '\'' +
                ", Display_CreaterName='" + Display_CreaterName + '\'' +
                ", Number=" + Number +
                ", Enrollment=" + Enrollment +
                ", mAnnouncementEnrollment='" + mAnnouncementEnrollment + '\'' +
                ", Display_EnrollmentNumber=" + Display_EnrollmentNumber +
                ", Attachment=" + Attachment +
                ", AttachmentId=" + AttachmentId +
                ", FileName='" + FileName + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", Size_Byte=" + Size_Byte +
                '}';
    }

    /**
     * Inner response types named in the ApiRequest annotations as the result types of the get
     * requests.
     */
    public class AnnouncementResponse extends SimpleAPIClient.Response<Announcement>{}
    public class AnnouncementDependentsResponse extends SimpleAPIClient.Response<AnnouncementDependents>{}

    //====================以下開始是一些內部類==================================================

    @SimpleAPIClient.ApiRequest(
            get = AnnouncementDependentsResponse.class,
            path = "NewsCompany/Enrollment",
            domain = SimpleAPIClient.DomainUrl.Tube)
    public static class AnnouncementDependents extends ArrayList<AnnouncementDependent> {
        /**
         * Builds the list from a copy of the given dependents.
         */
        public AnnouncementDependents(Collection<? extends AnnouncementDependent> collection) {
            super(collection);
        }
    }

    /**
     * Uses the same response type as the company list but the NewsDepartment path.
     */
    @SimpleAPIClient.ApiRequest(
            get = AnnouncementDependentsResponse.class,
            path = "NewsDepartment/Enrollment",
            domain = SimpleAPIClient.DomainUrl.Tube)
    public static class DeptAnnouncementDependents extends ArrayList<AnnouncementDependent> {
        
    }

    /**
     * Declares only a path and domain, with no get response type, unlike the other requests here.
     */
    @SimpleAPIClient.ApiRequest(
            path = "messagecenter/unread",
            domain = SimpleAPIClient.DomainUrl.Tube
    )
    public static class UnreadCount extends ArrayList<AnnouncementDependent>{
        
    }

    //====================以上是一些內部類==================================================

} // end of class
