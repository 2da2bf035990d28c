/*
 * Models a team member's profile as parsed from JSON: contact details, seniority figures,
 * onboarding date, and lists of change, performance, work, education, certificate and
 * emergency-contact records. Gson fills the top-level fields through the @SerializedName keys and
 * the nested classes through their field names. Seniority strings are parsed to doubles on each
 * call, with -1 marking a null value. The nested getters turn null or empty strings into "-" and
 * join multi-part values into one line. List getters return the held lists themselves, so a
 * caller's changes show up in this object.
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
 * Declares the same Tube domain and MyTeam/Member path as MyTeamProfileEmployeeExpatriationInfo,
 * with MyTeamProfileEmployeeResponse as the GET result type.
 */
@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        get = MyTeamProfileEmployeeInfo.MyTeamProfileEmployeeResponse.class, path = "MyTeam/Member")
public class MyTeamProfileEmployeeInfo implements Serializable {
    private static final String EMPLOYEE_ID = "EmployeeId";
    private static final String BUSINESS_MOBILE_NUMBER_KEY = "BusinessMobileNumber";
    private static final String CONTRACT_NUMBER_KEY = "ContactNumber";
    private static final String EXTENSION_NUMBER_KEY = "ExtensionNumber";
    private static final String BUSINESS_EMAIL_KEY = "BusinessEmail";
    private static final String JOB_GROUP_SENIORITY_KEY = "JobGroupSeniority";
    private static final String JOB_LEVEL_SENIORITY_KEY = "JobLevelSeniority";
    private static final String JOB_GRADE_SENIORITY_KEY = "JobGradeSeniority";
    private static final String CHANGE_RECORD_KEY = "ChangeRecords";
    private static final String DEPARTMENT_SENIORITY_KEY = "DepartmentSeniority";
    private static final String COMPANY_SENIORITY_KEY = "CompanySeniority";
    private static final String ON_BOARD_DATE_KEY = "OnBoardingDate";
    private static final String PERFORMANCE_RECORD_KEY = "PerformanceRecords";
    private static final String EDUCATION_KEY = "Educations";
    private static final String CERTIFICATE_EKY = "Certificates";
    private static final String CONTACT_KEY = "EmergencyContacts";
    private static final String WORK_EXPERIENCE = "WorkExperiences";

    private String mEmployeeId;
    @SerializedName(BUSINESS_MOBILE_NUMBER_KEY)
    private String mBusinessMobileNumber;
    @SerializedName(CONTRACT_NUMBER_KEY)
    private String mContactNumber;
    @SerializedName(EXTENSION_NUMBER_KEY)
    private String mExtensionNumber;
    @SerializedName(BUSINESS_EMAIL_KEY)
    private String mBusinessEmail;
    @SerializedName(JOB_GROUP_SENIORITY_KEY)
    private String mJobGroupSeniority;
    @SerializedName(JOB_LEVEL_SENIORITY_KEY)
    private String mJobLevelSeniority;
    @SerializedName(JOB_GRADE_SENIORITY_KEY)
    private String mJobGradeSeniority;
    /**
     * Every list field starts empty, so a payload missing one of these keys leaves an empty list
     * rather than null. The getters return these lists directly, not copies.
     */
    @SerializedName(CHANGE_RECORD_KEY)
    private List<ChangeRecord> mChangeRecords = new ArrayList<>();
    @SerializedName(DEPARTMENT_SENIORITY_KEY)
    private String mDepartmentSeniority;
    @SerializedName(COMPANY_SENIORITY_KEY)
    private String mCompanySeniority;
    @SerializedName(ON_BOARD_DATE_KEY)
    private String mOnBoardingDate;
    @SerializedName(PERFORMANCE_RECORD_KEY)
    private List<PerformanceRecords> mPerformanceRecords = new ArrayList<>();
    @SerializedName(WORK_EXPERIENCE)
    private List<WorkExperience> mWorkExperiences = new ArrayList<>();
    @SerializedName(EDUCATION_KEY)
    private List<Education> mEducations = new ArrayList<>();
    @SerializedName(CERTIFICATE_EKY)
    private List<Certificate> mCertificates = new ArrayList<>();
    @SerializedName(CONTACT_KEY)
    private List<EmergencyContact> mEmergencyContacts = new ArrayList<>();


    /**
     * True only when at least one emergency contact is present. The null check keeps this false if
     * the field was ever set to null.
     */
    public boolean hasEmergencyInfo() {
        return mEmergencyContacts != null && mEmergencyContacts.size() > 0;
    }

    /**
     * Returns the emergency-contact list itself, which may be empty. hasEmergencyInfo gives the
     * same emptiness test with a null check.
     */
    public List<EmergencyContact> getmContact() {
        return mEmergencyContacts;
    }

    public List<Education> getSchoolList() {
        return mEducations;
    }

    public List<Certificate> getCertificateList() {
        return mCertificates;
    }

    public List<WorkExperience> getWorkingList() {
        return mWorkExperiences;
    }

    public List<ChangeRecord> getChangeRecordList() {
        return mChangeRecords;
    }

    public List<PerformanceRecords> getPerformanceRecords() {
        return mPerformanceRecords;
    }

    /**
     * Reads the same field as getBusinessMobileNumber, so the two always return the same value.
     */
    public String getMobileNumber() {
        return mBusinessMobileNumber;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    public String getExtensionNumber() {
        return mExtensionNumber;
    }


    public String getBusinessEmail() {
        return mBusinessEmail;
    }

    public String getEmployeeId() {
        return mEmployeeId;
    }

    public void setEmployeeId(String mEmployeeId) {
        this.mEmployeeId = mEmployeeId;
    }

    /**
     * Null becomes -1; otherwise the string is parsed on every call. So "2.5" returns 2.5, while
     * "" or non-numeric text makes Double.valueOf throw NumberFormatException. The level and grade
     * getters below follow the same rule.
     */
    public double getJobGroupSeniorityNumber() {
        return mJobGroupSeniority == null ? -1 : Double.valueOf(mJobGroupSeniority);
    }

    public double getJobLevelSeniorityNumber() {
        return mJobLevelSeniority == null ? -1 : Double.valueOf(mJobLevelSeniority);
    }

    public double getJobGradeSeniorityNumber() {
        return mJobGradeSeniority == null ? -1 : Double.valueOf(mJobGradeSeniority);
    }

    /**
     * Backed by the DepartmentSeniority key despite the method name, with the same -1 result for
     * null and the same exception for unparsable text.
     */
    public double getUnitSeniority() {
        return mDepartmentSeniority == null ? -1 : Double.valueOf(mDepartmentSeniority);
    }

    /**
     * Backed by the CompanySeniority key, again returning -1 when null.
     */
    public double getInternalSeniority() {
        return mCompanySeniority == null ? -1 : Double.valueOf(mCompanySeniority);
    }


    /**
     * Returns the OnBoardingDate value as received, with no "-" fallback, so the result can be
     * null.
     */
    public String getHireDate() {
        return mOnBoardingDate;
    }

    /**
     * Empty subclass that fixes the generic parameter. This gives the annotation's get attribute a
     * concrete class whose payload type is MyTeamProfileEmployeeInfo.
     */
    public static class MyTeamProfileEmployeeResponse extends SimpleAPIClient.Response<MyTeamProfileEmployeeInfo> {
    }

    public String getBusinessMobileNumber() {
        return mBusinessMobileNumber;
    }

    /**
     * Identity and contact fields named after JSON keys. As a private non-static inner class, each
     * instance belongs to an enclosing MyTeamProfileEmployeeInfo.
     */
    private class BasicInfo implements Serializable {
        int Age;
        String Birthday;
        String MobileNumber;
        String BusinessMobileNumber;
        String DeptName;
        String JobGradeName;
        String JobTitleName;
        String NickName;
        String EmployeeName;
        String EnglishName;
        String EmployeeNumber;
        String PersonalPicture;
        String ExtensionNumber;
        String BusinessEmail;
        String ExpatriationNote;
        String PersonalId;
        String DeptCode;
        String GenderName;
        String ContactNumber;
        String LandlineNumber;
        String ExpatriationDeptCode;
        String ExpatriationDeptName;

        /**
         * Returns EmployeeName as stored, without the "-" substitution the other nested getters
         * apply.
         */
        String getName() {
            return EmployeeName;
        }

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
     * One education entry. Field names double as JSON keys, and each getter replaces null or empty
     * with "-".
     */
    public static class Education implements Serializable {
        String AcademyName;
        String AttendanceStart;
        String AttendanceEnd;
        String AcademicDegree;
        String AcademicDeptName;
        String CompletionStatusName;
        String AcademyLocation;

        /**
         * 学校名称
         */
        public String getAcademyName() {
            return TextUtils.isEmpty(AcademyName) ? "-" : AcademyName;
        }

        /**
         * 就读时间
         */
        public String getDuration() {
            // The result collapses to "-" only when both ends are null or empty.
            if (TextUtils.isEmpty(AttendanceStart) && TextUtils.isEmpty(AttendanceEnd)) {
                return "-";
            }
            // Otherwise a null end becomes "" on its side of "~", so start "2010" with no end
            // gives "2010~". An empty string is kept as is, so start "" and end "2014" give
            // "~2014".
            return (AttendanceStart == null ? "" : AttendanceStart) + "~"
                    + (AttendanceEnd == null ? "" : AttendanceEnd);
        }

        /**
         * 学历
         */
        public String getAcademyDegree() {
            return TextUtils.isEmpty(AcademicDegree) ? "-" : AcademicDegree;
        }

        /**
         * 学历科系
         */
        public String getAcademicDeptName() {
            return TextUtils.isEmpty(AcademicDeptName) ? "-" : AcademicDeptName;
        }

        /**
         * 肄业状况
         */
        public String getSchoolingStatusName() {
            // Backed by the CompletionStatusName key, not a field matching the method name.
            return TextUtils.isEmpty(CompletionStatusName) ? "-" : CompletionStatusName;
        }

        @Override
        public String toString() {
            return "Education{" +
                    "AcademyName='" + AcademyName + '\'' +
                    ", AttendanceStart='" + AttendanceStart + '\'' +
                    ", AttendanceEnd='" + AttendanceEnd + '\'' +
                    ", AcademicDegree='" + AcademicDegree + '\'' +
                    ", AcademicDeptName='" + AcademicDeptName + '\'' +
                    ", CompletionStatusName='" + CompletionStatusName + '\'' +
                    ", AcademyLocation='" + AcademyLocation + '\'' +
                    '}';
        }
    }

    /**
     * One certificate entry. Every getter maps null or empty to "-", so each always returns
     * non-empty text.
     */
    public static class Certificate implements Serializable {
        String CertificateName;
        String CertificateIssuingUnit;
        String CertificateLevel;
        String CertificateIssuingDate;
        String ExpirationDate;

        /**
         * 证照名称
         */
        public String getCertificateName() {
            return TextUtils.isEmpty(CertificateName) ? "-" : CertificateName;
        }

        /**
         * 发证单位
         */
        public String getCertificateIssuingUnit() {
            return TextUtils.isEmpty(CertificateIssuingUnit) ? "-" : CertificateIssuingUnit;
        }

        /**
         * 证照等级
         */
        public String getCertificateLevel() {
            return TextUtils.isEmpty(CertificateLevel) ? "-" : CertificateLevel;
        }

        /**
         * 发照
         */
        public String getCertificateIssuingDate() {
            return TextUtils.isEmpty(CertificateIssuingDate) ? "-" : CertificateIssuingDate;
        }

        /**
         * 证照效期
         */
        public String getExpirationDate() {
            return TextUtils.isEmpty(ExpirationDate) ? "-" : ExpirationDate;
        }

        @Override
        public String toString() {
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
     * Same shape as the expatriation model's ChangeRecord, with two differences: the last location
     * part comes from the Factory key, and an empty ChangeContents list gives "-" instead of "".
     */
    public static class ChangeRecord implements Serializable {
        String EffectiveDate;
        List<Change> ChangeContents;
        String EmployeeGroup;
        String EmployeeSubGroup;
        String Department;
        String JobGrade;
        String JobLevel;
        String JobTitle;
        String Country;
        String County;
        String WorkLocation;
        String Factory;


        /**
         * 生效日期
         */
        public String getEffectiveDate() {
            return TextUtils.isEmpty(EffectiveDate) ? "-" : EffectiveDate;
        }


        /**
         * 变动内容及行为
         */
        public String getChangeContentsAction() {
            // Null and empty lists both return "-" here, so the code below can read index 0
            // without a bounds check.
            if (ChangeContents == null || ChangeContents.isEmpty()) {
                return "-";
            }
            // The first action goes in bare, and every later one is preceded by a full-width
            // comma, so ["A", "B", "C"] gives "A，B，C".
            StringBuilder action = new StringBuilder();
            //第一个变动没有逗号
            action.append(ChangeContents.get(0).getChangeAction());
            //其他变动有逗号
            for (int i = 1; i < ChangeContents.size(); i++) {
                action.append("，");
                // A change with a null or empty action still adds "-", so ["A", empty] gives "A，-"
                // and keeps one slot per change.
                action.append(ChangeContents.get(i).getChangeAction());
            }

            if (action.toString().length() == 0) {
                return "-";
            }
            return action.toString();
        }

        /**
         * 员工群组
         */
        public String getEmployeeGroup() {
            return TextUtils.isEmpty(EmployeeGroup) ? "-" : EmployeeGroup;
        }

        /**
         * 子群组
         */
        public String getEmployeeSubGroup() {
            return TextUtils.isEmpty(EmployeeSubGroup) ? "-" : EmployeeSubGroup;
        }

        /**
         * 部门
         */
        public String getDepartment() {
            return TextUtils.isEmpty(Department) ? "-" : Department;
        }

        /**
         * 职等
         */
        public String getJobGrade() {
            return TextUtils.isEmpty(JobGrade) ? "-" : JobGrade;
        }

        /**
         * 职级
         */
        public String getJobLevel() {
            return TextUtils.isEmpty(JobLevel) ? "-" : JobLevel;
        }

        /**
         * 职务
         */
        public String getJobTitle() {
            return TextUtils.isEmpty(JobTitle) ? "-" : JobTitle;
        }

        /**
         * 工作地点
         */
        public String getWorkLocation() {
            // Joins Country, County, WorkLocation and Factory with "/", skipping empty parts. The
            // values null, "B", "C", "" give "B/C", and four empty parts give "".
            return getCombineText("/", Country, County, WorkLocation, Factory);

        }

        /**
         * Filters out null and empty parts in argument order before the jsoup StringUtil.join
         * call, and returns "" when none remain.
         */
        private String getCombineText(final String delimiter, String... element) {
            List<String> collect = new ArrayList<>();
            for (String name : element) {
                if (!TextUtils.isEmpty(name)) {
                    collect.add(name);
                }
            }
            return collect.size() > 0 ? StringUtil.join(collect, delimiter) : "";
        }

        @Override
        public String toString() {
            return "ChangeRecord{" +
                    "EffectiveDate='" + EffectiveDate + '\'' +
                    ", ChangeActionCategory='" + ChangeContents + '\'' +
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
     * One element of ChangeContents. Both getters fall back to "-" for null or empty text.
     */
    public static class Change implements Serializable {
        String ChangeAction;
        String ChangeReason;

        /**
         * 交易行为
         */
        public String getChangeAction() {
            return TextUtils.isEmpty(ChangeAction) ? "-" : ChangeAction;
        }

        /**
         * 变动原因
         */
        public String getChangeReason() {
            return TextUtils.isEmpty(ChangeReason) ? "-" : ChangeReason;
        }
    }
}
