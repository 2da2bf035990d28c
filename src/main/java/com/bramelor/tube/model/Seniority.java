/*
 * Seniority figures of one employee: a hire date string and five seniority values read as doubles
 * from the JSON keys in the constants. Getters expose them under other names, such as
 * getInternalSeniority for CompanySeniority and getUnitSeniority for DepartmentSeniority.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Seniority implements Serializable {
    /**
     * JSON keys; changing a value changes which server field fills the matching field.
     */
    private static final String HIRE_DATE_KEY = "HireDate";
    private static final String COMPANY_SENIORITY_KEY = "CompanySeniority";
    private static final String DEPARTMENT_SENIORITY_KEY = "DepartmentSeniority";
    private static final String JOB_GRADE_SENIORITY_KEY = "JobGradeSeniority";
    private static final String JOB_LEVEL_SENIORITY_KEY = "JobLevelSeniority";
    private static final String JOB_GROUP_SENIORITY_KEY = "JobGroupSeniority";

    /**
     * Kept as the string received; nothing here parses it.
     */
    @SerializedName(HIRE_DATE_KEY)
    private String HireDate;
    /**
     * A missing key leaves the double at 0.0, which reads the same as a real zero.
     */
    @SerializedName(COMPANY_SENIORITY_KEY)
    private double mCompanySeniority;
    @SerializedName(DEPARTMENT_SENIORITY_KEY)
    private double mDepartmentSeniority;

    @SerializedName(JOB_GRADE_SENIORITY_KEY)
    private double mJobGradeSeniority;
    @SerializedName(JOB_LEVEL_SENIORITY_KEY)
    private double mJobLevelSeniority;
    @SerializedName(JOB_GROUP_SENIORITY_KEY)
    private double mJobGroupSeniority;

    public String getHireDate() {
        return HireDate;
    }

    public double getInternalSeniority() {
        return mCompanySeniority;
    }

    public double getUnitSeniority() {
        return mDepartmentSeniority;
    }

    public double getJobGradeSeniorityNumber() {
        return mJobGradeSeniority;
    }

    public double getJobLevelSeniorityNumber() {
        return mJobLevelSeniority;
    }

    public double getJobGroupSeniorityNumber() {
        return mJobGroupSeniority;
    }

}
