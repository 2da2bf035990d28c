/*
 * Holds a list of authorization entries, each a triple of module, function and action codes. The
 * class is marked deprecated and annotated as a GET to Authorization/GetAuthorized, and its
 * AuthorizationResponse wraps the list. Authorization defines string constants that name module
 * codes, grouped by feature area, which can be compared with getModuleCode. log writes each
 * entry's module code to the debug log.
 */
package com.bramelor.tube.model;

import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.tube.controller.SimpleAPIClient;

import java.util.ArrayList;

/**
 * 權限
 */
@Deprecated
@SimpleAPIClient.ApiRequest(path = "Authorization/GetAuthorized", get = Authorizations.AuthorizationResponse.class)
public class Authorizations extends ArrayList<Authorizations.Authorization> {

    /**
     * Writes an empty debug line first as a separator, then one line per entry's module code, in
     * list order.
     */
    public void log() {
        Logger.debug("");
        for (Authorization authorization : this) {
            Logger.debug(authorization.getModuleCode());
        }
    }

    /**
     * The response type named in the class annotation; it adds nothing to
     * SimpleAPIClient.Response.
     */
    public class AuthorizationResponse extends SimpleAPIClient.Response<Authorizations> {
    }

    /**
     * 個別授權
     */
    public class Authorization {

        /**
         * 公告事項
         */
        public static final String NEWS_ANNOUNCEMENT = "AnnouncementEmp";
        /**
         * 部門資訊
         */
        public static final String NEWS_DEPARTMENT_NEWS = "DepartmentNewsEmp";
        /**
         * 主管訂閱
         */
        public static final String NEWS_ORDER = "OrderEmp";
        /**
         * 工作指派
         */
        public static final String ASSIGNMENT = "AssignmentTask";
        /**
         * 人員查詢
         */
        public static final String PEOPLE_SEARCH = "PeopleSearch";
        /**
         * 公司準則
         */
        public static final String COMPANY_RULE = "CompanyRuleEmp";
        /**
         * 內部系統連結
         */
        public static final String INTERNAL_LINK = "InternalSystemLink";
        /**
         * 表單簽核
         */
        public static final String FORM_SIGNINAPP = "FormSigningApp";
        //個人資料
        public static final String MY_DATA_INFO = "MyDataInformation";
        /**
         * Module codes for the personal data sections, next to MY_DATA_INFO above.
         */
        public static final String MY_DATA_CONTACT = "MyDataContact";
        public static final String MY_DATA_WORK = "MyDataWork";
        public static final String MY_DATA_EDUCATION = "MyDataEducation";
        public static final String MY_DATA_EXPERIENCE = "MyDataExperience";
        public static final String MY_DATA_CERTIFICATE = "MyDataCertificate";
        public static final String MY_DATA_YOS = "MyDataYOS";

        //薪資資料
        public static final String SALARY = "old_salary";
        /**
         * Module codes for personal salary information, with separate search-and-print and
         * salary-print entries.
         */
        public static final String SALARY_PERSONAL_INFO = "PersonalInfo";
        public static final String SALARY_PERSONAL_INFO_SEARCH = "PersonalInfoSearchPrint";
        public static final String SALARY_PERSONAL_INFO_PRINT = "PersonalInfoSalaryPrint";

        /**
         * Holds the same string as PERSONAL_UNUSED_LEAVE below, so a check against either constant
         * matches the same module code. TEAM_ATTENDANCE_UNUSED_LEAVE and
         * PERSONAL_UNUSED_LEAVE_SUPERVISOR further down also share one string.
         */
        public static final String PERSONAL_MANAGER_UNUSED = "PersonalUnusedLeave";
        /**
         * 休假未核銷
         */
        public static final String PERSONAL_UNUSED_LEAVE = "PersonalUnusedLeave";
        /**
         * 工時異常紀錄
         */
        public static final String PERSONAL_WORK_RECORDS = "PersonalWorkRecords";
        /**
         * 線上表單申請
         */
        public static final String FORM_APPLY = "FormApplication";
        /**
         * 線上表單查詢
         */
        public static final String FORM_QUERY = "MyForm";


        //桌機

        /**
         * MayoForm 個人權限
         */
        public static final String MAYOFORM_PERSONAL = "MayoFormPersonal";
        /**
         * MayoForm 主管權限
         */
        public static final String MAYOFORM_HR = "MayoFormHR";
        /**
         * MayoForm 管理權限
         */
        public static final String MAYOFORM_HR_ADMIN = "MayoFormHRAdmin";
        /**
         * 排班表申請 (個人排班表)
         */
        public static final String WORK_TABLE = "PersonalShiftSchedule";
        /**
         * Module code for approving personal shift schedules, a distinct string from the
         * supervisor and secretary approval codes below.
         */
        public static final String WORK_TABLE_APPROVEMENT = "PersonalShiftScheduleApprovement";
        /**
         * 排班表審核 (主管審核)
         */
        public static final String WORK_TABLE_SUPERVISOR = "SupervisorShiftScheduleApprovement";
        /**
         * 排班表審核 (秘書審核)
         */
        public static final String WORK_TABLE_SECRETARY = "PersonalShiftScheduleApprovementSec";
        /**
         * 批次忘打卡
         */
        public static final String BATCH_FORGET_CLOCKIN = "BatchForgetCheckIn";
        /**
         * 進階設定
         */
        public static final String SETTING = "FDSetting";
        /**
         * 個人打卡異常紀錄
         */
        public static final String CHECK_IN_ODD_RECORDS = "PersonalOddRecords";
        /**
         * 單= 主管打卡異常紀錄 複 = 部門打卡/異常員工打卡紀錄
         */
        public static final String CHECK_IN_ODD_RECORDS_SUPERVISOR = "SupervisorOddRecords";
        /**
         * 秘書打卡異常紀錄
         */
        public static final String CHECK_IN_ODD_RECORDS_SECRETARY = "SupervisorOddRecordsSec";
        /**
         * 單 = 部門打卡/異常員工打卡紀錄 複 = 部門打卡/異常員工打卡紀錄
         */
        public static final String CHECK_IN_MAINTAIN_RECORDS_SUPERVISOR = "SupervisorCheckInMaintainRecords";
        /**
         * 秘書部門打卡/異常員工打卡紀錄
         */
        public static final String CHECK_IN_MAINTAIN_RECORDS_SECRETARY = "SupervisorCheckInMaintainRecordsSec";
        /**
         * 休假紀錄(個人)
         */
        public static final String HISTORICAL_LEAVE_SEARCH = "HistoricalLeaveSearch";
        /**
         * 單=主管休假紀錄/複=部門休假紀錄
         */
        public static final String TEAM_ATTENDANCE_UNUSED_LEAVE = "SupervisorUnusedLeave";
        /**
         * 打卡
         */
        public static final String PUNCH = "APP-LocationCheckin";
        /**
         * 主管休假紀錄
         */
        public static final String PERSONAL_UNUSED_LEAVE_SUPERVISOR = "SupervisorUnusedLeave";
        /**
         * 秘書休假紀錄
         */
        public static final String PERSONAL_UNUSED_LEAVE_SECRETARY = "SupervisorUnusedLeaveSec";
        /**
         * 部門出缺勤
         */
        public static final String TEAM_ATTENDANCE = "APP-EmployeeAttendance";
        /**
         * 秘書部門出缺勤
         */
        public static final String TEAM_ATTENDANCE_SECRETARY = "APP-EmployeeAttendanceSec";
        /***部門資料**/
        public static final String APP_VIEW_DEPARTMENT = "APPViewDepartment";
        /**
         * APP_VIEW_DEPARTMENT above and this constant are distinct strings, so each must be
         * checked on its own.
         */
        public static final String VIEW_DEPARTMENT = "ViewDepartment";
        /***我的團隊**/

        public static final String MY_TEAM = "MyTeam";
        /**
         * Team module codes next to MY_TEAM, for affiliation and expat affiliation views.
         */
        public static final String MY_TEAM_AFFILIATION = "MyTeamAffiliation";
        public static final String MY_TEAM_EXPATAFFILIATION = "MyTeamExpatAffiliation";
        /***快速留言**/
        public static final String POST_NOTE = "Note";
        /*** QR code*/
        public static final String QR_CODE = "APP-QRCodeCheckin";
        /*** 打卡設定*/
        public static final String FIDO_SWITCH_APP = "FIDOSwitchApp";
        /**
         * Check-in setting codes next to FIDO_SWITCH_APP.
         */
        public static final String FIDO_PUNCH_WAY_APP = "FIDOPunchWayApp";
        public static final String PT_PUNCHWAY_SETTING = "PunchWaySetting";
        /*** 打卡照片管理*/
        public static final String PHOTO_PUNCH = "APP-ManagingCheckInPicture";
        /*** 秘書打卡照片管理*/
        public static final String PHOTO_PUNCH_SECRETARY = "APP-ManagingCheckInPictureSec";

        /*--------------------------------POE ---------------------------------*/
        //履歷核決權限
        public static final String APPROVAL_RESUME = "ResumeSecondReviewSup";
        //面試單核決權限
        public static final String APPROVAL_INTERVIEW_FORM = "InterviewForm";
        //面試結果核決權限
        public static final String APPROVAL_INTERVIEW_RESULT = "InterviewResultSup";

        /**
         * Gson fills these three fields from JSON keys of the same names; the class has no setters
         * for them.
         */
        private String ModuleCode;
        private String FunctionCode;
        private String ActionCode;

        /**
         * Because this is a non-static inner class, even this no-argument constructor takes the
         * enclosing Authorizations as a hidden parameter.
         */
        public Authorization() {

        }


        /**
         * Returns the code that the constants above name; log prints it for each entry.
         */
        public String getModuleCode() {
            return ModuleCode;
        }

        public String getFunctionCode() {
            return FunctionCode;
        }

        public String getActionCode() {
            return ActionCode;
        }


        @Override
        public String toString() {
            return "Authorization{" +
                    "ModuleCode='" + ModuleCode + '\'' +
                    ", FunctionCode='" + FunctionCode + '\'' +
                    ", ActionCode='" + ActionCode + '\'' +
                    '}';
        }
    }

}
