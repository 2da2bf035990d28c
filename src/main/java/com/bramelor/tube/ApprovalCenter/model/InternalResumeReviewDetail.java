/*
 * Model of one resume under review, loaded through SimpleAPIClient from the ReviewWaitApproved
 * path on the Tube domain. No constructor or setter assigns its top-level fields. The flat getters
 * reach into Contents and its BasicData and SeniorityInfo holders, so those must be filled before
 * any getter other than getButtons is called. Three dates are reformatted through
 * DateFormatterUtils, and the seniority floats go through DecimalFormatUtil.getResumeSeniority,
 * while lists are handed out as stored. Each list entry type implements CheckableHelper.Checkable,
 * so callers can ask whether an entry carries any data.
 */
package com.bramelor.tube.ApprovalCenter.model;

import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.ta.utils.DecimalFormatUtil;
import com.bramelor.tube.utils.CheckableHelper;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.util.List;

/**
 * The annotation binds this model to the ReviewWaitApproved path and names
 * InternalResumeReviewDetailResponse as the type a GET is read into; InterviewRecordDetail
 * declares the same path with a different response type.
 */
@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube,
        path = "ReviewWaitApproved",
        get = InternalResumeReviewDetail.InternalResumeReviewDetailResponse.class)
public class InternalResumeReviewDetail {
    private static final String DATE_SPACE = "-";
    private String CategoryCode;
    private String WaitApprovedId;
    /**
     * Contents holds everything the getters return, and every getter except getButtons
     * dereferences it. A null Contents, or a null BasicData or SeniorityInfo inside it, makes
     * those getters throw NullPointerException.
     */
    private ContentsEntity Contents;
    /**
     * The action buttons for this item, each a Title and Value pair, read through getButtons.
     */
    private List<ButtonEntity> button;



    /**
     * Joins last name and first name with no separator. BasicDataEntity turns either null half
     * into "", so LastName "Lee" with FirstName null gives "Lee", and both null give "".
     */
    public String getName() {
        return Contents.BasicData.getLastName() + Contents.BasicData.getFirstName();
    }

    /**
     * Returns the text straight from Contents; it is null when CoverLetter was never set.
     */
    public String getCoverLetter() {
        return Contents.CoverLetter;
    }

    public String getPersonalPictureUrl() {
        return Contents.BasicData.PersonalPictureUrl;
    }

    public String getEnglishName() {

        return Contents.BasicData.EnglishName;
    }

    public String getEmployeeNumber() {
        return Contents.BasicData.EmployeeNumber;
    }

    public String getMobileNumber() {
        return Contents.BasicData.MobileNumber;
    }

    /**
     * Returns BirthDay as stored, without the date reformatting that getOnBoard applies.
     */
    public String geBirthDay() {
        return Contents.BasicData.BirthDay;
    }

    public String getDeptName() {
        return Contents.BasicData.DeptName;
    }

    public String getJobTitle() {
        return Contents.BasicData.JobTitle;
    }

    public String getGender() {
        return Contents.BasicData.Gender;
    }

    public String getJobGrade() {
        return Contents.BasicData.JobGrade;
    }

    /**
     * Hands the raw OnBoard string to DateFormatterUtils with the DATE_SLASH and DATE_TIME_Tz_DASH
     * formatters. ChangeRecordEntity.getEffectiveDate and
     * CertificateEntity.getCertificateIssuingDate make the identical call, so all three dates come
     * out in the same shape.
     */
    public String getOnBoard() {
        return DateFormatterUtils.getSimpleFormattedDate(
                DateFormatterUtils.Formatter.DATE_SLASH,
                Contents.SeniorityInfo.OnBoard,
                DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH
        );
    }

    /**
     * Every seniority getter passes a float through DecimalFormatUtil.getResumeSeniority. The
     * fields are primitives, so a value that was never set arrives as 0 and is formatted like a
     * real zero rather than reported as missing.
     */
    public String getCompanySeniorityOfYears() {
        return DecimalFormatUtil.getResumeSeniority(Contents.SeniorityInfo.CompanySeniorityOfYears);
    }

    public String getDepartmentSeniorityOfYears() {

        return DecimalFormatUtil.getResumeSeniority(Contents.SeniorityInfo.DepartmentSeniorityOfYears);
    }

    public String getJobGradeSeniorityOfYears() {

        return DecimalFormatUtil.getResumeSeniority(Contents.SeniorityInfo.JobGradeSeniorityOfYears);
    }

    public String getJobLevelSeniorityOfYears() {

        return DecimalFormatUtil.getResumeSeniority(Contents.SeniorityInfo.JobLevelSeniorityOfYears);
    }

    public String getJobGroupSeniorityOfYears() {

        return DecimalFormatUtil.getResumeSeniority(Contents.SeniorityInfo.JobGroupSeniorityOfYears);
    }

    /**
     * Returns the list reference held in Contents, not a copy, so changes made by the caller show
     * up here too; it is null if the list was never filled.
     */
    public List<ContentsEntity.ChangeRecordEntity> getChangeRecord() {
        return Contents.ChangeRecord;
    }

    public List<ContentsEntity.WorkExperienceEntity> getWorkExperience() {
        return Contents.WorkExperience;
    }

    /**
     * Overall seniority sits directly on Contents, not in SeniorityInfo, but goes through the same
     * formatter as the per-category figures.
     */
    public String getSeniority() {
        return DecimalFormatUtil.getResumeSeniority(Contents.Seniority);
    }

    public List<ContentsEntity.EducationDataEntity> getEducations() {
        return Contents.EducationDatas;
    }

    /**
     * Reads the Certificaties field, the name under which certificates are stored.
     */
    public List<ContentsEntity.CertificateEntity> getCertificates() {

        return Contents.Certificaties;
    }

    public List<ContentsEntity.EmergencyContactEntity> getEmergencyContacts() {
        return Contents.EmergencyContacts;
    }

    /**
     * The only top-level getter that does not touch Contents, so it still works when Contents is
     * null.
     */
    public List<ButtonEntity> getButtons() { return button; }


    /**
     * Static, so it can be created without an outer instance. The entry classes declared inside it
     * are inner classes, and each needs an enclosing ContentsEntity when built with new.
     */
    public static class ContentsEntity {
        private String CoverLetter;
        private BasicDataEntity BasicData;
        private SeniorityInfoEntity SeniorityInfo;
        /**
         * A primitive float, so it reads 0 when absent.
         */
        private float Seniority;
        private List<ChangeRecordEntity> ChangeRecord;
        private List<WorkExperienceEntity> WorkExperience;
        private List<EducationDataEntity> EducationDatas;
        private List<CertificateEntity> Certificaties;
        private List<EmergencyContactEntity> EmergencyContacts;

        /**
         * One emergency contact; getEmergencyName and getEmergencyTelephoneNumber expose the
         * Emergency and EmergencyLandlineNumber fields under different names.
         */
        public class EmergencyContactEntity implements CheckableHelper.Checkable {
            private String Emergency;
            private String EmergencyRelationship;
            private String EmergencyLandlineNumber;
            private String EmergencyMobileNumber;

            public String getEmergencyName() {
                return Emergency;
            }

            public String getEmergencyRelationship() {
                return EmergencyRelationship;
            }

            public String getEmergencyTelephoneNumber() {
                return EmergencyLandlineNumber;
            }

            public String getEmergencyMobileNumber() {
                return EmergencyMobileNumber;
            }

            /**
             * Passes all four stored fields to CheckableHelper.isEmpty, so the check covers the
             * whole contact.
             */
            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty( Emergency, EmergencyRelationship, EmergencyLandlineNumber, EmergencyMobileNumber );
            }
        }

        /**
         * One education entry; AttendanceStart and AttendanceEnd are returned raw through
         * getStartDate and getEndDate, with no reformatting.
         */
        public class EducationDataEntity implements CheckableHelper.Checkable {
            private String AcademicDegree;
            private String AcademyName;
            private String CompletionStatus;
            private String AcademicDeptName;
            private String AttendanceStart;
            private String AttendanceEnd;
            private boolean IsHighestDegree;

            public boolean isHighestDegree() {
                return IsHighestDegree;
            }

            public String getAcademicDegree() {
                return AcademicDegree;
            }

            public String getAcademyName() {
                return AcademyName;
            }

            public String getCompletionStatus() {
                return CompletionStatus;
            }

            public String getAcademicDeptName() {
                return AcademicDeptName;
            }

            public String getStartDate() {
                return AttendanceStart;
            }

            public String getEndDate() {
                return AttendanceEnd;
            }

            /**
             * Checks the six string fields; IsHighestDegree is a primitive boolean and takes no
             * part in the check.
             */
            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty( AcademicDegree, AcademyName, CompletionStatus, AcademicDeptName, AttendanceStart,AttendanceEnd  );
            }
        }

        /**
         * One prior job; getStartDate and getEndDate return the raw EmployeementStart and
         * EmployeementEnd strings.
         */
        public class WorkExperienceEntity implements CheckableHelper.Checkable {
            private String CompanyName;
            private String DepartmentName;
            private String JobTitle;
            private String EmployeementStart;
            private String EmployeementEnd;

            public String getCompanyName() {
                return CompanyName;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public String getJobTitle() {
                return JobTitle;
            }

            public String getStartDate() {
                return EmployeementStart;
            }

            public String getEndDate() {
                return EmployeementEnd;
            }

            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty( CompanyName, DepartmentName, JobTitle, EmployeementStart, EmployeementEnd );
            }
        }

        /**
         * One change record. Only EffectiveDate, ChangeActionCategory, Department and JobTitle
         * have getters; the other six fields are held but not exposed here.
         */
        public class ChangeRecordEntity implements CheckableHelper.Checkable {
            private String ChangeActionCategory;
            private String Department;
            private String JobTitle;
            private String JobGrade;
            private String JobLevel;
            private String EmployeeGroup;
            private String EmployeeSubGroupName;
            private String Country;
            private String County;
            private String EffectiveDate;

            /**
             * Applies the same date conversion as getOnBoard to EffectiveDate, on every call.
             */
            public String getEffectiveDate() {
                return DateFormatterUtils.getSimpleFormattedDate(
                        DateFormatterUtils.Formatter.DATE_SLASH,
                        EffectiveDate,
                        DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH
                );
            }

            public String getChangeActionCategory() {
                return ChangeActionCategory;
            }

            public String getDepartment() {
                return Department;
            }

            public String getJobTitle() {
                return JobTitle;
            }

            /**
             * Tests the formatted effective date rather than the raw field, along with the three
             * other exposed fields. JobGrade, JobLevel, EmployeeGroup, EmployeeSubGroupName,
             * Country and County play no part.
             */
            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty( getEffectiveDate(), ChangeActionCategory, Department, JobTitle );
            }
        }

        public class CertificateEntity implements CheckableHelper.Checkable {
            private String CertificateName;
            private String CertificateIssuingUnit;
            private String CertificateIssuingDate;

            public String getCertificateName() {
                return CertificateName;
            }

            public String getCertificateIssuingUnit() {
                return CertificateIssuingUnit;
            }

            /**
             * Reformats the date on every call, using the same formatter pair as getOnBoard.
             */
            public String getCertificateIssuingDate() {
                return DateFormatterUtils.getSimpleFormattedDate(
                        DateFormatterUtils.Formatter.DATE_SLASH,
                        CertificateIssuingDate,
                        DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH
                );
            }

            /**
             * Like ChangeRecordEntity, tests the formatted issue date instead of the raw string.
             */
            @Override
            public boolean isEmpty() {
               return CheckableHelper.isEmpty( CertificateName, CertificateIssuingUnit, getCertificateIssuingDate() );
            }
        }

        /**
         * Private and without getters; the outer class reads these fields directly, which Java
         * permits between nested classes of one top-level class. The five float figures read 0
         * when unset.
         */
        private class SeniorityInfoEntity {
            private String OnBoard;
            private float CompanySeniorityOfYears;
            private float DepartmentSeniorityOfYears;
            private float JobGradeSeniorityOfYears;
            private float JobLevelSeniorityOfYears;
            private float JobGroupSeniorityOfYears;
        }

        /**
         * Only the two name getters guard against null. Every other field is read directly by the
         * outer getters and comes back null if unset.
         */
        private class BasicDataEntity {
            private String LastName;
            private String FirstName;
            private String PersonalPictureUrl;
            private String EnglishName;
            private String EmployeeNumber;
            private String MobileNumber;
            private String BirthDay;
            private String DeptName;
            private String JobTitle;
            private String Gender;
            private String JobGrade;

            public String getLastName() {
                // Copies the field into a local of the same name, then maps null to "", so getName
                // never concatenates the text "null".
                String LastName=this.LastName;
                 return LastName == null ? "" : LastName;
            }

            public String getFirstName() {
                String FirstName=this.FirstName;
                return FirstName == null ? "" : FirstName;
            }




        }


    }

    /**
     * A Title and Value pair for one action button, with plain setters. ReviewPendingDataSummary
     * declares its own ButtonEntity with the same shape, and the two types are not
     * interchangeable.
     */
    public static class ButtonEntity {

        private String Title;
        private String Value;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    /**
     * An empty subclass whose type argument fixes the response payload to
     * InternalResumeReviewDetail; the annotation above names it as the GET result type.
     */
    public class InternalResumeReviewDetailResponse extends SimpleAPIClient.Response<InternalResumeReviewDetail> {

    }
}
