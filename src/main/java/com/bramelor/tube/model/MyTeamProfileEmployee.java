/*
 * Holds a team member's detailed profile from a GET to MyTeam/Member on the Tube domain: nested
 * basic info, seniority, work experience, change records, education, certificates and emergency
 * contacts. The outer getters delegate straight to mBasicInfo or mSeniority with no null check, so
 * they assume those sections were present in the response. The list sections start as empty lists
 * and are replaced only when their key appears. The getters of the nested Education, Certificate
 * and ChangeRecord classes turn null or empty values into "-" for display, with the two exceptions
 * noted below.
 */
package com.bramelor.tube.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.internal.StringUtil;

/**
 * 我的團隊-團隊成員詳細資料(Employee)
 */
@SimpleAPIClient.ApiRequest(
        domain = SimpleAPIClient.DomainUrl.Tube,
        get = MyTeamProfileEmployee.MyTeamProfileEmployeeResponse.class,
        path = "MyTeam/Member")
public class MyTeamProfileEmployee implements Serializable {
    /**
     * 基本資料
     */
    private static final String BASIC_INFO_KEY = "BasicInfo";
    /**
     * 年資資料
     */
    private static final String SENIORITY_KEY = "Seniority";
    /**
     * The employee id is read from the response under this key but can also be overwritten locally
     * through setEmployeeId.
     */
    private static final String EMPLOYEE_ID = "EmployeeId";
    /**
     * 服務經歷
     */
    private static final String WORK_EXPERIENCE = "WorkExperience";
    private static final String EDUCATION_KEY = "Education";
    /**
     * The key "Certificatie" is matched literally against the server JSON.
     */
    private static final String CERTIFICATE_EKY = "Certificatie";
    private static final String CHANGE_RECORD_KEY = "ChangeRecord";
    private static final String CONTENT_KEY = "Content";
    private static final String CONTACT_KEY = "Contact";

    /**
     * 基本資料
     */
    @SerializedName(BASIC_INFO_KEY)
    private BasicInfo mBasicInfo;
    /**
     * 年資資訊
     */
    @SerializedName(SENIORITY_KEY)
    private Seniority mSeniority;
    /**
     * These initial empty lists stand when their key is absent, because Gson builds the object
     * through its no-argument constructor before filling fields.
     */
    @SerializedName(WORK_EXPERIENCE)
    private List<WorkExperience> mWorkings = new ArrayList<>();
    @SerializedName(CHANGE_RECORD_KEY)
    private List<ChangeRecord> mChangeRecords = new ArrayList<>();
    @SerializedName(EDUCATION_KEY)
    private List<Education> mEducations = new ArrayList<>();
    @SerializedName(CERTIFICATE_EKY)
    private List<Certificate> mCertificates = new ArrayList<>();

    /**
     * Left null when the response has no "Contact" key; hasEmergencyInfo checks for that.
     */
    @SerializedName(CONTACT_KEY)
    private EmergencyContacts mContact;
    @SerializedName(CONTENT_KEY)
    private String mContent;
    /**
     * The only field with a setter, so a caller can attach the id after parsing.
     */
    @SerializedName(EMPLOYEE_ID)
    private String mEmployeeId;

    /**
     * True only when the contact object and its list both exist and the list holds at least one
     * entry; a "Contact" present with an empty list gives false.
     */
    public boolean hasEmergencyInfo() {
        return mContact != null && mContact.getEmergencyContacts() != null && mContact.getEmergencyContacts().size() > 0;
    }


    /**
     * May return null; check hasEmergencyInfo before reading the contacts.
     */
    public EmergencyContacts getmContact() {
        return mContact;
    }

    /**
     * The list getters return the stored list itself, so a caller that changes it changes this
     * object too.
     */
    public List<Education> getSchoolList() {
        return mEducations;
    }

    public List<Certificate> getCertificateList() {
        return mCertificates;
    }

    public List<WorkExperience> getWorkingList() {
        return mWorkings;
    }

    public List<ChangeRecord> getChangeRecordList() {
        return mChangeRecords;
    }

    /**
     * The getters from here on that read mBasicInfo require the "BasicInfo" section to have been
     * present in the response.
     */
    public String getBirthday() {
        return mBasicInfo.Birthday;
    }

    public String getEmployeeNumber() {
        return mBasicInfo.EmployeeNumber;
    }

    /**
     * Returns BasicInfo.EmployeeName; NickName and EnglishName are separate fields.
     */
    public String getName() {
        return mBasicInfo.getName();
    }

    public String getEngName() {
        return mBasicInfo.EnglishName;
    }

    public String getDepartmentName() {
        return mBasicInfo.DeptName;
    }

    /**
     * 派外單位名稱
     *
     * @return String
     */
    public String getExpatriationDeptName() {
        return mBasicInfo.ExpatriationDeptName;
    }

    /**
     * 派外單位代號
     *
     * @return String
     */
    public String getExpatriationDeptCode() {
        return mBasicInfo.ExpatriationDeptCode;
    }

    public String getJobTitle() {
        return mBasicInfo.JobTitleName;
    }

    public String getJobGrade() {
        return mBasicInfo.JobGradeName;
    }

    public String getMobileNumber() {
        return mBasicInfo.MobileNumber;
    }

    /**
     * 聯絡電話
     */
    public String getContactNumber() {
        return mBasicInfo.ContactNumber;
    }

    public String getExtensionNumber() {
        return mBasicInfo.ExtensionNumber;
    }

    public String getBusinessEmail() {
        return mBasicInfo.BusinessEmail;
    }

    public String getEmployeeId() {
        return mEmployeeId;
    }

    public void setEmployeeId(String EmployeeId) {
        mEmployeeId = EmployeeId;
    }

    /**
     * 任職組別
     */
    public double getJobGroupSeniorityNumber() {
        // The seniority getters pass through to Seniority and require the "Seniority" section to
        // have been present.
        return mSeniority.getJobGroupSeniorityNumber();
    }

    /**
     * 任職等級
     */
    public double getJobLevelSeniorityNumber() {
        return mSeniority.getJobLevelSeniorityNumber();
    }

    /**
     * 任職職等
     */
    public double getJobGradeSeniorityNumber() {
        return mSeniority.getJobGradeSeniorityNumber();
    }

    /**
     * 單位年資
     */
    public double getUnitSeniority() {
        return mSeniority.getUnitSeniority();
    }

    /**
     * 內部年資
     */
    public double getInternalSeniority() {
        return mSeniority.getInternalSeniority();
    }

    /**
     * 到職日
     */
    public String getHireDate() {
        return mSeniority.getHireDate();
    }

    /**
     * 代表圖
     */
    public String getUserPhotoUrl() {
        // Returns BasicInfo.PersonalPicture as received, with no placeholder for null or empty.
        return mBasicInfo.PersonalPicture;
    }

    public String getContent() {
        return mContent;
    }

    /**
     * 公司手機號碼
     */
    public String getBusinessMobileNumber() {
        return mBasicInfo.BusinessMobileNumber;
    }

    /**
     * Includes every field except mChangeRecords, which this text leaves out.
     */
    @Override
    public String toString() {
        return "MyTeamProfileEmployee{" +
                "mContent='" + mContent + '\'' +
                ", mBasicInfo=" + mBasicInfo +
                ", mSeniority=" + mSeniority +
                ", mWorkings=" + mWorkings +
                ", mEducations=" + mEducations +
                ", mCertificates=" + mCertificates +
                ", mContact=" + mContact +
                ", mEmployeeId='" + mEmployeeId + '\'' +
                '}';
    }

    /**
     * 基本資料
     */
    private class BasicInfo implements Serializable {
        String Birthday;
        /**
         * A primitive int, so a missing value reads as 0; only toString uses it.
         */
        int Age;
        String MobileNumber;
        String BusinessMobileNumber;
        String DeptCode;
        String DeptName;
        String JobGradeName;

        String JobTitleName;
        String ContactNumber;
        String LandlineNumber;
        String EmployeeName;
        String NickName;
        String EnglishName;
        String EmployeeNumber;
        String PersonalPicture;
        String ExtensionNumber;
        String PersonalId;
        String BusinessEmail;
        String GenderName;

        /** 派外說明 */
        String ExpatriationNote;

        /**
         * 派外部門代號
         */
        String ExpatriationDeptCode;
        /**
         * 派外部門名稱
         */
        String ExpatriationDeptName;

        /**
         * The only accessor on BasicInfo; the outer class reads the other fields directly.
         */
        String getName() {
            return EmployeeName;
        }

        /**
         * Leaves out ExpatriationDeptCode and ExpatriationDeptName.
         */
        @Override
        public String toString() {
            return "BasicInfo{" +
                    "Age=" + Age +
                    ", Birthday='" + Birthday + '\'' +
                    ", MobileNumber='" + MobileNumber + '\'' +
                    ", BusinessMobileNumber='" + BusinessMobileNumber + '\'' +
                    ", DeptName='" + DeptName + '\'' +
                    ", JobGradeName='" + JobGradeName + '\'' +
                    ", JobTitleName='" + JobTitleName + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", EmployeeName='" + EmployeeName + '\'' +
                    ", EnglishName='" + EnglishName + '\'' +
                    ", EmployeeNumber='" + EmployeeNumber + '\'' +
                    ", PersonalPicture='" + PersonalPicture + '\'' +
                    ", ExtensionNumber='" + ExtensionNumber + '\'' +
                    ", BusinessEmail='" + BusinessEmail + '\'' +
                    ", ExpatriationNote='" + ExpatriationNote + '\'' +
                    ", PersonalId='" + PersonalId + '\'' +
                    ", DeptCode='" + DeptCode + '\'' +
                    ", GenderName='" + GenderName + '\'' +
                    ", ContactNumber='" + ContactNumber + '\'' +
                    ", LandlineNumber='" + LandlineNumber + '\'' +
                    '}';
        }
    }

    /**
     * 教育經歷
     */
    public static class Education implements Serializable {
        /**
         * Fields are filled by Gson from keys matching their names; AcademyLocation has no getter
         * and appears only in toString.
         */
        String AcademyName;
        String AttendanceStart;
        String AttendanceEnd;
        String AcademicDegreeName;
        String AcademicDeptName;
        String SchoolingStatusName;
        String AcademyLocation;

        /**
         * TextUtils.isEmpty is true for both null and "", so either one gives the "-" placeholder
         * shown to the user.
         */
        public String getAcademyName() {
            if (TextUtils.isEmpty(AcademyName)) {
                return "-";
            }
            return AcademyName;
        }

        /**
         * Unlike the other getters, this one substitutes no placeholder. Start "2015-09" and end
         * "2019-06" give "2015-09~2019-06", and a null part appears as the text "null".
         */
        public String getDuration() {
            return AttendanceStart + "~" + AttendanceEnd;
        }

        public String getAcademyDegree() {
            if (TextUtils.isEmpty(AcademicDegreeName)) {
                return "-";
            }
            return AcademicDegreeName;
        }

        public String getAcademicDeptName() {
            if (TextUtils.isEmpty(AcademicDeptName)) {
                return "-";
            }
            return AcademicDeptName;
        }

        public String getSchoolingStatusName() {
            if (TextUtils.isEmpty(SchoolingStatusName)) {
                return "-";
            }
            return SchoolingStatusName;
        }

        @Override
        public String toString() {
            return "Education{" +
                    "AcademyName='" + AcademyName + '\'' +
                    ", AttendanceStart='" + AttendanceStart + '\'' +
                    ", AttendanceEnd='" + AttendanceEnd + '\'' +
                    ", AcademicDegreeName='" + AcademicDegreeName + '\'' +
                    ", AcademicDeptName='" + AcademicDeptName + '\'' +
                    ", SchoolingStatusName='" + SchoolingStatusName + '\'' +
                    ", AcademyLocation='" + AcademyLocation + '\'' +
                    '}';
        }
    }

    /**
     * 證照資訊
     */
    public static class Certificate implements Serializable {
        /**
         * Each field is read from the key with the same name, and each getter swaps null or empty
         * for "-".
         */
        String CertificateName;
        String CertificateIssuingUnit;
        String CertificateLevel;
        String CertificateIssuingDate;
        String ExpirationDate;

        public String getCertificateName() {
            if (TextUtils.isEmpty(CertificateName)) {
                return "-";
            }
            return CertificateName;
        }

        public String getCertificateIssuingUnit() {
            if (TextUtils.isEmpty(CertificateIssuingUnit)) {
                return "-";
            }
            return CertificateIssuingUnit;
        }

        public String getCertificateLevel() {
            if (TextUtils.isEmpty(CertificateLevel)) {
                return "-";
            }
            return CertificateLevel;
        }

        public String getCertificateIssuingDate() {
            if (TextUtils.isEmpty(CertificateIssuingDate)) {
                return "-";
            }
            return CertificateIssuingDate;
        }

        public String getExpirationDate() {
            if (TextUtils.isEmpty(ExpirationDate)) {
                return "-";
            }
            return ExpirationDate;
        }

        @Override
        public String toString() {
            // The label uses the same spelling as the JSON key "Certificatie".
            return "Certificatie{" +
                    "CertificateName='" + CertificateName + '\'' +
                    ", CertificateIssuingUnit='" + CertificateIssuingUnit + '\'' +
                    ", CertificateLevel='" + CertificateLevel + '\'' +
                    ", CertificateIssuingDate='" + CertificateIssuingDate + '\'' +
                    ", ExpirationDate='" + ExpirationDate + '\'' +
                    '}';
        }
    }

    /**
     * One entry of the member's change history. Each plain field has a getter with a "-"
     * placeholder, while the four location parts are only ever joined into one string.
     */
    public static class ChangeRecord implements Serializable {
        String EffectiveDate;
        String ChangeActionCategory;
        String EmployeeGroup;
        String EmployeeSubGroup;
        String Department;
        String JobGrade;
        String JobLevel;
        String JobTitle;

        /**
         * These four parts are exposed only through getWorkLocation, always in the order Country,
         * County, WorkLocation, Factory.
         */
        String Country;
        String County;
        String WorkLocation;
        String Factory;


        /**
         * The getters below swap null or empty for "-", the same rule as in Education and
         * Certificate.
         */
        public String getEffectiveDate() {
            if (TextUtils.isEmpty(EffectiveDate)) {
                return "-";
            }
            return EffectiveDate;
        }

        public String getChangeActionCategory() {
            if (TextUtils.isEmpty(ChangeActionCategory)) {
                return "-";
            }
            return ChangeActionCategory;
        }

        public String getEmployeeGroup() {
            if (TextUtils.isEmpty(EmployeeGroup)) {
                return "-";
            }
            return EmployeeGroup;
        }

        public String getEmployeeSubGroup() {
            if (TextUtils.isEmpty(EmployeeSubGroup)) {
                return "-";
            }
            return EmployeeSubGroup;
        }

        public String getDepartment() {
            if (TextUtils.isEmpty(Department)) {
                return "-";
            }
            return Department;
        }

        public String getJobGrade() {
            if (TextUtils.isEmpty(JobGrade)) {
                return "-";
            }
            return JobGrade;
        }

        public String getJobLevel() {
            if (TextUtils.isEmpty(JobLevel)) {
                return "-";
            }
            return JobLevel;
        }

        public String getJobTitle() {
            if (TextUtils.isEmpty(JobTitle)) {
                return "-";
            }
            return JobTitle;
        }

        /**
         * Unlike the other getters, this returns "" rather than "-" when all four parts are empty.
         * Country "TW" and Factory "F1" with the middle two empty give "TW/F1".
         */
        public String getWorkLocation() {
            return getCombineText("/", Country, County, WorkLocation, Factory);
        }

        /**
         * Empty and null parts are dropped before joining. Joining happens only when at least one
         * part remains: ("TW", null, "Taipei", "") gives "TW/Taipei", and a lone "Taipei" gives
         * "Taipei".
         */
        private String getCombineText(String separator, String... textList) {
            // Keeps only the parts with content, in their argument order, so no separator is
            // doubled or left at either end.
            List<String> itemList = new ArrayList<>();
            for (String text : textList) {
                if (!TextUtils.isEmpty(text)) {
                    itemList.add(text);
                }
            }

            if (itemList.size() > 0) {
                // jsoup's StringUtil.join puts the separator between items only, never before the
                // first or after the last.
                return StringUtil.join(itemList, separator);
            }
            // Reached only when every part was null or empty.
            return "";
        }

        @Override
        public String toString() {
            return "ChangeRecord{" +
                    "EffectiveDate='" + EffectiveDate + '\'' +
                    ", ChangeActionCategory='" + ChangeActionCategory + '\'' +
                    ", EmployeeGroup='" + EmployeeGroup + '\'' +
                    ", EmployeeSubGroup='" + EmployeeSubGroup + '\'' +
                    ", Department='" + Department + '\'' +
                    ", JobGrade='" + JobGrade + '\'' +
                    ", JobLevel='" + JobLevel + '\'' +
                    ", JobTitle='" + JobTitle + '\'' +
                    ", Country='" + Country + '\'' +
                    ", County='" + County + '\'' +
                    ", WorkLocation='" + WorkLocation + '\'' +
                    ", Factory='" + Factory + '\'' +
                    '}';
        }
    }

    /**
     * Typed response whose payload is parsed into this class.
     */
    public static class MyTeamProfileEmployeeResponse
            extends SimpleAPIClient.Response<MyTeamProfileEmployee> {
    }
}
