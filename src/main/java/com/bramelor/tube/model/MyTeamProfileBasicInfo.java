/*
 * Carries one team member's basic profile from a GET to MyTeam/Member on the Tube domain, the same
 * path as the other MyTeam/Member models, so each class reads only the keys it declares. Gson
 * copies each JSON key named by a COLUM_ constant into the matching private field. The getters
 * return those values unchanged, with no defaults or formatting. Dates stay as the strings
 * received, and the status is a string, so any parsing or comparison is up to callers.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.Serializable;

@SimpleAPIClient.ApiRequest(
        domain = SimpleAPIClient.DomainUrl.Tube,
        get = MyTeamProfileBasicInfo.MyTeamProfileBasicInfoResponse.class,
        path = "MyTeam/Member")
public class MyTeamProfileBasicInfo implements Serializable {
    private static final String COLUM_BIRTHDAY = "Birthday";

    private static final String COLUM_EMPLOYEE_FULLNAME = "EmployeeFullName";

    private static final String COLUM_EMPLOYEE_NUMBER = "EmployeeNumber";

    private static final String COLUM_PERSONAL_PICTURE = "PersonalPicture";

    private static final String COLUM_DEPARTMENT = "Department";

    private static final String COLUM_DEPARTMENT_CODE = "DepartmentCode";

    private static final String COLUM_JOBTITLE = "JobTitle";

    private static final String COLUM_JOBGRADE = "JobGrade";

    private static final String COLUM_STATUS = "Status";
    /**
     * The spelling "IsExpatiating" is matched literally against the server key, so it must not be
     * corrected here alone.
     */
    private static final String COLUM_IS_EXPATIATING = "IsExpatiating";
    /**
     * 派外單位代號*
     */
    private static final String COLUM_EXPATRIATION_DEPTCODE = "ExpatriationDeptCode";

    /**
     * 派外單位*
     */
    private static final String COLUM_EXPATRIATION_DEPTNAME = "ExpatriationDeptName";

    /**
     * 派外起日*
     */
    private static final String COLUM_EXPATRIATION_START = "ExpatriationStart";

    /**
     * 派外迄日*
     */
    private static final String COLUM_EXPATRIATION_END = "ExpatriationEnd";


    /**
     * The leave-of-absence keys feed mLeaveStart and mLeaveExpectedEnd.
     */
    private static final String COLUM_LEAVE_START = "LeaveStart";
    /**
     * The JSON key is "LeaveExpectedEnd" rather than "LeaveEnd", and the field and getter keep
     * that name.
     */
    private static final String COLUM_LEAVE_END = "LeaveExpectedEnd";

    /**
     * 大頭貼*
     */
    @SerializedName(COLUM_PERSONAL_PICTURE)
    private String mPersonalPicture;

    /**
     * 員工編號*
     */
    @SerializedName(COLUM_EMPLOYEE_NUMBER)
    private String mEmployeeNumber;

    /**
     * 中文姓名*
     */
    @SerializedName(COLUM_EMPLOYEE_FULLNAME)
    private String mEmployeeFullName;

    /***是否在職*/
    @SerializedName(COLUM_STATUS)
    private String mStatus;

    /**
     * 員生日*
     */
    @SerializedName(COLUM_BIRTHDAY)
    private String mBirthday;

    /**
     * 部門代號*
     */
    @SerializedName(COLUM_DEPARTMENT_CODE)
    private String mDepartmentCode;

    /**
     * 部門*
     */
    @SerializedName(COLUM_DEPARTMENT)
    private String mDepartment;

    /**
     * 職務*
     */
    @SerializedName(COLUM_JOBTITLE)
    private String mJobTitle;

    /**
     * 職等*
     */
    @SerializedName(COLUM_JOBGRADE)
    private String mJobGrade;


    /**
     * 是否派外*
     */
    @SerializedName(COLUM_IS_EXPATIATING)
    private boolean mIsExpatiating;

    /**
     * 派外單位代號*
     */
    @SerializedName(COLUM_EXPATRIATION_DEPTCODE)
    private String mExpatriationDeptCode;

    /**
     * 派外單位*
     */
    @SerializedName(COLUM_EXPATRIATION_DEPTNAME)
    private String mExpatriationDeptName;

    /**
     * 派外起日*
     */
    @SerializedName(COLUM_EXPATRIATION_START)
    private String mExpatriationStart;

    /**
     * 派外迄日*
     */
    @SerializedName(COLUM_EXPATRIATION_END)
    private String mExpatriationEnd;


    /**
     * 留職停薪起日
     */
    @SerializedName(COLUM_LEAVE_START)
    private String mLeaveStart;


    /**
     * 留職停薪迄日
     */
    @SerializedName(COLUM_LEAVE_END)
    private String mLeaveExpectedEnd;


    /**
     * Like every String getter here, this returns null when the key was missing from the response.
     */
    public String getPersonalPicture() {
        return mPersonalPicture;
    }

    public String getEmployeeNumber() {
        return mEmployeeNumber;
    }

    public String getEmployeeFullName() {
        return mEmployeeFullName;
    }

    /**
     * A raw string from the server, not a boolean, so callers must compare it against the server's
     * own values.
     */
    public String getStatus() {
        return mStatus;
    }

    public String getBirthday() {
        return mBirthday;
    }

    public String getDepartmentCode() {
        return mDepartmentCode;
    }

    public String getDepartment() {
        return mDepartment;
    }

    public String getJobTitle() {
        return mJobTitle;
    }

    public String getJobGrade() {
        return mJobGrade;
    }

    /**
     * A primitive boolean, so a missing key reads as false rather than null.
     */
    public boolean isIsExpatiating() {
        return mIsExpatiating;
    }

    /**
     * The four expatriation getters return whatever the server sent, with no check against
     * isIsExpatiating.
     */
    public String getExpatriationDeptCode() {
        return mExpatriationDeptCode;
    }

    public String getExpatriationDeptName() {
        return mExpatriationDeptName;
    }

    public String getExpatriationStart() {
        return mExpatriationStart;
    }

    public String getExpatriationEnd() {
        return mExpatriationEnd;
    }

    /**
     * Both leave dates are returned unparsed in the server's format.
     */
    public String getLeaveStart() {
        return mLeaveStart;
    }

    public String getLeaveExpectedEnd() {
        return mLeaveExpectedEnd;
    }

    /**
     * Typed response whose payload is parsed into this class.
     */
    public static class MyTeamProfileBasicInfoResponse extends SimpleAPIClient.Response<MyTeamProfileBasicInfo> {
    }

}
