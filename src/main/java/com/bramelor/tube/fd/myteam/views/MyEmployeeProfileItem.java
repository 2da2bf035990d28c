/*
 * Header data for one employee profile. Name, department, expatriation department, job title and
 * photo URL are fixed at construction; email and phone are set afterwards through setters.
 */
package com.bramelor.tube.fd.myteam.views;

public class MyEmployeeProfileItem {

    private String displayName;
    private String departName;
    private String expatriationDeptName;
    private String photoUrl;
    private String jobTitle;
    /**
     * Stays null until setEmail is called; phone below behaves the same way.
     */
    private String email;
    private String phone;

    /**
     * The argument order puts jobTitle before photoUrl, which differs from the field order.
     */
    public MyEmployeeProfileItem(String displayName, String departName, String expatriationDeptName, String jobTitle, String photoUrl) {
        this.displayName = displayName;
        this.departName = departName;
        this.jobTitle = jobTitle;
        this.photoUrl = photoUrl;
        this.expatriationDeptName = expatriationDeptName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDepartName() {
        return departName;
    }

    /**
     * Returns expatriationDeptName exactly as passed to the constructor.
     */
    public String getExpatriationInfo() {
        return expatriationDeptName;
    }

    public String getJobTitle() {
        return jobTitle;
    }
}
