/*
 * Holds a resume that is waiting for review, as fetched through the ReviewWaitApproved request,
 * and hands its sections to display code through getters. The outer class wraps one
 * ContentsEntity, whose nested types mirror the sections of the resume. Most getters read straight
 * through Contents and Contents.BasicData, so both must be present before those getters are called
 * or they throw NullPointerException. Attachments are split by type into an interview list and a
 * resume list, each built once and cached. Eight of the nested types implement
 * CheckableHelper.Checkable, and each picks which of its own fields decide isEmpty.
 */
package com.bramelor.tube.ApprovalCenter.model;

import android.text.TextUtils;

import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.ta.utils.DecimalFormatUtil;
import com.bramelor.tube.utils.CheckableHelper;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties the class to the Tube domain and the ReviewWaitApproved path, with
 * ExternalResumeReviewDetailResponse named as the type for GET.
 */
@SimpleAPIClient.ApiRequest(domain = SimpleAPIClient.DomainUrl.Tube, path = "ReviewWaitApproved",
        get = ExternalResumeReviewDetail.ExternalResumeReviewDetailResponse.class)
public class ExternalResumeReviewDetail {

    /**
     * These two wrap a question's description in QuestionsEntity.getDescription.
     */
    private static final String OPEN_PARENTHESIS = "(";
    private static final String CLOSE_PARENTHESIS = ")";
    /**
     * Separator that getSkills puts between skills. It is a bare slash with no space.
     */
    private static final String SLASH_SPACE = "/";

    private String WaitApprovedId;

    private String CategoryCode;

    private ContentsEntity Contents;

    /**
     * Kept beside Contents rather than inside it. getButton returns it as is, so callers get null
     * when it is absent.
     */
    private List<ContentsEntity.ButtonEntity> button;

    /**
     * Cache for getInterviewAttachments. Null means the list has not been built yet.
     */
    private List<ContentsEntity.AttachmentsEntity> mInterviewAttachments;

    /**
     * Cache for getResumeAttachments. Null means the list has not been built yet.
     */
    private List<ContentsEntity.AttachmentsEntity> mResumeAttachments;

    public ContentsEntity getContents() {
        return Contents;
    }

    public List<ContentsEntity.ButtonEntity> getButton() {
        return button;
    }

    public String getCoverLetter() {
        return Contents.CoverLetter;
    }

    /**
     * Like the other BasicData getters, this throws NullPointerException when Contents or
     * Contents.BasicData is null.
     */
    public String getPersonalPictureFile() {

        return Contents.BasicData.PersonalPictureFile;
    }

    public String getName() {
        // Last name comes first, with no space, for example "Lin" + "Mei" gives "LinMei".
        // BasicData's own getters turn null into "", so a missing part leaves just the other part.
        // BasicDataEntity.getName uses the opposite order.
        return Contents.BasicData.getLastName() + Contents.BasicData.getFirstName();
    }

    public String getEnglishName() {
        return Contents.BasicData.EnglishName;
    }

    public String getMobileNumber() {
        return Contents.BasicData.MobileNumber;
    }

    public String getEmail() {
        return Contents.BasicData.Email;
    }

    public String getIDCategoryName() {
        return Contents.BasicData.IDCategoryName;
    }

    public String getIDNumber() {
        return Contents.BasicData.IDNumber;
    }

    public String getGenderName() {
        return Contents.BasicData.GenderName;
    }

    public String getMilitaryServiceStatusName() {
        return Contents.BasicData.MilitaryServiceStatusName;
    }

    public String getContactAddress() {
        return Contents.BasicData.ContactAddress;
    }

    public String getBirthday() {
        return Contents.BasicData.Birthday;
    }

    /**
     * Returns the landline number. The mobile number comes from getMobileNumber.
     */
    public String getContactNumber() {
        return Contents.BasicData.LandlineNumber;
    }

    public String getHealthStatusName() {
        return Contents.BasicData.HealthStatusName;
    }

    public List<ContentsEntity.AttachmentsEntity> getAttachments() {
        return Contents.Attachments;
    }

    /**
     * The list is built on the first call from attachments whose type is INTERVIEW_TYPE. Later
     * calls return that same list, so changes to Contents.Attachments after the first call do not
     * show up.
     */
    public List<ContentsEntity.AttachmentsEntity> getInterviewAttachments() {
        if (mInterviewAttachments != null) {
            return mInterviewAttachments;
        }
        mInterviewAttachments = new ArrayList<>();

        // Without this check the loop below would throw on a null list. The empty list is cached
        // like any other result.
        if (Contents.Attachments == null) {
            return mInterviewAttachments;
        }

        for (ContentsEntity.AttachmentsEntity attachmentsEntity : getAttachments()) {
            if (attachmentsEntity.isInterviewAttachment()) {
                mInterviewAttachments.add(attachmentsEntity);

            }
        }

        return mInterviewAttachments;
    }

    /**
     * Keeps every attachment the interview filter rejects, including those with a null type. The
     * two cached lists together cover each attachment exactly once.
     */
    public List<ContentsEntity.AttachmentsEntity> getResumeAttachments() {
        if (mResumeAttachments != null) {
            return mResumeAttachments;
        }
        mResumeAttachments = new ArrayList<>();

        if (Contents.Attachments == null) {
            return mResumeAttachments;
        }

        for (ContentsEntity.AttachmentsEntity attachmentsEntity : getAttachments()) {
            if (!attachmentsEntity.isInterviewAttachment()) {
                mResumeAttachments.add(attachmentsEntity);
            }
        }

        return mResumeAttachments;
    }

    public List<ContentsEntity.JobApplyingRecordsEntity> getJobApplyingRecords() {
        return Contents.JobApplyingRecords;
    }

    public List<ContentsEntity.WorkExperiencesEntity> getWorkExperiences() {
        return Contents.WorkExperiences;
    }

    /**
     * Seniority is a primitive float, so it reaches the formatter as 0 rather than null when it
     * was never set.
     */
    public String getSeniority() {
        return DecimalFormatUtil.getResumeSeniority(Contents.Seniority);
    }

    public List<ContentsEntity.EducationsEntity> getEducations() {
        return Contents.Educations;
    }

    public List<ContentsEntity.RequirementLanguagesEntity> getRequirementLanguages() {
        return Contents.RequirementLanguages;
    }

    public List<ContentsEntity.CertificatesEntity> getCertificates() {
        return Contents.Certificates;
    }

    public String getAutobiography() {
        return Contents.Autobiography;
    }

    public List<ContentsEntity.ReferencesEntity> getReferences() {
        return Contents.References;
    }

    public List<ContentsEntity.CustomQuestionBlocksEntity> getCustomQuestionBlocks() {
        return Contents.CustomQuestionBlocks;
    }

    /**
     * Returns null, not "", for a missing or empty skill list.
     */
    public String getSkills() {
        if (Contents.Skills == null || Contents.Skills.size() == 0) {
            return null;
        }

        // index counts from 1, so the slash is left off only when the last element is reached. For
        // example, ["Java","SQL","Git"] builds "Java/", then "Java/SQL/", then "Java/SQL/Git".
        int index = 1;
        String skills = "";

        // Join the skills with a slash, no separator after the last one
        for (String skill : Contents.Skills) {
            skills = skills + skill + (index == Contents.Skills.size() ? "" : SLASH_SPACE);
            index++;
        }

        return skills;
    }

    /**
     * This is the response wrapper named in the class annotation. As an inner class, not a static
     * one, each instance is tied to an outer instance.
     */
    public class ExternalResumeReviewDetailResponse extends SimpleAPIClient.Response<ExternalResumeReviewDetail> {
    }

    /**
     * Holds the sections of the resume. The getters return the list fields as they are, so any
     * list may be null when it is absent.
     */
    public static class ContentsEntity {

        private BasicDataEntity BasicData;

        private String CoverLetter;

        private String Autobiography;

        private float Seniority;

        private List<AttachmentsEntity> Attachments;

        private List<RequirementLanguagesEntity> RequirementLanguages;

        private List<JobApplyingRecordsEntity> JobApplyingRecords;

        private List<String> Skills;

        private List<EducationsEntity> Educations;

        private List<CertificatesEntity> Certificates;

        private List<ReferencesEntity> References;

        private List<WorkExperiencesEntity> WorkExperiences;

        private List<CustomQuestionBlocksEntity> CustomQuestionBlocks;

        /**
         * Holds both a code and a display name for ID category, gender, military service and
         * health status. The outer class reads only the display names, directly from these fields.
         */
        public static class BasicDataEntity {

            private String FirstName;
            private String LastName;

            private String EnglishName;

            private String MobileNumber;

            private String Email;

            private String IDCategory;
            private String IDCategoryName;

            private String IDNumber;

            private String Gender;

            private String GenderName;

            private String MilitaryServiceStatus;
            private String MilitaryServiceStatusName;

            private String ContactAddress;

            private String Birthday;

            /**
             * Joins first name then last name, the opposite order to the outer getName, and each
             * missing part becomes "".
             */
            public String getName() {
                return getFirstName() + getLastName();
            }

            public String getLastName() {

                return LastName == null ? "" : LastName;
            }

            public String getFirstName() {

                return FirstName == null ? "" : FirstName;
            }

            private String LandlineNumber;

            private String PersonalPictureFile;

            private String HealthStatus;
            private String HealthStatusName;
            private String HealthStatusNote;

            public String getBirthday() {
                return Birthday;
            }
        }

        /**
         * Title and Value start as "", so getters return "" unless a setter or the parsed data
         * stores null.
         */
        public static class ButtonEntity {

            private String Title = "";
            private String Value = "";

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

        public static class AttachmentsEntity implements CheckableHelper.Checkable {

            /**
             * Type code that marks an interview attachment. Calling equals on this constant means
             * a null CVAttachmentType is treated as a resume attachment, not an interview one.
             */
            public static final String INTERVIEW_TYPE = "3";

            private String CVAttachmentType;
            private String File;
            private String FileName;
            private String FileUrl;
            private String UploadOn;
            private String UploaderEmployeeId;
            private String UploaderName;

            public String getFileUrl() {
                return FileUrl;
            }

            public String getFileName() {
                return FileName;
            }

            public String getCVAttachmentType() {
                return CVAttachmentType;
            }

            public boolean isInterviewAttachment() {
                return INTERVIEW_TYPE.equals(CVAttachmentType);
            }

            /**
             * Only the URL, file name and type are passed to CheckableHelper.isEmpty. Upload time
             * and uploader fields do not affect the result.
             */
            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty(FileUrl, FileName, CVAttachmentType);
            }
        }

        public static class RequirementLanguagesEntity implements CheckableHelper.Checkable {

            private String LanguageRequirement;
            private String LanguageRequirementName;

            private String LanguageRequirementLevelListening;
            private String LanguageRequirementLevelListeningName;

            private String LanguageRequirementLevelSpeaking;
            private String LanguageRequirementLevelSpeakingName;

            private String LanguageRequirementLevelReading;
            private String LanguageRequirementLevelReadingName;

            private String LanguageRequirementLevelWriting;
            private String LanguageRequirementLevelWritingName;

            public String getLanguageRequirementName() {
                return LanguageRequirementName;
            }

            public String getLanguageRequirementLevelListeningName() {
                return LanguageRequirementLevelListeningName;
            }

            public String getLanguageRequirementLevelSpeakingName() {
                return LanguageRequirementLevelSpeakingName;
            }

            public String getLanguageRequirementLevelReadingName() {
                return LanguageRequirementLevelReadingName;
            }

            public String getLanguageRequirementLevelWritingName() {
                return LanguageRequirementLevelWritingName;
            }

            /**
             * Only the four skill level names are checked. The language name itself does not
             * count.
             */
            @Override
            public boolean isEmpty() {

                return CheckableHelper.isEmpty(LanguageRequirementLevelListeningName,
                        LanguageRequirementLevelSpeakingName,
                        LanguageRequirementLevelReadingName,
                        LanguageRequirementLevelWritingName);
            }
        }

        public static class JobApplyingRecordsEntity implements CheckableHelper.Checkable {

            private String ApplyDate;
            private String StatusName;
            private String StageName;
            private String PoolId;
            private String JobRequirementTitle;
            private String RequireDepartmentName;
            private String Status;
            private String Stage;
            private String HireManagerName;

            /**
             * Passes the raw ApplyDate to DateFormatterUtils together with the DATE_SLASH and
             * DATE_TIME_Tz_DASH formats, and returns whatever string the formatter gives back.
             */
            public String getApplyDate() {
                return DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, ApplyDate, DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);
            }

            public String getJobRequirementTitle() {
                return JobRequirementTitle;
            }

            public String getStageName() {
                return StageName;
            }

            public String getStatusName() {
                return StatusName;
            }

            /**
             * Uses the formatted date rather than the raw field, so the result depends on what the
             * formatter returns for ApplyDate.
             */
            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty(getApplyDate(), JobRequirementTitle, StageName, StatusName);
            }
        }

        /**
         * IsHighestDegree is a primitive boolean, so it defaults to false and is left out of
         * isEmpty.
         */
        public static class EducationsEntity implements CheckableHelper.Checkable {

            private String AcademicDegreeName;
            private boolean IsHighestDegree;
            private String SchoolLocation;
            private String StartDate;
            private String EndDate;
            private String School;
            private String DepartmentCategoryName;
            private String DepartmentName;
            private String SchoolingCategoryName;
            private String SchoolingStatusName;

            private String AcademicDegree;
            private String DepartmentCategory;
            private String SchoolingCategory;
            private String SchoolingStatus;

            public String getAcademicDegreeName() {
                return AcademicDegreeName;
            }

            public boolean isHighestDegree() {
                return IsHighestDegree;
            }

            public String getSchool() {
                return School;
            }

            public String getDepartmentCategoryName() {
                return DepartmentCategoryName;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public String getSchoolingCategoryName() {
                return SchoolingCategoryName;
            }

            public String getSchoolingStatusName() {
                return SchoolingStatusName;
            }

            public String getSchoolLocation() {
                return SchoolLocation;
            }

            public String getStartDate() {
                return StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty(AcademicDegreeName, School, DepartmentCategoryName,
                        DepartmentName, SchoolingCategoryName, SchoolingStatusName, SchoolLocation,
                        StartDate, EndDate);
            }
        }

        public static class CertificatesEntity implements CheckableHelper.Checkable {

            private String CertificateName;
            private String CertificateIssuingUnit;
            private String CertificateIssuingDate;
            private String Notes;

            public String getCertificateName() {
                return CertificateName;
            }

            public String getCertificateIssuingUnit() {
                return CertificateIssuingUnit;
            }

            /**
             * Formats the raw issuing date the same way as JobApplyingRecordsEntity.getApplyDate.
             */
            public String getCertificateIssuingDate() {
                return DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, CertificateIssuingDate, DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);
            }

            public String getNotes() {
                return Notes;
            }

            /**
             * Checks the formatted issuing date, not the raw CertificateIssuingDate.
             */
            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty(CertificateName, CertificateIssuingUnit,
                        getCertificateIssuingDate(), Notes);
            }
        }

        public static class ReferencesEntity implements CheckableHelper.Checkable {

            private String ReferenceName;
            private String ServiceUnit;
            private String JobTitle;
            private String ContactPhone;
            private String Email;

            public String getReferenceName() {
                return ReferenceName;
            }

            public String getServiceUnit() {
                return ServiceUnit;
            }

            public String getJobTitle() {
                return JobTitle;
            }

            public String getContactPhone() {
                return ContactPhone;
            }

            public String getEmail() {
                return Email;
            }

            /**
             * All five reference fields take part in the check.
             */
            @Override
            public boolean isEmpty() {
                return CheckableHelper.isEmpty(ReferenceName, ServiceUnit, JobTitle, ContactPhone, Email);
            }
        }

        public static class WorkExperiencesEntity implements CheckableHelper.Checkable {

            /**
             * Sentinel for a salary that was not given. Both salary fields start at this value.
             */
            public static final int EMPTY = -1;

            private String CompanyName;

            private String IndustryCategory;

            private String IndustryCategoryName;

            private String DepartmentName;

            private String JobCategory;

            private String JobCategoryName;

            private String JobTitle;

            private String DirectSupervisorName;

            private String JobDuties;

            private String SeperationReason;

            /**
             * Starts at EMPTY, so a value that is never assigned reads as -1 rather than 0.
             */
            private int AnnualSalary = EMPTY;

            private int Salay = EMPTY;

            private String StartDate;

            private String EndDate;

            public String getCompanyName() {
                return CompanyName;
            }

            public String getIndustryCategoryName() {
                return IndustryCategoryName;
            }

            public String getDepartmentName() {
                return DepartmentName;
            }

            public String getJobTitle() {
                return JobTitle;
            }

            public String getDirectSupervisorName() {
                return DirectSupervisorName;
            }

            public String getJobDuties() {
                return JobDuties;
            }

            public String getSeperationReason() {
                return SeperationReason;
            }

            public int getAnnualSalary() {
                return AnnualSalary;
            }

            /**
             * Reads the Salay field.
             */
            public int getSalary() {
                return Salay;
            }

            public String getStartDate() {
                return StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            private boolean isEmptyAnnualSalary() {
                return AnnualSalary == EMPTY;
            }

            private boolean isEmptySalary() {
                return Salay == EMPTY;
            }

            @Override
            public boolean isEmpty() {

                // The non-short-circuit & evaluates every part. The entity counts as empty only
                // when all the text fields pass and both salaries still equal EMPTY. For example,
                // an AnnualSalary of 0 makes it non-empty, because 0 is not -1.
                boolean isEmpty = CheckableHelper.isEmpty(CompanyName, IndustryCategoryName,
                        DepartmentName, JobTitle, DirectSupervisorName, JobDuties, SeperationReason,
                        StartDate, EndDate) & isEmptyAnnualSalary();

                return isEmpty & isEmptySalary();
            }
        }

        /**
         * Title and Questions are public fields. getTitle maps a null title to "", while
         * getQuestions can return null.
         */
        public static class CustomQuestionBlocksEntity {

            public String Title;

            public List<QuestionsEntity> Questions;

            public String getTitle() {
                return Title == null ? "" : Title;
            }

            public List<QuestionsEntity> getQuestions() {
                return Questions;
            }
        }

        /**
         * A question counts as empty when it has no reply, even if its title and description are
         * set.
         */
        public static class QuestionsEntity implements CheckableHelper.Checkable {

            String Title;

            String Description;

            String Reply;

            private String getTitle() {
                return Title == null ? "" : Title;
            }

            private String getDescription() {

                // TextUtils.isEmpty treats both null and "" as empty, and then the title stands
                // alone. Otherwise the description is wrapped in parentheses with no space, for
                // example "Notice period" and "in weeks" give "Notice period(in weeks)".
                return TextUtils.isEmpty(Description) ?
                        "" : OPEN_PARENTHESIS + Description + CLOSE_PARENTHESIS;
            }

            public String getReply() {
                return Reply == null ? "" : Reply;
            }

            public String getTitleAndDescription() {
                return getTitle() + getDescription();
            }

            @Override
            public String toString() {
                // Prints the raw fields, so a null field shows as null inside quotes rather than
                // "".
                return "QuestionsEntity{" +
                        "Title='" + Title + '\'' +
                        ", Description='" + Description + '\'' +
                        ", Reply='" + Reply + '\'' +
                        '}';
            }

            @Override
            public boolean isEmpty() {

                // A null reply and an empty reply are both treated as no answer.
                return TextUtils.isEmpty(Reply);

            }
        }
    }
}
