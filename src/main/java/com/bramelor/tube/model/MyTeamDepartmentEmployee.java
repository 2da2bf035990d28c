/*
 * Models an employee inside an org-tree department. Gson fills it from the keys in the TAG
 * constants, and the owning department's fillUIValue then normalises it. It implements
 * IMyTeamEmployee, like MyTeamEmployee, exposing the id, job title, expatriation flags and a
 * combined expatriation code. The built name and the picture bytes are transient, so they are
 * never parsed or serialized.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class MyTeamDepartmentEmployee implements Serializable, IMyTeamEmployee {

    public static final transient String TAG_MyTeamDepartmentEmployee = "MyTeamDepartmentEmployee";
    public static final transient String TAG_PersonalPicture = "PersonalPictureUrl";
    protected static final transient String TAG_DepartmentId = "DepartmentId";
    protected static final transient String TAG_EmployeeId = "EmployeeId";
    protected static final transient String TAG_EmployeeNumber = "EmployeeNumber";
    public static final transient String TAG_FirstName = "FirstName";
    public static final transient String TAG_LastName = "LastName";
    protected static final transient String TAG_EmployeeName = "EmployeeName";
    public static final transient String TAG_EnglishName = "EnglishName";
    public static final transient String TAG_IS_EXPATRIATION_IN = "IsExpatriationIn";
    public static final transient String TAG_IS_EXPATRIATION_OUT = "IsExpatriationOut";

    private static final String TAG_IS_LEAVE_EMPLOYEE = "IsLeave"; // for Json deserialize
    private static final String TAG_IS_SUPERVISOR = "IsSupervisor"; // for Json deserialize

    @SerializedName(TAG_DepartmentId)
    private String mDepartmentId;
    @SerializedName(TAG_EmployeeId)
    private String mEmployeeId;
    @SerializedName(TAG_EmployeeNumber)
    private String mEmployeeNumber;
    @SerializedName(TAG_FirstName)
    private String mFirstName;
    @SerializedName(TAG_LastName)
    private String mLastName;

    /**
     * Set only by fillUIValue, never by Gson.
     */
    private transient String mName;

    @SerializedName(TAG_EmployeeName)
    private String mEmployeeName;
    @SerializedName(TAG_EnglishName)
    private String mEngName;
    @SerializedName(TAG_PersonalPicture)
    private String mPhotoUrl;
    private transient byte[] mPicture;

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

    public MyTeamDepartmentEmployee fillUIValue(String parentId) {
        // Lower-casing matches the lower-cased department ids that MyTeamDepartment.fillUIValue
        // produces. A null id stays null.
        mEmployeeId = mEmployeeId == null ? null : mEmployeeId.toLowerCase();
        // The parent department id replaces any DepartmentId read from JSON.
        mDepartmentId = parentId == null ? null : parentId.toLowerCase();
        // Names are joined with no separator, and Java string concatenation turns null into
        // "null". For example, last "Doe" and first "Jane" give "DoeJane", while a null last name
        // gives "nullJane".
        mName = mLastName + mFirstName;

        return this;
    }

    public String getPhotoUrl() {
        return mPhotoUrl;
    }

    @Override
    public String getEmployeeId() {
        return mEmployeeId;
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

    /**
     * Returns the server's EmployeeName, not the name built in fillUIValue.
     */
    public String getAllName() {
        return mEmployeeName;
    }

    public boolean isExpatriationIn() {
        return mIsExpatriationIn;
    }

    public boolean isExpatriationOut() {
        return mIsExpatriationOut;
    }

    public boolean isSupervisor() {
        return mIsSupervisor;
    }

    public boolean isLeaver() {
        return mIsLeaver;
    }

    public String getDeptName() {
        return DeptName;
    }

    @Override
    public String getJobTitle() {
        return JobTitle;
    }

    /**
     * Both interface getters delegate to the is-methods, so the two forms always agree.
     */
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
        // The picture is printed with Arrays.toString, which shows "null" while no bytes are set.
        return "MyTeamDepartmentEmployee{" +
                "mDepartmentId='" + mDepartmentId + '\'' +
                ", mEmployeeId='" + mEmployeeId + '\'' +
                ", mEmployeeNumber='" + mEmployeeNumber + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mName='" + mName + '\'' +
                ", mEngName='" + mEngName + '\'' +
                ", mPhotoUrl='" + mPhotoUrl + '\'' +
                ", mPicture=" + Arrays.toString(mPicture) +
                ", mIsSupervisor=" + mIsSupervisor +
                '}';
    }
}
