package com.bramelor.tube.data.model

/**
 * Each constant's authorizationName holds the code string carried in Authorization; the string,
 * not the constant name, identifies it. Function codes and action codes share this one enum.
 */
enum class Authorizations(val authorizationName: String) {

    /**
     * Empty name, the same as ACTION_CODE_NONE, so the two cannot be told apart by name.
     */
    FUNCTION_CODE_NONE(""),
    ASSIGNMENT("AssignmentTask"),
    POST_NOTE("Note"),
    FUNCTION_CODE_LOCATION_PUNCH("APP-LocationCheckin"), // 定位打卡
    FUNCTION_CODE_QR_CODE_PUNCH("APP-QRCodeCheckin"), // QR Code 打卡
    FUNCTION_CODE_IP_PUNCH("PunchCard"), // IP 打卡

    // Work Table App
    FUNCTION_CODE_WORK_TABLE("PersonalShiftSchedule"),/* work table */
    WORK_TABLE_APPROVEMENT("PersonalShiftScheduleApprovement"), /* work table approvement */

    /* Work Table Secretary */
    WORK_TABLE_SECRETARY("PersonalShiftScheduleApprovementSec"),

    /* Work Table Supervisor */
    WORK_TABLE_SUPERVISOR("SupervisorShiftScheduleApprovement"),

    /* Schedule Planner */
    SCHEDULE_PLANNER_SUPERVISOR("SchedulePlannerSup"),
    SCHEDULE_PLANNER_SECRETARY("SchedulePlannerSec"),
    SCHEDULE_PLANNER_CO("SchedulePlannerCo"),

    // team attendance
    TEAM_ATTENDANCE("APP-EmployeeAttendance"), /* Team Attendance */
    /**
     * Secretary variants append "Sec" to the base code, e.g. APP-EmployeeAttendance becomes
     * APP-EmployeeAttendanceSec.
     */
    TEAM_ATTENDANCE_SECRETARY("APP-EmployeeAttendanceSec"),

    // photo punch
    PHOTO_PUNCH("APP-ManagingCheckInPicture"),
    PHOTO_PUNCH_SECRETARY("APP-ManagingCheckInPictureSec"),

    PERSONAL_WORK_RECORDS("PersonalWorkRecords"), /* My Attendance */

    BATCH_FORGET_CLOCKIN("BatchForgetCheckIn"), /* Check-In/Check-Out */
    /**
     * Shares "PersonalUnusedLeave" with PERSONAL_UNUSED_LEAVE; a first-match search over entries
     * by name returns this constant, since it is declared first.
     */
    PERSONAL_MANAGER_UNUSED("PersonalUnusedLeave"), /* My Attendance */
    HISTORICAL_LEAVE_SEARCH("HistoricalLeaveSearch"), // 歷史請假查詢

    /* Check-In/Check-Out :CHECK_IN_ODD_RECORDS */
    CHECK_IN_ODD_RECORDS("PersonalOddRecords"),
    CHECK_IN_ODD_RECORDS_SUPERVISOR("SupervisorOddRecords"),
    CHECK_IN_ODD_RECORDS_SECRETARY("SupervisorOddRecordsSec"),

    MY_TEAM("MyTeam"), /* My Team */
    // my team
    MY_TEAM_AFFILIATION(
        "MyTeamAffiliation"), // 我的團隊-我的歸屬
    MY_TEAM_EXPATAFFILIATION(
        "MyTeamExpatAffiliation"), // 我的團隊-外派歸屬
    // salary tab
    SALARY("old_salary"), /* Salary */
    // news tab
    NEWS_ORDER("OrderEmp"), /* Order*/
    COMPANY_RULE("CompanyRuleEmp"), /* Company Rule */
    INTERNAL_LINK("InternalSystemLink"), /* Internal Link */
    NEWS_ANNOUNCEMENT("AnnouncementEmp"), /* Announcement */
    NEWS_DEPARTMENT_NEWS("DepartmentNewsEmp"), /* Department news */
    // Payroll
    SALARY_PERSONAL_INFO("PersonalInfo"), /*PERSONAL_INFO */
    SALARY_PERSONAL_INFO_SEARCH("PersonalInfoSearchPrint"), /*PERSONAL_INFO_SEARCH */
    SALARY_PERSONAL_INFO_PRINT("PersonalInfoSalaryPrint"), /*PERSONAL_INFO_PRINT */
    // resume dossier
    APPROVAL_RESUME("ResumeSecondReviewSup"), /* Resume Dossier Approval*/
    // interview form
    APPROVAL_INTERVIEW_FORM("InterviewForm"), /* Interview Form */
    // interview result approval
    APPROVAL_INTERVIEW_RESULT("InterviewResultSup"), /* Interview Result Approval*/
    // form sign
    FORM_APPLY("FormApplication"), /* Form Application*/
    FORM_SIGNINAPP("FormSigningApp"), /* Form Signing App*/
    FORM_QUERY("MyForm"), /* my form*/

    /*Punch Way Setting*/
    PT_PUNCHWAY_SETTING("PunchWaySetting"),

    /*Team Attendance UnUsed Leave*/
    TEAM_ATTENDANCE_UNUSED_LEAVE("SupervisorUnusedLeave"),

    /*Setting*/
    SETTING("FDSetting"), /*Setting*/

    /*People Search*/
    PEOPLE_SEARCH("PeopleSearch"), /*PeopleSearch*/

    /*Personal Unused Leave*/
    PERSONAL_UNUSED_LEAVE("PersonalUnusedLeave"), /*Personal*/
    /**
     * Shares "SupervisorUnusedLeave" with TEAM_ATTENDANCE_UNUSED_LEAVE, which is declared earlier
     * and wins a first-match search by name.
     */
    PERSONAL_UNUSED_LEAVE_SUPERVISOR("SupervisorUnusedLeave"), /*Supervisor*/
    PERSONAL_UNUSED_LEAVE_SECRETARY("SupervisorUnusedLeaveSec"), /*Secretary*/

    /*My Data*/
    MY_DATA_INFO("MyDataInformation"), /*MyDataInformation*/
    MY_DATA_CONTACT("MyDataContact"), /*MyDataContact*/
    MY_DATA_EDUCATION("MyDataEducation"), /*MyDataEducation*/
    MY_DATA_CERTIFICATE("MyDataCertificate"), /*MyDataCertificate*/
    MY_DATA_WORK("MyDataWork"), /*MyDataWork*/
    MY_DATA_YOS("MyDataYOS"), /*MyDataYOS*/
    MY_DATA_EXPERIENCE("MyDataExperience"), /*MyDataExperience*/

    /*Switch App*/
    FIDO_SWITCH_APP("FIDOSwitchApp"), /*Switch App*/

    /*Punch Way App*/
    FIDO_PUNCH_WAY_APP("FIDOPunchWayApp"), /*Punch Way App*/

    /**
     * Empty like FUNCTION_CODE_NONE, which comes first, so a first-match search for "" never
     * yields this constant.
     */
    ACTION_CODE_NONE(""),
    ACTION_CODE_DEFAULT("Default"),
    ACTION_CODE_PUNCH_BREAK("Break"), /* Break Punch Checkbox */
    ACTION_CODE_VIEW_DEPARTMENT("ViewDepartment"), /* View Department */

    /**
     * Differs from ViewDepartment only by the APP prefix; String equality is exact and
     * case-sensitive.
     */
    ACTION_CODE_APP_VIEW_DEPARTMENT("APPViewDepartment"), /* APP View Department */

    /*MayoForm*/
    MAYO_FORM_PERSONAL("MayoFormPersonal"),
    MAYO_FORM_HR("MayoFormHR"),


}
