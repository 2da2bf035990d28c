/*
 * Carries an employee's time-attendance role flags and the form types they may file on another's
 * behalf, with getters that derive combined checks. The string constants are keys built from the
 * qualified class name, plus plain form type names.
 */
package com.bramelor.tube.ta.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TAEmployeeRole {


    public static final transient String KEY_PUNCH_PHOTO_ADMIN = TAEmployeeRole.class.getName() + ".PunchPhotoAdmin";
    public static final transient String KEY_PUNCHING_MACHINE = TAEmployeeRole.class.getName() + ".PunchingMachine";
    public static final transient String KEY_TA_MODULE_ADMIN = TAEmployeeRole.class.getName() + ".TAModuleAdmin";
    public static final transient String TAG_DEPT_SUPERVISOR = TAEmployeeRole.class.getName() + ".DeptSupervisor";
    public static final transient String TAG_SCHEDULING_ADMIN = TAEmployeeRole.class.getName() + ".SchedulingAdmin";
    public static final transient String KEY_BEHALF = TAEmployeeRole.class.getName() + ".KEY_BEHALF";


    /**
     * SOURCE retention means this marker is discarded at compile time and has no effect at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BehalfType{}
    public static final transient String KEY_BEHALF_LEAVE = TAEmployeeRole.class.getName() + ".KEY_BEHALF_LEAVE";
    public static final transient String KEY_BEHALF_OVERTIME = TAEmployeeRole.class.getName() + ".KEY_BEHALF_OVERTIME";
    public static final transient String KEY_BEHALF_SPECIAL_LEAVE = TAEmployeeRole.class.getName() + ".KEY_BEHALF_SPECIAL_LEAVE";
    public static final transient String KEY_BEHALF_RE_CHECK_IN = TAEmployeeRole.class.getName() + ".KEY_BEHALF_RE_CHECK_IN";
    public static final transient String KEY_BEHALF_TRIP = TAEmployeeRole.class.getName() + ".KEY_TRIP";

    public static final String LEAVE_FORM = "LeaveForm";
    public static final String OVER_TIME_FORM = "OvertimeForm";
    public static final String SPECIAL_LEAVE_FORM = "SpecialLeaveForm";
    public static final String CHECK_IN_FORM = "reCheckInApprovalForm";
    public static final String TRIP_FORM = "TripForm";




    private boolean IsTAPunchClockAdmin;
    private boolean IsTAAdmin;
    private boolean IsHavePunchingMachine;
    private boolean IsSupervisor;
    private boolean IsSchedulingAdmin;
    private boolean IsDeptSupervisor;
    private boolean IsTAModuleAdmin;
    private boolean IsBehalfApplication;
    private List<String> BehalfFormTypes;


    /**
     * Starts BehalfFormTypes as an empty list so isBehalf(String) has a list to search even when
     * no form types are filled in.
     */
    public TAEmployeeRole(){
        BehalfFormTypes = new ArrayList<>();
    }

    public boolean isDeptSupervisor() {
        return IsDeptSupervisor;
    }

    /**
     * True when the employee is either a department supervisor or a scheduling admin.
     */
    public boolean isSchedulingSuperVisor() {
        return (IsDeptSupervisor || IsSchedulingAdmin);
    }

    public boolean isSchedulingAdmin() {
        return IsSchedulingAdmin;
    }

    public boolean isBehalf() {
        return IsBehalfApplication;
    }


    /**
     * Requires both the general behalf flag and a listed form type; the type is matched with
     * equals against BehalfFormTypes, so a listed type still yields false while
     * IsBehalfApplication is false.
     */
    public boolean isBehalf(String formType) {
        if (!IsBehalfApplication) {
            return false;
        }
        return BehalfFormTypes.contains(formType);
    }

    /**
     * Reports the IsTAPunchClockAdmin flag.
     */
    public boolean isPunchPhotoAdmin() {
        return IsTAPunchClockAdmin;
    }


    public boolean hasPunchingMachine() {
        return IsHavePunchingMachine;
    }

    public boolean isTAModuleAdmin() {
        return IsTAModuleAdmin;
    }


}
