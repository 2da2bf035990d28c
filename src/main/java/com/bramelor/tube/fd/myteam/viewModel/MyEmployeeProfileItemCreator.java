/*
 * Turns an employee's profile data into lists and ordered maps of two-part detail items for a team
 * profile screen, filtering them through a field configuration that says which fields and sections
 * may be shown. Each instance wraps one data source: either basic info plus employee info, or
 * expatriation info, and each create method reads only the source it was written for. Summary
 * methods give one short item per record, or a single "Hiden" placeholder item when the section is
 * switched off. Detail methods give an insertion-ordered map from a per-record key to that
 * record's labelled items, with labels resolved through the abstract getString.
 */
package com.bramelor.tube.fd.myteam.viewModel;

import android.text.TextUtils;

import com.bramelor.tube.R;
import com.bramelor.tube.fd.myteam.views.MyEmployeeProfileDetailItem;
import com.bramelor.tube.model.EmergencyContact;
import com.bramelor.tube.model.MyTeamField;
import com.bramelor.tube.model.MyTeamProfileBasicInfo;
import com.bramelor.tube.model.MyTeamProfileEmployeeExpatriationInfo;
import com.bramelor.tube.model.MyTeamProfileEmployeeInfo;
import com.bramelor.tube.model.PerformanceRecords;
import com.bramelor.tube.model.WorkExperience;
import com.bramelor.tube.ta.utils.DecimalFormatUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Subclasses supply only getString, so the same item-building rules can run wherever resource
 * lookup is available. No method keeps state between calls: each builds a new list or map from the
 * current fields, so calling one twice gives two separate collections.
 */
public abstract class MyEmployeeProfileItemCreator {

    /**
     * Set only by the first constructor and read by createInfoItems without a null check, so that
     * method needs an instance built with a non-null basicInfo.
     */
    private MyTeamProfileBasicInfo basicInfo;
    /**
     * Set only by the first constructor. createInfoItems and createSeniorityItems check it for
     * null and show a dash instead, while the change record, performance, work, school,
     * certificate and contact methods dereference it directly.
     */
    private MyTeamProfileEmployeeInfo employeeInfo;
    /**
     * Set only by the second constructor; it stays null on instances built with the first one, so
     * the expatriate methods must be called only on instances built with the second constructor.
     */
    private MyTeamProfileEmployeeExpatriationInfo expatriationInfo;
    /**
     * Shared by both constructors and consulted by nearly every method, either through isDisplay
     * for on/off flags or through getIntValue for the birthday field.
     */
    private MyTeamField fieldConfig;

    /**
     * Shown in place of a value when the employee info is missing, when a seniority value is
     * negative, and as the value of the seniority placeholder item.
     */
    private final String SYMBOL_DASH = "-";

    /**
     * Builds the creator for a regular employee; expatriationInfo is left null, so the
     * createExpatriate methods are not meant for this instance.
     */
    MyEmployeeProfileItemCreator(MyTeamProfileBasicInfo basicInfo, MyTeamProfileEmployeeInfo employeeInfo, MyTeamField fieldConfig) {
        this.basicInfo = basicInfo;
        this.employeeInfo = employeeInfo;
        this.fieldConfig = fieldConfig;
    }

    /**
     * Builds the creator for an expatriate view; basicInfo and employeeInfo are left null, so only
     * the createExpatriate methods are meant for this instance.
     */
    MyEmployeeProfileItemCreator(MyTeamProfileEmployeeExpatriationInfo expatriationInfo, MyTeamField fieldConfig) {
        this.expatriationInfo = expatriationInfo;
        this.fieldConfig = fieldConfig;
    }

    /**
     * Builds the expatriate contact list: personal phone, business phone, extension and business
     * email, each added only if its field is displayed, in that fixed order. If none is displayed
     * the list is empty and expatriationInfo is never read.
     */
    List<MyEmployeeProfileDetailItem> createExpatriateInfo(){
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        // Each label comes from the field type's own name resource, so the label shown always
        // matches the field whose display flag was tested.
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_PHONE.getCode())) {
            MyEmployeeProfileDetailItem phoneItem =
                    new MyEmployeeProfileDetailItem(
                            getString(MyTeamField.MyTeamFieldType.PERSONAL_PHONE.getNameResourceId()),
                            expatriationInfo.getContactNumber());
            items.add(phoneItem);
        }
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.BUSINESS_PHONE.getCode())) {
            MyEmployeeProfileDetailItem businessPhone =
                    new MyEmployeeProfileDetailItem(
                            getString(MyTeamField.MyTeamFieldType.BUSINESS_PHONE.getNameResourceId()),
                            expatriationInfo.getBusinessMobileNumber());
            items.add(businessPhone);
        }
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.EXT_NUMBER.getCode())) {
            MyEmployeeProfileDetailItem extNumberItem =
                    new MyEmployeeProfileDetailItem(
                            getString(MyTeamField.MyTeamFieldType.EXT_NUMBER.getNameResourceId()),
                            expatriationInfo.getExtensionNumber());
            items.add(extNumberItem);
        }
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.BUSINESS_EMAIL.getCode())) {
            MyEmployeeProfileDetailItem businessEmailItem =
                    new MyEmployeeProfileDetailItem(
                            getString(MyTeamField.MyTeamFieldType.BUSINESS_EMAIL.getNameResourceId()),
                            expatriationInfo.getBusinessEmail());
            items.add(businessEmailItem);
        }
        return items;
    }

    /**
     * Lists one item per expatriate change record, with the effective date in the first argument
     * and the change action in the second, or a single placeholder item when the expatriate job
     * information section is hidden.
     */
    List<MyEmployeeProfileDetailItem> createExpatriateChangeRecordSummaryItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        // The section flag is checked once for the whole list: when it is on, every change record
        // is listed, and an empty record list gives an empty result rather than a placeholder.
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_EXPAT_JOB_INFOMATION.getCode())) {
            List<MyTeamProfileEmployeeExpatriationInfo.ChangeRecord> changeRecordList = expatriationInfo.getChangeRecordList();
            for (MyTeamProfileEmployeeExpatriationInfo.ChangeRecord changeRecord : changeRecordList) {
                MyEmployeeProfileDetailItem item = new MyEmployeeProfileDetailItem(
                        changeRecord.getEffectiveDate(),
                        changeRecord.getChangeContentsAction());
                items.add(item);
            }
        } else {
            // The "Hiden" text with a null second argument marks the section as hidden, so callers
            // can tell a hidden section (one placeholder item) from a shown but empty one (no
            // items).
            MyEmployeeProfileDetailItem imagePlaceHolder =
                    new MyEmployeeProfileDetailItem("Hiden", null);
            items.add(imagePlaceHolder);
        }
        return items;
    }

    /**
     * Builds the expatriate change record details keyed per record; unlike the summary method it
     * does not test the section flag, so it lists every record whenever it is called.
     */
    LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> createExpatriateChangeRecordItems() {
        LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> items = new LinkedHashMap<>();
        // The five field flags are read once before the loop, so every record in one call shows
        // the same set of rows. Each flag is used as named here: the JOB_GRADE flag guards the
        // SH_JobBand row, the JOB_LEVEL flag the SH_JobGrade row, the JOB_GROUP flag the SH_IDType
        // row, the EMPLOYEE_SUB_GROUP flag the SH_IDSubclasses row and the DEPT_FACTORY flag the
        // SH_WorkLocation row.
        boolean isJobGroupFieldDisplay = isFieldDisplay(MyTeamField.MyTeamFieldType.JOB_GRADE);
        boolean isEmployeeSubGroupFieldDisplay = isFieldDisplay(MyTeamField.MyTeamFieldType.JOB_LEVEL);
        boolean isEmployeeGroupFieldDisplay = isFieldDisplay(MyTeamField.MyTeamFieldType.JOB_GROUP);
        boolean isEmployeeSubClass = isFieldDisplay(MyTeamField.MyTeamFieldType.EMPLOYEE_SUB_GROUP);
        boolean isWorkAreaFieldDisplay = isFieldDisplay(MyTeamField.MyTeamFieldType.DEPT_FACTORY);

        // The running index is added to every key so that records sharing the same action text
        // still get separate entries; for example two records whose action is "Transfer" are
        // stored under "Transfer0" and "Transfer1" instead of the second replacing the first.
        int order = 0;
        for (MyTeamProfileEmployeeExpatriationInfo.ChangeRecord changeRecord:expatriationInfo.getChangeRecordList()) {
            List<MyEmployeeProfileDetailItem> curItems = new ArrayList<>();
            // The list is put into the map before it is filled; this works because the map holds a
            // reference to the same list, and the put keeps the map in record order.
            items.put(changeRecord.getChangeContentsAction() + (order++), curItems);

            // Effective date, change action, unit and job title are always shown, while the other
            // rows depend on the flags read before the loop. The resulting row order is date,
            // action, unit, optional band, optional grade, title, optional type, optional subclass
            // and optional location.
            curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_EffectiveDate), changeRecord.getEffectiveDate()));
            curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_ChangeBehavior), changeRecord.getChangeContentsAction()));
            curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_Unit), changeRecord.getDepartment()));
            if(isJobGroupFieldDisplay){
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_JobBand), changeRecord.getJobGrade()));
            }
            if(isEmployeeSubGroupFieldDisplay) {
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_JobGrade), changeRecord.getJobLevel()));
            }
            curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_JobTitle), changeRecord.getJobTitle()));
            if(isEmployeeGroupFieldDisplay) {
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_IDType), changeRecord.getEmployeeGroup()));
            }
            if(isEmployeeSubClass) {
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_IDSubclasses), changeRecord.getEmployeeSubGroup()));
            }
            if(isWorkAreaFieldDisplay) {
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_WorkLocation), changeRecord.getWorkLocation()));
            }
        }
        return items;
    }

    /**
     * Builds the basic info rows: job grade, date of birth, then the four contact fields, each
     * included only when the configuration allows it.
     */
    List<MyEmployeeProfileDetailItem> createInfoItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();

        // Job grade and birthday are read from basicInfo, while the contact fields come from
        // employeeInfo, so the two sources feed one list.
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.JOB_GRADE.getCode())) {
            MyEmployeeProfileDetailItem job_grade = new MyEmployeeProfileDetailItem(
                    getString(MyTeamField.MyTeamFieldType.JOB_GRADE.getNameResourceId()),
                    basicInfo.getJobGrade());
            items.add(job_grade);
        }

        // The birthday field is configured by an integer rather than an on/off flag: only the
        // values 1 and 2 add the date of birth row, and any other value, including 0, leaves it
        // out.
        int birthdayFieldType = fieldConfig.getIntValue(MyTeamField.MyTeamFieldType.PERSONAL_BIRTHDAY.getCode());
        if (birthdayFieldType == 1 || birthdayFieldType == 2) {
            MyEmployeeProfileDetailItem dob = new MyEmployeeProfileDetailItem(
                    getString(R.string.SH_DateOfBirth),
                    basicInfo.getBirthday());
            items.add(dob);
        }
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_PHONE.getCode())) {
            // A missing employeeInfo still produces the row, with a dash as its value, so the row
            // count depends only on the configuration and not on whether the employee data was
            // loaded.
            MyEmployeeProfileDetailItem phoneItem =
                    new MyEmployeeProfileDetailItem(
                            getString(MyTeamField.MyTeamFieldType.PERSONAL_PHONE.getNameResourceId()),
                            employeeInfo != null ? employeeInfo.getContactNumber() : SYMBOL_DASH);
            items.add(phoneItem);
        }
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.BUSINESS_PHONE.getCode())) {
            MyEmployeeProfileDetailItem businessPhone =
                    new MyEmployeeProfileDetailItem(
                            getString(MyTeamField.MyTeamFieldType.BUSINESS_PHONE.getNameResourceId()),
                            employeeInfo != null ? employeeInfo.getBusinessMobileNumber() : SYMBOL_DASH);
            items.add(businessPhone);
        }
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.EXT_NUMBER.getCode())) {
            MyEmployeeProfileDetailItem extNumberItem =
                    new MyEmployeeProfileDetailItem(
                            getString(MyTeamField.MyTeamFieldType.EXT_NUMBER.getNameResourceId()),
                            employeeInfo != null ? employeeInfo.getExtensionNumber() : SYMBOL_DASH);
            items.add(extNumberItem);
        }
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.BUSINESS_EMAIL.getCode())) {
            MyEmployeeProfileDetailItem businessEmailItem =
                    new MyEmployeeProfileDetailItem(
                            getString(MyTeamField.MyTeamFieldType.BUSINESS_EMAIL.getNameResourceId()),
                            employeeInfo != null ? employeeInfo.getBusinessEmail() : SYMBOL_DASH);
            items.add(businessEmailItem);
        }
        return items;
    }

    /**
     * Builds the years-of-service rows. Joining date plus company, unit and job band service are
     * shown together under one section flag, and job grade service and assignment service each
     * have a further flag of their own.
     */
    List<MyEmployeeProfileDetailItem> createSeniorityItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        // When this flag is off, none of the rows below are built, even if the JOB_LEVEL_YOS or
        // PERSONAL_ASSIGNMENT_YOS flags are on.
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_YOS_INFOMATION.getCode())) {
            MyEmployeeProfileDetailItem joiningDate =
                    new MyEmployeeProfileDetailItem(
                            getString(R.string.SH_JoiningDate),
                            employeeInfo != null ? employeeInfo.getHireDate() : SYMBOL_DASH);
            items.add(joiningDate);

            // Each duration goes through getFixedDuration, so a negative stored value is shown as
            // a dash and any other value is formatted as a number.
            MyEmployeeProfileDetailItem comYearOfService =
                    new MyEmployeeProfileDetailItem(
                            getString(R.string.SH_CompanyYOS),
                            employeeInfo != null ? getFixedDuration(employeeInfo.getInternalSeniority()) : SYMBOL_DASH);
            items.add(comYearOfService);

            MyEmployeeProfileDetailItem depYearOfService =
                    new MyEmployeeProfileDetailItem(
                            getString(R.string.SH_UnitYOS),
                            employeeInfo != null ? getFixedDuration(employeeInfo.getUnitSeniority()) : SYMBOL_DASH);
            items.add(depYearOfService);

            MyEmployeeProfileDetailItem groupYearOfService =
                    new MyEmployeeProfileDetailItem(
                            getString(R.string.SH_JobBandYOS),
                            employeeInfo != null ? getFixedDuration(employeeInfo.getJobGradeSeniorityNumber()) : SYMBOL_DASH);
            items.add(groupYearOfService);

            // Nested inside the section check, so this row needs both the section flag and its own
            // flag to appear.
            if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.JOB_LEVEL_YOS.getCode())) {
                MyEmployeeProfileDetailItem subGroupYearOfService =
                        new MyEmployeeProfileDetailItem(
                                getString(R.string.SH_JobGradeYOS),
                                employeeInfo != null ? getFixedDuration(employeeInfo.getJobLevelSeniorityNumber()) : SYMBOL_DASH);
                items.add(subGroupYearOfService);
            }

            // This row is labelled SH_AssignmentYOS and takes its value from
            // getJobGroupSeniorityNumber.
            if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_ASSIGNMENT_YOS.getCode())) {
                MyEmployeeProfileDetailItem subGroupYearOfService =
                        new MyEmployeeProfileDetailItem(
                                getString(R.string.SH_AssignmentYOS),
                                employeeInfo != null ? getFixedDuration(employeeInfo.getJobGroupSeniorityNumber()) : SYMBOL_DASH);
                items.add(subGroupYearOfService);
            }

        } else {
            // Unlike the other placeholders, this one carries a dash as its second argument
            // instead of null.
            MyEmployeeProfileDetailItem imagePlaceHolder =
                    new MyEmployeeProfileDetailItem("Hiden", SYMBOL_DASH);
            items.add(imagePlaceHolder);
        }
        return items;
    }

    /**
     * Lists one item per employee change record, effective date first and action second, or one
     * placeholder when the assignment history section is hidden.
     */
    List<MyEmployeeProfileDetailItem> createChangeRecordSummaryItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        // employeeInfo is dereferenced here without the null check used in createInfoItems, so
        // this branch needs employee data to be present.
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_ASSIGNMENT_HISTORY.getCode())) {
            List<MyTeamProfileEmployeeInfo.ChangeRecord> changeRecordList = employeeInfo.getChangeRecordList();
            for (MyTeamProfileEmployeeInfo.ChangeRecord changeRecord : changeRecordList) {
                MyEmployeeProfileDetailItem item = new MyEmployeeProfileDetailItem(
                        changeRecord.getEffectiveDate(),
                        changeRecord.getChangeContentsAction());
                items.add(item);
            }
        } else {
            // Same placeholder pattern as the other summaries: one "Hiden" item with a null second
            // argument.
            MyEmployeeProfileDetailItem imagePlaceHolder = new MyEmployeeProfileDetailItem("Hiden", null);
            items.add(imagePlaceHolder);
        }
        return items;
    }

    /**
     * Builds the employee change record details with the same rows, row order, flags and key
     * scheme as createExpatriateChangeRecordItems, but reads from employeeInfo's change records.
     */
    LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> createChangeRecordItems() {
        LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> items = new LinkedHashMap<>();
        // Flags are read once per call, so a change to the configuration only affects later calls.
        boolean isJobGroupFieldDisplay = isFieldDisplay(MyTeamField.MyTeamFieldType.JOB_GRADE);
        boolean isEmployeeSubGroupFieldDisplay = isFieldDisplay(MyTeamField.MyTeamFieldType.JOB_LEVEL);
        boolean isEmployeeGroupFieldDisplay = isFieldDisplay(MyTeamField.MyTeamFieldType.JOB_GROUP);
        boolean isEmployeeSubClass = isFieldDisplay(MyTeamField.MyTeamFieldType.EMPLOYEE_SUB_GROUP);
        boolean isWorkAreaFieldDisplay = isFieldDisplay(MyTeamField.MyTeamFieldType.DEPT_FACTORY);

        int order = 0;
        // No section flag is tested here, so all records are listed whenever this method is
        // called; an empty record list gives an empty map.
        for (MyTeamProfileEmployeeInfo.ChangeRecord changeRecord:employeeInfo.getChangeRecordList()) {
            List<MyEmployeeProfileDetailItem> curItems = new ArrayList<>();
            items.put(changeRecord.getChangeContentsAction() + (order++), curItems);

            curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_EffectiveDate), changeRecord.getEffectiveDate()));
            curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_ChangeBehavior), changeRecord.getChangeContentsAction()));
            curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_Unit), changeRecord.getDepartment()));
            if(isJobGroupFieldDisplay){
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_JobBand), changeRecord.getJobGrade()));
            }
            if(isEmployeeSubGroupFieldDisplay) {
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_JobGrade), changeRecord.getJobLevel()));
            }
            curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_JobTitle), changeRecord.getJobTitle()));
            if(isEmployeeGroupFieldDisplay) {
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_IDType), changeRecord.getEmployeeGroup()));
            }
            if(isEmployeeSubClass) {
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_IDSubclasses), changeRecord.getEmployeeSubGroup()));
            }
            if(isWorkAreaFieldDisplay) {
                curItems.add(new MyEmployeeProfileDetailItem(getString(R.string.SH_WorkLocation), changeRecord.getWorkLocation()));
            }
        }
        return items;
    }

    /**
     * Shorthand for testing a field type's display flag by its code, used by the two change record
     * detail builders.
     */
    private boolean isFieldDisplay(MyTeamField.MyTeamFieldType fieldType) {
        return fieldConfig.isDisplay(fieldType.getCode());
    }

    /**
     * Lists one item per performance record, evaluation date first and plan name second, or one
     * placeholder when the performance section is hidden.
     */
    List<MyEmployeeProfileDetailItem> createPerformanceSummaryItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_PERFORMANCE.getCode())) {
            List<PerformanceRecords> performanceRecordsList = employeeInfo.getPerformanceRecords();
            for (PerformanceRecords performanceRecords : performanceRecordsList) {
                MyEmployeeProfileDetailItem model = new MyEmployeeProfileDetailItem(
                        performanceRecords.getEvaluationDate(),
                        performanceRecords.getPlanName());
                items.add(model);
            }
        } else {
            MyEmployeeProfileDetailItem imagePlaceHolder =
                    new MyEmployeeProfileDetailItem("Hiden", null);
            items.add(imagePlaceHolder);
        }
        return items;
    }

    /**
     * Builds the full performance details: ten rows per record in a fixed order, from plan name
     * through remark, with no per-field display checks.
     */
    LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> createPerformanceItems() {
        LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> items = new LinkedHashMap<>();
        int order = 0;
        // Records are keyed by plan name plus a running index, so repeated plans stay separate;
        // for example two records for the plan "Annual" become "Annual0" and "Annual1".
        for (PerformanceRecords record : employeeInfo.getPerformanceRecords()) {
            List<MyEmployeeProfileDetailItem> curItems = new ArrayList<>();
            items.put(record.getPlanName() + (order++), curItems);

            // The plan name appears both in the key and as the first row, so the key's index
            // suffix never reaches the displayed value.
            MyEmployeeProfileDetailItem planItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_PerformancePlan), record.getPlanName());
            curItems.add(planItem);

            MyEmployeeProfileDetailItem dateItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_EvaluationDate), record.getEvaluationDate());
            curItems.add(dateItem);

            MyEmployeeProfileDetailItem classItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_EvaluationClassification), record.getEvaluationClass());
            curItems.add(classItem);

            MyEmployeeProfileDetailItem groupItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_EvaluationUnit), record.getDepartment());
            curItems.add(groupItem);

            MyEmployeeProfileDetailItem jobTitleItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_EvaluationJobTitle), record.getJobTitle());
            curItems.add(jobTitleItem);

            MyEmployeeProfileDetailItem jobGradeItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_EvaluationJobGrade), record.getJobGrade());
            curItems.add(jobGradeItem);

            MyEmployeeProfileDetailItem rewardNameItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_EvaluationRewards), record.getReward());
            curItems.add(rewardNameItem);

            MyEmployeeProfileDetailItem gradeNameItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_PerformanceAssessment), record.getGrade());
            curItems.add(gradeNameItem);

            MyEmployeeProfileDetailItem scoreItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_PerformanceScore), record.getScore());
            curItems.add(scoreItem);

            MyEmployeeProfileDetailItem remarksItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_Remark), record.getNote());
            curItems.add(remarksItem);
        }
        return items;
    }

    /**
     * Lists one item per work experience, duration first and company name second, or one
     * placeholder when the working history section is hidden.
     */
    List<MyEmployeeProfileDetailItem> createWorkSummaryItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_WORKING.getCode())) {
            List<WorkExperience> workingList = employeeInfo.getWorkingList();
            for (WorkExperience work : workingList) {
                MyEmployeeProfileDetailItem model = new MyEmployeeProfileDetailItem(
                        work.getDuration(),
                        work.getCompanyName());
                items.add(model);
            }
        } else {
            MyEmployeeProfileDetailItem imagePlaceHolder =
                    new MyEmployeeProfileDetailItem("Hiden", null);
            items.add(imagePlaceHolder);
        }
        return items;
    }

    /**
     * Builds work experience details: duration, company, department and job title for each entry,
     * with no field checks.
     */
    LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> createWorkItems() {
        LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> items = new LinkedHashMap<>();
        int order = 0;
        for (WorkExperience workExperience : employeeInfo.getWorkingList()) {
            List<MyEmployeeProfileDetailItem> curItems = new ArrayList<>();
            // Keyed by company name plus index, so two stints at the same company stay as two
            // entries in their original order.
            items.put(workExperience.getCompanyName() + (order++),curItems);

            MyEmployeeProfileDetailItem model =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_YearOfService), workExperience.getDuration());
            curItems.add(model);

            MyEmployeeProfileDetailItem compainItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_CompanyName), workExperience.getCompanyName());
            curItems.add(compainItem);

            MyEmployeeProfileDetailItem descItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_Department), workExperience.getDepartmentName());
            curItems.add(descItem);

            MyEmployeeProfileDetailItem jobtItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_JobTitle), workExperience.getJobTitle());
            curItems.add(jobtItem);

        }
        return items;
    }

    /**
     * Lists one item per education entry, study duration first and school name second, or one
     * placeholder when the education section is hidden.
     */
    List<MyEmployeeProfileDetailItem> createSchoolSummaryItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_EDUCATION.getCode())) {
            List<MyTeamProfileEmployeeInfo.Education> schoolList = employeeInfo.getSchoolList();
            for (MyTeamProfileEmployeeInfo.Education education : schoolList) {
                MyEmployeeProfileDetailItem model = new MyEmployeeProfileDetailItem(
                        education.getDuration(),
                        education.getAcademyName());
                items.add(model);
            }
        } else {
            MyEmployeeProfileDetailItem imagePlaceHolder =
                    new MyEmployeeProfileDetailItem("Hiden", null);
            items.add(imagePlaceHolder);
        }
        return items;
    }

    /**
     * Builds education details: duration, degree, school, major and graduation status per entry,
     * in that order.
     */
    LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> createSchoolItems() {
        LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> items = new LinkedHashMap<>();
        int order = 0;
        for (MyTeamProfileEmployeeInfo.Education education : employeeInfo.getSchoolList()) {
            List<MyEmployeeProfileDetailItem> curItems = new ArrayList<>();
            // Keyed by school name plus index, so repeated schools, or entries that share a blank
            // name, do not overwrite each other.
            items.put(education.getAcademyName() + (order++),curItems);

            MyEmployeeProfileDetailItem model =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_DurationOfStudy), education.getDuration());
            curItems.add(model);

            MyEmployeeProfileDetailItem degreeItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_EducationDegree), education.getAcademyDegree());
            curItems.add(degreeItem);

            MyEmployeeProfileDetailItem compainItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_SchoolName), education.getAcademyName());
            curItems.add(compainItem);

            MyEmployeeProfileDetailItem descItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_MajorName), education.getAcademicDeptName());
            curItems.add(descItem);

            MyEmployeeProfileDetailItem jobtItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_GraduationStatus), education.getSchoolingStatusName());
            curItems.add(jobtItem);
        }
        return items;
    }

    /**
     * Lists one item per certificate, issue date first and certificate name second, or one
     * placeholder when the certificate section is hidden.
     */
    List<MyEmployeeProfileDetailItem> createCertificateSummaryItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_CERTIFICATE.getCode())) {
            List<MyTeamProfileEmployeeInfo.Certificate> certificateList = employeeInfo.getCertificateList();
            for (MyTeamProfileEmployeeInfo.Certificate certificate : certificateList) {
                MyEmployeeProfileDetailItem model = new MyEmployeeProfileDetailItem(
                        certificate.getCertificateIssuingDate(),
                        certificate.getCertificateName());
                items.add(model);
            }
        } else {
            MyEmployeeProfileDetailItem imagePlaceHolder =
                    new MyEmployeeProfileDetailItem("Hiden", null);
            items.add(imagePlaceHolder);
        }
        return items;
    }

    /**
     * Builds certificate details: issue date, licence name and issuing authority per certificate.
     */
    LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> createCertificateItems() {
        LinkedHashMap<String, List<MyEmployeeProfileDetailItem>> items = new LinkedHashMap<>();
        int order = 0;
        for (MyTeamProfileEmployeeInfo.Certificate certificate : employeeInfo.getCertificateList()) {
            List<MyEmployeeProfileDetailItem> curItems = new ArrayList<>();
            // The key uses the raw name, so a certificate with an empty name is keyed by the index
            // alone, for example "0" for the first certificate.
            items.put(certificate.getCertificateName() + (order++), curItems);

            MyEmployeeProfileDetailItem model =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_IssueDate), certificate.getCertificateIssuingDate());
            curItems.add(model);

            // An empty certificate name is shown as "-" in the name row, while a non-empty name is
            // shown as it is; the summary list shows the name unchanged.
            String strCertiName = certificate.getCertificateName().isEmpty() ? "-" : certificate.getCertificateName();
            MyEmployeeProfileDetailItem nameItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_LicenseName), strCertiName);
            curItems.add(nameItem);

            MyEmployeeProfileDetailItem issuercItem =
                    new MyEmployeeProfileDetailItem(getString(R.string.SH_IssuingAuthority), certificate.getCertificateIssuingUnit());
            curItems.add(issuercItem);
        }
        return items;
    }

    /**
     * Builds one item per emergency contact, with the display name first and the contact number
     * second. It returns the placeholder only when the section is hidden; a shown section with no
     * emergency info returns an empty list.
     */
    List<MyEmployeeProfileDetailItem> createContactItems() {
        List<MyEmployeeProfileDetailItem> items = new ArrayList<>();
        if (fieldConfig.isDisplay(MyTeamField.MyTeamFieldType.PERSONAL_EMERGENCY_CONTACT.getCode())) {
            // hasEmergencyInfo gates the loop, so an employee without emergency data gives no rows
            // and no placeholder.
            if(employeeInfo.hasEmergencyInfo()){
                for(EmergencyContact contact : employeeInfo.getmContact()) {
                    // Starts from the full name; it is replaced below only when a relationship
                    // name is present.
                    String name = contact.getFullName();
                    //dealing with special case ---
                    //which is with relation name and also has name.
                    //merge name with relation name together.
                    if (!TextUtils.isEmpty(contact.getRelationshipIdName())) {
                        // TextUtils.isEmpty is true for both null and "", so in either case the
                        // plain full name is kept. Otherwise relationship and name are joined with
                        // a slash: a relationship "R" and a name "N" give "R/N".
                        name = String.format("%s/%s", contact.getRelationshipIdName(), contact.getFullName());
                    }
                    String contact_num = contact.getContactNumber();

                    MyEmployeeProfileDetailItem model =
                            new MyEmployeeProfileDetailItem(name, contact_num);
                    items.add(model);
                }
            }
        } else {
            MyEmployeeProfileDetailItem imagePlaceHolder =
                    new MyEmployeeProfileDetailItem("Hiden", null);
            items.add(imagePlaceHolder);
        }
        return items;
    }

    /**
     * Formats a seniority value for display: negative values become a dash, and zero and positive
     * values go through the shared decimal format.
     */
    private String getFixedDuration(double duration) {
        // Only strictly negative values take the dash, so a seniority of exactly 0 is still
        // formatted and shown as a number.
        if (duration < 0) {
            return SYMBOL_DASH;
        } else {
            return DecimalFormatUtil.BASE_DECIMAL_FORMAT.format(duration);

        }
    }

    /**
     * Resolves a string resource id to its text; every label and every field-type name above goes
     * through this method, so the subclass decides how resource ids are looked up.
     */
    public abstract String getString(int rsID);

}
