/*
 * Models a direct team member, the element type of MyTeam.DirectMembers, filled by Gson. Fields
 * take their JSON keys either from the shared TAG constants or from the _JSON constants where the
 * server key differs. GsonSetValue is meant to run after parsing to normalise the employee id. The
 * class implements IMyTeamEmployee, so it can be used alongside MyTeamDepartmentEmployee.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class MyTeamEmployee implements IMyTeamEmployee {

    public static final transient String TAG_MyTeamEmployee = "MyTeamEmployee";
    /**
     * Only some of these constants are wire keys. TAG_PERSONAL_ID, TAG_EXTENSION,
     * TAG_PERSONAL_PICTURE and TAG_IS_BIRTHDAY_WEEK differ from the keys Gson reads, which come
     * from the _JSON constants below.
     */
    public static final transient String TAG_ATTENDANCE_STATUS = "AttendanceStatus";
    public static final transient String TAG_ENGLISH_NAME = "EnglishName";
    public static final transient String TAG_BIRTHDAY = "Birthday";
    public static final transient String TAG_BIRTHDAY_FORMAT = "BirthdayFormat";
    public static final transient String TAG_IS_BIRTHDAY_WEEK = "IsBirthdayWeek";
    public static final transient String TAG_EXTENSION = "Display_ExtensionNumber";
    public static final transient String TAG_PERSONAL_PICTURE = "PersonalPicture";
    public static final transient String TAG_EMPLOYEE_NAME = "EmployeeName";
    public static final transient String TAG_PERSONAL_ID = "PersonalId";
    public static final transient String TAG_IS_EXPATRIATION_IN = "IsExpatriationIn";
    public static final transient String TAG_IS_EXPATRIATION_OUT = "IsExpatriationOut";

    public static final transient String TAG_EXTENSION_JSON = "ExtensionNumber"; // for Json deserialize
    public static final transient String TAG_PERSONAL_PICTURE_JSON = "PersonalPictureUrl"; // for Json deserialize
    public static final transient String TAG_IS_LEAVE_EMPLOYEE = "IsLeave"; // for Json deserialize
    public static final transient String TAG_IS_SUPERVISOR = "IsSupervisor"; // for Json deserialize
    public static final transient String TAG_PERSONAL_ID_JSON = "EmployeeId"; // for Json deserialize
    /**
     * For example, the birthday-week flag is read from "IsBirthWeek", not "IsBirthdayWeek".
     */
    public static final transient String TAG_IS_BIRTHDAY_WEEK_JSON = "IsBirthWeek"; // for Json deserialize

    /**
     * The id comes from the "EmployeeId" key.
     */
    @SerializedName(TAG_PERSONAL_ID_JSON)
    private String mEmployeeId;

    @SerializedName(TAG_EMPLOYEE_NAME)
    private String mEmployeeName;

    @SerializedName(TAG_ENGLISH_NAME)
    private String mEngName;

    @SerializedName(TAG_BIRTHDAY)
    private String mBirthday;

    @SerializedName(TAG_BIRTHDAY_FORMAT)
    private String mBirthdayFormat;

    @SerializedName(TAG_IS_BIRTHDAY_WEEK_JSON)
    private boolean mIsBirthdayWeek;

    @SerializedName(TAG_EXTENSION_JSON)
    private String mExtension;

    @SerializedName(TAG_PERSONAL_PICTURE_JSON)
    private String mPhotoUrl;
    private transient byte[] mPicture;
    private int AttendanceStatus;

    @SerializedName(TAG_IS_SUPERVISOR)
    private boolean mIsSupervisor;

    @SerializedName(TAG_IS_LEAVE_EMPLOYEE)
    private boolean mIsLeaver;

    @SerializedName(TAG_IS_EXPATRIATION_IN)
    private boolean mIsExpatriationIn;

    @SerializedName(TAG_IS_EXPATRIATION_OUT)
    private boolean mIsExpatriationOut;

    private String DeptName;
    private String JobTitle;

    public MyTeamEmployee GsonSetValue() {
        // Unlike MyTeamDepartmentEmployee.fillUIValue, a null id becomes "" here rather than
        // staying null. For example, "AB-12" becomes "ab-12". The method returns this so it can be
        // chained after parsing.
        mEmployeeId = mEmployeeId == null ? "" : mEmployeeId.toLowerCase();
        return this;
    }

    public boolean isExpatriationOut() {
        return mIsExpatriationOut;
    }

    public boolean isExpatriationIn() {
        return mIsExpatriationIn;
    }

    // 1 = expatriated in, 2 = expatriated out, 0 = neither
    @Override
    public int getExpatriationState() {
        // The "in" flag is checked first, so if both flags are true the result is 1.
        if (mIsExpatriationIn) {
            return 1;
        } else if (mIsExpatriationOut) {
            return 2;
        } else {
            return 0;
        }
    }

    public boolean isBirthdayWeek() {
        return mIsBirthdayWeek;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public String getName() {
        return mEmployeeName;
    }

    public String getEngName() {
        return mEngName;
    }

    /**
     * Returns exactly getName(); the English name is not added.
     */
    public String getCombineName() {
        return getName();
    }

    @Override
    public String getEmployeeId() {
        return mEmployeeId;
    }


    public boolean isSupervisor() {
        return mIsSupervisor;
    }

    public boolean isLeaver() {
        return mIsLeaver;
    }

    /**
     * Returns only the URL string; the transient mPicture byte array is never filled here.
     */
    public String getUserPhotoUrl() {
        return mPhotoUrl;
    }

    public String getDeptName() {
        return DeptName;
    }

    @Override
    public String getJobTitle() {
        return JobTitle;
    }

    @Override
    public boolean getIsExpatriationIn() {
        return isExpatriationIn();
    }

    @Override
    public boolean getIsExpatriationOut() {
        return isExpatriationOut();
    }

    @Override
    public String toString() {
        return "MyTeamEmployee{" +
                "mEmployeeId='" + mEmployeeId + '\'' +
                ", mEmployeeName='" + mEmployeeName + '\'' +
                ", mEngName='" + mEngName + '\'' +
                ", mBirthday='" + mBirthday + '\'' +
                ", mBirthdayFormat='" + mBirthdayFormat + '\'' +
                ", mIsBirthdayWeek=" + mIsBirthdayWeek +
                ", mExtension='" + mExtension + '\'' +
                ", mPhotoUrl='" + mPhotoUrl + '\'' +
                ", mPicture=" + Arrays.toString(mPicture) +
                ", AttendanceStatus=" + AttendanceStatus +
                ", mIsSupervisor=" + mIsSupervisor +
                ", mIsLeaver=" + mIsLeaver +
                '}';
    }
}
