/*
 * Holds one enrollment: its id, date, registered count and the list of registered people, filled
 * either by deserialization under the Display_ keys or from the newer data-model enrollment.
 * Announcement stores it as JSON text and reads its dependents and count from it.
 */
package com.bramelor.tube.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.data.model.news.announcement.AnnouncementFormData;
import com.bramelor.tube.data.model.news.announcement.Enrollment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * 公告報名資料
 */
@Deprecated
public class AnnouncementEnrollment implements Serializable {

    private UUID AnnouncementEnrollmentId;

    @SerializedName("Display_EnrollmentUpdateOn")
    private Date CreateOn; // 報名日期

    @SerializedName("Display_EnrollmentNumber")
    private int Number;

    /**
     * Starts as an empty list so the converting constructor can add to it;
     * setAnnouncementDependent can replace it with any list, including null.
     */
    private List<AnnouncementDependent> AnnouncementDependent = new ArrayList<>();

    public AnnouncementEnrollment() {}

    /**
     * 從資料庫實體建構（轉換）
     */
     public AnnouncementEnrollment(Enrollment enrollment) {
        this.AnnouncementEnrollmentId = enrollment.getAnnouncementEnrollmentId();
        this.CreateOn = enrollment.getDisplayEnrollmentUpdateOn();
        this.Number = enrollment.getDisplayEnrollmentNumber();
        // Each form entry becomes one dependent; a null form list leaves the list empty.
        if(enrollment.getAnnouncementFormData() != null)
            for(AnnouncementFormData formData : enrollment.getAnnouncementFormData())
                this.AnnouncementDependent.add(new AnnouncementDependent(formData));
    }

    //以下開始是一些getter&setter==========================

    public UUID getAnnouncementEnrollmentId() {
        return this.AnnouncementEnrollmentId;
    }

    public Date getCreateOn() {
        return this.CreateOn;
    }

    public int getNumber() {
        return this.Number;
    }

    /**
     * Returns the held list itself, so changes made by callers affect this enrollment.
     */
    public List<AnnouncementDependent> getAnnouncementDependent() {
        return this.AnnouncementDependent;
    }

    public AnnouncementEnrollment setAnnouncementDependent(List<AnnouncementDependent> list) {
        this.AnnouncementDependent = list;
        return this;
    }

    //以上開始是一些getter&setter==========================

    @Override
    public String toString() {
        return "AnnouncementEnrollment{" +
                "AnnouncementEnrollmentId=" + AnnouncementEnrollmentId +
                ", CreateOn=" + CreateOn +
                ", Number=" + Number +
                ", AnnouncementDependent=" + AnnouncementDependent +
                '}';
    }
}
