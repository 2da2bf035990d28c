/*
 * Defines the fixed catalogue of home-screen grid tiles as an enum, where each constant bundles a
 * display index, a title, an icon, an event-name string resource, a module label, a version type,
 * and an authorization rule. The private index constants supply the showIndex values, grouped by
 * hundreds: 1xx for personal tiles, 2xx for supervisor, 3xx for secretary and 4xx for admin.
 * Several tiles share icons and event names, so neither of those alone identifies a tile;
 * showIndex and the constant itself do.
 */
package com.bramelor.tube.ui.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bramelor.tube.R
import com.bramelor.tube.data.model.Authorizations.*
import com.bramelor.tube.utils.CheckAppVersionTask.ModelVersion
import com.bramelor.tube.utils.CheckAppVersionTask.ModelVersion.GENERAL
import com.bramelor.tube.utils.CheckAppVersionTask.ModelVersion.PUNCH

/**
 * These values become showIndex on the entries below, and every entry uses a different one. Keep
 * them distinct, because two entries with the same showIndex could not be told apart by it.
 */
private const val MESSAGE_CENTER_INDEX = 100
private const val LOCATION_PUNCH_INDEX = 101
private const val QR_CODE_PUNCH_INDEX = 102
private const val MY_ATTENDANCE_INDEX = 103
private const val MY_SCHEDULING_INDEX = 104
private const val APPROVAL_CENTER_INDEX = 105
private const val ASSIGNMENT_INDEX = 106
private const val POST_NOTE_INDEX = 107

/**
 * Continues the personal 1xx block directly after 107.
 */
private const val SALARY_INDEX = 108
private const val E_FORM_APPLY_INDEX = 109
private const val E_FORM_QUERY_INDEX = 110
private const val MY_UNUSED_LEAVE_INDEX = 111

/**
 * Ends the personal block. IP punch takes 117 but is declared third, so declaration order
 * (ordinal) does not follow showIndex order.
 */
private const val MY_LEAVE_DETAIL_INDEX = 112
private const val BATCH_FORGET_CLOCK_IN_INDEX = 113
private const val COMPANY_RULE_INDEX = 114
private const val Internal_Link_INDEX = 115
private const val MAYO_FORM_INDEX = 116
private const val IP_PUNCH_INDEX = 117

/**
 * The supervisor block starts at 201 instead of continuing after 117, so the hundreds digit alone
 * tells the role groups apart.
 */
private const val SUPERVISOR_SCHEDULING_INDEX = 201
private const val SUPERVISOR_ATTENDANCE_INDEX = 202
private const val SUPERVISOR_MY_TEAM_INDEX = 203
private const val SUPERVISOR_DASHBOARD_INDEX = 204

/**
 * Secretary block, numbered 301 to 303.
 */
private const val SECRETARY_SCHEDULING_INDEX = 301
private const val SECRETARY_ATTENDANCE_INDEX = 302
private const val SECRETARY_PUNCH_PHOTO_INDEX = 303

/**
 * Admin block, starting at 401.
 */
private const val ADMIN_SCHEDULING_INDEX = 401
private const val ADMIN_PUNCH_PHOTO_INDEX = 402
private const val ADMIN_DASHBOARD_INDEX = 403

/**
 * Each entry pairs an AuthType with an authorization-name array. Every SINGLE entry except
 * MAYOFORM lists one name, MessageCenter is OR with three names, PRSalary is AND with two, and
 * SupervisorDashboard is API with an empty array. titleResId is the only var property, and enum
 * constants exist once per process, so reassigning it on a constant changes it for every user of
 * that constant.
 */
enum class HomeGridItemType(
    val showIndex: Int,          //是GridView顯示的index
    @param:StringRes var titleResId: Int,   //是GridView顯示的Title
    @param:DrawableRes val iconResId: Int,    //是GridView顯示的Icon
    @param:StringRes val eventNameResourceId: Int,   //Event Name
    val belongModule: String,    //所屬模組
    val modelVersion: ModelVersion,     //版本類型
    val authType: AuthType, //權限型態
    val authorization: Array<String>    //權限
) {

    /**Person**/
    PersonMessageCenter(MESSAGE_CENTER_INDEX,
        R.string.SH_MessageCenter,
        R.drawable.icn_information_center,
        R.string.report_enter_news_center,
        "Foundation",
        GENERAL,
        AuthType.OR, arrayOf(
        NEWS_ORDER.authorizationName,
        NEWS_ANNOUNCEMENT.authorizationName,
        NEWS_DEPARTMENT_NEWS.authorizationName
    )
    ),

    /**
     * PUNCH is used here and on the QR-code and IP punch entries only; every other entry is
     * GENERAL.
     */
    PersonLocatePunch(LOCATION_PUNCH_INDEX,
        R.string.PT_LocatingCheckIn,
        R.drawable.icn_checkin,
        R.string.report_enter_location_check,
        "TA",
        PUNCH,
        AuthType.SINGLE, arrayOf(FUNCTION_CODE_LOCATION_PUNCH.authorizationName)
    ),

    /**
     * Shares the "TA" module and PUNCH version with PersonLocatePunch, differing only in index,
     * resources and authorization name.
     */
    PersonQRCodePunch(QR_CODE_PUNCH_INDEX,
        R.string.PT_QRCodeCheckIn,
        R.drawable.icn_qrcode_checkin,
        R.string.report_enter_qrcode_check,
        "TA",
        PUNCH,
        AuthType.SINGLE, arrayOf(FUNCTION_CODE_QR_CODE_PUNCH.authorizationName)
    ),

    /**
     * Declared before PersonAttendance (103) and later entries, although its showIndex of 117 is
     * the highest in the personal block.
     */
    IPPunch(IP_PUNCH_INDEX,
        R.string.PT_IPCheckIn,
        R.drawable.ip_punch,
        R.string.report_enter_ip_check,
        "TA",
        PUNCH,
        AuthType.SINGLE, arrayOf(FUNCTION_CODE_IP_PUNCH.authorizationName)
    ),

    /**
     * Gated by the single PERSONAL_WORK_RECORDS name under the "TA" module.
     */
    PersonAttendance(MY_ATTENDANCE_INDEX,
        R.string.PT_PersonalAttendance,
        R.drawable.icn_attendance,
        R.string.report_enter_personal_attendance,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(PERSONAL_WORK_RECORDS.authorizationName)
    ),

    /**
     * Gated by PERSONAL_MANAGER_UNUSED and indexed 112, so it sits after indices 108 to 111, which
     * are declared below it.
     */
    PersonLeaveDetail(MY_LEAVE_DETAIL_INDEX,
        R.string.PT_LeaveList,
        R.drawable.icn_leave_remain,
        R.string.report_enter_leave_detail,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(PERSONAL_MANAGER_UNUSED.authorizationName)
    ),

    /**
     * Uses icn_work_timetable, the same icon as the supervisor, secretary and admin scheduling
     * entries.
     */
    PersonScheduling(MY_SCHEDULING_INDEX,
        R.string.SH_PersonalWorkTimetable,
        R.drawable.icn_work_timetable,
        R.string.report_enter_personal_work_timetable,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(FUNCTION_CODE_WORK_TABLE.authorizationName)
    ),

    /**
     * The approval, apply and query form tiles each have their own authorization name
     * (FORM_SIGNINAPP, FORM_APPLY, FORM_QUERY), so each is granted independently.
     */
    PersonApprovalCenter(APPROVAL_CENTER_INDEX,
        R.string.SH_eFormApproval,
        R.drawable.icn_approval_center,
        R.string.report_enter_approval_center,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(FORM_SIGNINAPP.authorizationName)
    ),

    /**
     * Gated by the ASSIGNMENT name alone, under "Foundation".
     */
    PersonAssignment(ASSIGNMENT_INDEX,
        R.string.FD_Todo,
        R.drawable.icn_assigned_work,
        R.string.report_enter_assigned_work,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(ASSIGNMENT.authorizationName)
    ),

    /**
     * Its event name, report_enter_notes, is reused by CompanyRule, InternalLink and MAYOFORM.
     */
    PersonPostNote(POST_NOTE_INDEX,
        R.string.FD_Sticker,
        R.drawable.icn_notes,
        R.string.report_enter_notes,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(POST_NOTE.authorizationName)
    ),

    /**
     * The only entry in the "PY" module and the only AND entry; it pairs the print and search
     * salary authorization names.
     */
    PersonPRSalary(SALARY_INDEX,
        R.string.SH_MyPayslip,
        R.drawable.icn_payroll_notification,
        R.string.report_enter_salary_notice,
        "PY",
        GENERAL,
        AuthType.AND, arrayOf(
        SALARY_PERSONAL_INFO_PRINT.authorizationName,
        SALARY_PERSONAL_INFO_SEARCH.authorizationName
    )
    ),

    /**
     * Form tiles belong to "Foundation" with GENERAL version.
     */
    PersonFormApply(E_FORM_APPLY_INDEX,
        R.string.SH_EformApply,
        R.drawable.icn_eform_apply,
        R.string.report_enter_form_apply,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(FORM_APPLY.authorizationName)
    ),

    /**
     * Indexed 110, right after the apply tile's 109.
     */
    PersonFormQuery(E_FORM_QUERY_INDEX,
        R.string.SH_EformManage,
        R.drawable.icn_eform_records,
        R.string.report_enter_form_query,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(FORM_QUERY.authorizationName)
    ),

    /**
     * Kept as GENERAL under "TA", not PUNCH, even though the tile is about clock-in.
     */
    PersonBatchForgetClockIn(BATCH_FORGET_CLOCK_IN_INDEX,
        R.string.PT_BatchForgetCheckInForm,
        R.drawable.icn_checkin_failure,
        R.string.report_enter_batch_forget_clockin,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(BATCH_FORGET_CLOCKIN.authorizationName)
    ),

    /**
     * Shares report_enter_notes as its event name with PersonPostNote, so the event name alone
     * does not distinguish them.
     */
    CompanyRule(COMPANY_RULE_INDEX,
        R.string.FD_CompanyPolicies,
        R.drawable.icn_company_rule,
        R.string.report_enter_notes,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(COMPANY_RULE.authorizationName)
    ),

    /**
     * Constant Internal_Link_INDEX gives 115; its event name is also report_enter_notes.
     */
    InternalLink(Internal_Link_INDEX,
        R.string.FD_InternalLink,
        R.drawable.icn_internal_link,
        R.string.report_enter_notes,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(INTERNAL_LINK.authorizationName)
    ),

    /**
     * The only entry whose icon comes from R.mipmap rather than R.drawable, and the only SINGLE
     * entry listing two names (personal and HR).
     */
    MAYOFORM(MAYO_FORM_INDEX,
        R.string.SH_MAYOForm,
        R.mipmap.icn_mayo_form,
        R.string.report_enter_notes,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(MAYO_FORM_PERSONAL.authorizationName, MAYO_FORM_HR.authorizationName)
    ),

    /**Supervisor**/
    SupervisorScheduling(SUPERVISOR_SCHEDULING_INDEX,
        R.string.PT_SupEmployeeWorkTimetable,
        R.drawable.icn_work_timetable,
        R.string.report_enter_admin_work_timetable,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(WORK_TABLE_SUPERVISOR.authorizationName)
    ),

    /**
     * Shares report_enter_employee_attendance and its icon with SecretaryAttendance; they differ
     * in index and in TEAM_ATTENDANCE versus TEAM_ATTENDANCE_SECRETARY.
     */
    SupervisorAttendance(SUPERVISOR_ATTENDANCE_INDEX,
        R.string.PT_SupEmployeeAttendance,
        R.drawable.icn_employee_attendance,
        R.string.report_enter_employee_attendance,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(TEAM_ATTENDANCE.authorizationName)
    ),

    /**
     * The only supervisor tile in the "Foundation" module.
     */
    SupervisorMyTeam(SUPERVISOR_MY_TEAM_INDEX,
        R.string.SH_MyTeam,
        R.drawable.icn_myteam,
        R.string.report_enter_my_team,
        "Foundation",
        GENERAL,
        AuthType.SINGLE, arrayOf(MY_TEAM.authorizationName)
    ),

    /**
     * The only API entry and the only one in the "Dashboard" module. Its authorization array is
     * empty, so no name here grants it.
     */
    SupervisorDashboard(SUPERVISOR_DASHBOARD_INDEX,
        R.string.dashboard_title,
        R.drawable.icn_dashboard,
        R.string.report_enter_dashboard,
        "Dashboard",
        GENERAL,
        AuthType.API, arrayOf()
    ),

    /**Secretary**/
    SecretaryScheduling(SECRETARY_SCHEDULING_INDEX,
        R.string.PT_SecEmployeeWorkTimetable,
        R.drawable.icn_work_timetable,
        R.string.report_enter_admin_work_timetable,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(WORK_TABLE_SECRETARY.authorizationName)
    ),

    /**
     * The secretary attendance tile differs from its supervisor counterpart only by the 3xx index,
     * the title and the _SECRETARY authorization name.
     */
    SecretaryAttendance(SECRETARY_ATTENDANCE_INDEX,
        R.string.PT_SecEmployeeAttendance,
        R.drawable.icn_employee_attendance,
        R.string.report_enter_employee_attendance,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(TEAM_ATTENDANCE_SECRETARY.authorizationName)
    ),

    /**
     * Both punch-photo entries use the bound_copy icon and the report_enter_punch_photo event, and
     * are told apart by index and by PHOTO_PUNCH_SECRETARY versus PHOTO_PUNCH.
     */
    SecretaryPunchPhoto(SECRETARY_PUNCH_PHOTO_INDEX,
        R.string.PT_SecPhotoCheckInOutManagement,
        R.drawable.bound_copy,
        R.string.report_enter_punch_photo,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(PHOTO_PUNCH_SECRETARY.authorizationName)
    ),

    /**Admin**/
    AdminScheduling(ADMIN_SCHEDULING_INDEX,
        R.string.PT_ShiftArrangementAdmEmployeeWorkTimetable,
        R.drawable.icn_work_timetable,
        R.string.report_enter_admin_work_timetable,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(WORK_TABLE_APPROVEMENT.authorizationName)
    ),

    /**
     * The trailing semicolon closes the constant list; it is required before any members are added
     * to the enum body.
     */
    AdminPunchPhoto(ADMIN_PUNCH_PHOTO_INDEX,
        R.string.PT_AdmPhotoCheckInOutManagement,
        R.drawable.bound_copy,
        R.string.report_enter_punch_photo,
        "TA",
        GENERAL,
        AuthType.SINGLE, arrayOf(PHOTO_PUNCH.authorizationName)
    );
}
