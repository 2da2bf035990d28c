/*
 * Models a department node in the tree returned by "MyTeam/orgTree". Gson fills the ids, names,
 * counts and the nested children and Employee lists. After parsing, call fillUIValue on each root.
 * It lower-cases the ids, picks the display name and pushes each node's id down as the parent id
 * of its child departments and employees, recursing through the tree. departmentLevel is local
 * state that only the setter changes.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyTeamDepartment implements Serializable {

    public static final transient String TAG_MyTeamDepartment = "MyTeamDepartment";
    protected static final transient String TAG_DepartmentId = "DepartmentId";
    protected static final transient String TAG_DeptName = "DeptName"; // for Json deserialize
    protected static final transient String TAG_UpperDepartmentId = "UpperDepartmentId"; // for Json deserialize
    protected static final transient String TAG_DeptCode = "DeptCode"; // for Json deserialize
    protected static final transient String TAG_LanguageDeptName = "Language_DeptName"; // for Json deserialize
    protected static final transient String TAG_SecretaryName = "SecretaryName"; // for Json deserialize

    /**
     * Because it is transient, neither Gson nor Java serialization keeps this value, so it is 0
     * after parsing until setDepartmentLevel is called.
     */
    private transient int departmentLevel = 0;

    @SerializedName(TAG_DepartmentId)
    private String mDepartmentId;
    @SerializedName(TAG_UpperDepartmentId)
    private String mUpperDepartmentId;
    @SerializedName(TAG_DeptCode)
    private String mDeptCode;
    @SerializedName(TAG_DeptName)
    private String mDeptName;
    @SerializedName(TAG_LanguageDeptName)
    private String mLanguageDeptName;
    @SerializedName(TAG_SecretaryName)
    private String mSecretaryName;
    private List<MyTeamDepartment> children;
    private List<MyTeamDepartmentEmployee> Employee;

    private int EmployeeCount;
    private int DeptLevelIndex;
    private String SupervisorEmployeeName;
    private String SupervisorJobTitle;

    public MyTeamDepartment() {

    }

    /**
     * Sets the language name that getName returns; mDeptName stays null.
     */
    public MyTeamDepartment(String id, String name) {
        mDepartmentId = id;
        mLanguageDeptName = name;
    }

    public MyTeamDepartment fillUIValue(String parentId) {
        // The id is lower-cased before the loops below, so children receive it as their parent id.
        // For example, root "AB12" becomes "ab12", and each child's mUpperDepartmentId becomes
        // "ab12".
        mDepartmentId = mDepartmentId == null ? null : mDepartmentId.toLowerCase();
        // Equivalent to keeping mLanguageDeptName when it is non-null and otherwise using
        // mDeptName, which may also be null.
        mLanguageDeptName = mLanguageDeptName == null ? mDeptName != null ? mDeptName : null : mLanguageDeptName;
        // The parent argument replaces any UpperDepartmentId parsed from JSON. Passing null, as
        // for a root, clears it.
        mUpperDepartmentId = parentId == null ? null : parentId.toLowerCase();
        if (children != null) {
            for (int i=0; i < children.size(); i++) {
                children.get(i).fillUIValue(mDepartmentId);
            }
        }
        if (Employee != null) {
            for (int i=0; i < Employee.size(); i++) {
                Employee.get(i).fillUIValue(mDepartmentId);
            }
        }
        return this;
    }

    public String getName() {
        return mLanguageDeptName;
    }

    public String getDepartmentId() {
        return mDepartmentId;
    }

    public String getDeptCode() {
        return mDeptCode;
    }

    public List<MyTeamDepartment> getChildren() {
        return children;
    }

    public List<MyTeamDepartmentEmployee> getEmployee() {
        return Employee;
    }

    /**
     * The setters do not run fillUIValue, so a node attached this way keeps its raw ids and parent
     * links until fillUIValue is called again.
     */
    public void setChildren(List<MyTeamDepartment> children) {
        this.children = children;
    }

    public void setEmployee(List<MyTeamDepartmentEmployee> employee) {
        Employee = employee;
    }

    public int getDepartmentLevel() {
        return departmentLevel;
    }

    public void setDepartmentLevel(int departmentLevel) {
        this.departmentLevel = departmentLevel;
    }

    public int getEmployeeCount() {
        return EmployeeCount;
    }

    public int getDeptLevelIndex() {
        return DeptLevelIndex;
    }

    public String getSupervisorEmployeeName() {
        return SupervisorEmployeeName;
    }

    public String getSupervisorJobTitle() {
        return SupervisorJobTitle;
    }

    @Override
    public String toString() {
        return "MyTeamDepartment{" +
                "mDepartmentId='" + mDepartmentId + '\'' +
                ", mUpperDepartmentId='" + mUpperDepartmentId + '\'' +
                ", mDeptCode='" + mDeptCode + '\'' +
                ", mLanguageDeptName='" + mLanguageDeptName + '\'' +
                ", mSecretaryName='" + mSecretaryName + '\'' +
                ", children=" + children +
                ", Employee=" + Employee +
                '}';
    }

    /**
     * Binds the org-tree path on the Tube domain and names MyTeamDepartmentResponse as the type
     * for the GET response.
     */
    @SimpleAPIClient.ApiRequest(
            domain = SimpleAPIClient.DomainUrl.Tube,
            path = "MyTeam/orgTree",
            get = MyTeamDepartmentResponse.class
            )
    public static class MyTeamDepartments extends ArrayList<MyTeamDepartment> {

    }

    public static class MyTeamDepartmentResponse extends SimpleAPIClient.Response<MyTeamDepartments> {
    }
}
