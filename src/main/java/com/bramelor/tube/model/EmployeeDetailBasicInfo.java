/*
 * Holds the BasicInfo found under the "BasicInfo" key and turns it, together with department
 * members, into an Employee.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeDetailBasicInfo {
    private static final String BASIC_INFO = "BasicInfo";
    @SerializedName(BASIC_INFO)
    private BasicInfo mBasicInfo;

    public BasicInfo getBasicInfo() {
        return mBasicInfo;
    }

    public Employee toEmployee(DepartmentMembers departmentMembers) {
        return new Employee(this,departmentMembers);
    }
}
