/*
 * Holds one person registered for an announcement: name, ID number, birthday text, relationship
 * code and phone. Constructors fill it from announcement form data, from the user's own profile,
 * or from an employee record, and the last two always record the person as SELF. The relationship
 * is stored only as an integer code and mapped to DependentRelationship when read, and getBirthday
 * rewrites the stored birthday into slash format the first time it is read.
 */
package com.bramelor.tube.model;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.data.model.news.announcement.AnnouncementFormData;
import com.bramelor.tube.data.model.profile.MyData;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;

/**
 * 公告報名眷屬資料
 */
@Deprecated
@SimpleAPIClient.ApiRequest(
        get = AnnouncementDependent.AnnouncementDependentResponse.class,
        path = "NewsCompany/Enrollment/GetMyDataBasic",
        domain = SimpleAPIClient.DomainUrl.Tube)
public class AnnouncementDependent implements Serializable {

    private static final transient long serialVersionUID = 1L;

    public AnnouncementDependent() {
    }

    /**
     * 從公告表單內容建立眷屬
     */
    public AnnouncementDependent(AnnouncementFormData formData) {
        // Takes the birthday already formatted and copies the relationship code as given by the
        // form.
        this.Name = formData.getName();
        this.IDNumber = formData.getId();
        this.Birthday = formData.getFormattedBirthday();

        this.Relationship = formData.getRelationship();
        this.Phone = formData.getPhone();
    }

    /**
     * 從個人資料表建立眷屬(本人)
     */
    public AnnouncementDependent(MyData myData) {
        // Each nested profile getter must return non-null, or construction throws.
        this.Name = myData.getUserInfo().getEmployeeName();
        this.IDNumber = myData.getUserInfoProfile().getBasicInfo().getIdNumber();
        this.setBirthday(myData.getUserInfoProfile().getBasicInfo().getBirthDay());

        this.Relationship = DependentRelationship.SELF.mCode;
        this.Phone = myData.getUserInfoProfile().getContact().getMobileNumber();
    }

    /**
     * Records the employee as SELF, with the employee's cell phone as the phone number.
     */
    public AnnouncementDependent(Employee employee, String isMale) {
        this.Name = employee.getmEmployeeName();
        this.IDNumber = employee.getIdNumber();
        this.setBirthday(employee.getBirthday());

        this.Relationship = DependentRelationship.SELF.mCode;
        this.Phone = employee.getCellPhone();
    }

    // 建構子-end

    //以下開始是一些getter&setter==========================

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getId() {
        return this.IDNumber;
    }

    public void setId(String id) {
        this.IDNumber = id;
    }

    /**
     * 會做格式轉換，並將結果寫回 Birthday。
     */
    public String getBirthday() {
        // Converts from the dash time-zone format to the slash date format and stores the result;
        // a Birthday already in slash format is returned as is.
        try {
            // A null Birthday is also passed to the formatter; any exception is logged, and the
            // return in finally gives whatever Birthday then holds.
            if (this.Birthday == null || !this.Birthday.contains("/")) {
                this.Birthday = (DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, this.Birthday, DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH));
            }
        } catch (Exception err) {
            ExceptionTracker.logHandledException(err);
        } finally {
            return this.Birthday;
        }
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    /**
     * Codes with no matching constant map to SELF through fromCode.
     */
    public DependentRelationship getRelationshipNumber() {
        return DependentRelationship.fromCode(this.Relationship);
    }

    public String getPhone() {
        return this.Phone;
    }

    public void setPhone(String phone) {
        this.Phone = phone;
    }

    /**
     * Only the code is kept, so the resource id is looked up again on each read.
     */
    public void setRelationNumber(DependentRelationship relationshipResId) {
        this.Relationship = relationshipResId.getCode();
    }

    @Override
    public String toString() {
        return "AnnouncementDependent{" +
                "Name='" + Name + '\'' +
                ", IDNumber='" + IDNumber + '\'' +
                ", Birthday='" + Birthday + '\'' +
                ", Relationship=" + Relationship +
                ", Phone='" + Phone + '\'' +
                '}';
    }

    private String Name;
    private String IDNumber;
    private String Birthday;    //生日
    /**
     * Defaults to 0, which is the SELF code.
     */
    private int Relationship = 0;      //關係
    private String Phone;
    //以上開始是一些getter&setter==========================

    //以下Response==========================

    public class AnnouncementDependentResponse extends SimpleAPIClient.Response<AnnouncementDependent> {
    }

    /**
     * 眷屬關係
     * 眷屬僅儲存代碼。
     */

    public enum DependentRelationship {
        /**
         * Each constant's code is what gets stored and sent, so changing a code alters how
         * existing data is read back.
         */
        SELF(0, R.string.SH_Self),
        PARENT(1, R.string.SH_Parent),
        CHILD(2, R.string.SH_Child),
        SIBLING(3, R.string.SH_Sibling),
        GRAND_PARENT(4, R.string.SH_Grandparent),
        FRIEND(5, R.string.FD_Friend),
        RELATIVE(6, R.string.FD_Relative),
        SPOUSE(7, R.string.SH_Spouse); // 配偶
        private int mCode;
        private int mResourceId;

        DependentRelationship(int code, int resourceId) {
            mCode = code;
            mResourceId = resourceId;
        }

        /**
         * Searches every constant in turn; an unknown key such as 9 returns SELF rather than null.
         */
        public static DependentRelationship fromCode(int key) {
            for (DependentRelationship value : DependentRelationship.values()) {
                if (value.mCode == key) {
                    return value;
                }
            }
            return SELF;
        }

        public int getResourceId() {
            return mResourceId;
        }

        public int getCode() {
            return mCode;
        }
    }
}
