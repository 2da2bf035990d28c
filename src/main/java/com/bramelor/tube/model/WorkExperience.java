/*
 * One past job with company, department, title, and start and end kept as strings, with a duration
 * text built from the two dates.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import java.io.Serializable;

public class WorkExperience implements Serializable {
    private String CompanyName;
    private String DepartmentName;
    private String JobTitle;
    private String EmploymentStart;
    private String EmploymentEnd;

    public String getCompanyName() {
        return CompanyName;
    }

    ;

    /**
     * Joins start and end with a tilde and leaves out an empty side: start A and end B give "A~B",
     * start only gives "A~", end only gives "~B", and both empty give an empty string.
     */
    public String getDuration() {

        if (TextUtils.isEmpty(EmploymentStart) && TextUtils.isEmpty(EmploymentEnd)) {
            return "";
        }
        StringBuilder date = new StringBuilder();
        if (!TextUtils.isEmpty(EmploymentStart)) {
            date.append(EmploymentStart);
        }
        date.append("~");
        if (!TextUtils.isEmpty(EmploymentEnd)) {
            date.append(EmploymentEnd);
        }
        return date.toString();
    }

    ;

    public String getDepartmentName() {
        return DepartmentName;
    }

    ;

    public String getJobTitle() {
        return JobTitle;
    }

    ;
}
