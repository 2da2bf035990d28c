/*
 * Fits one employee's support assignment in another department into the BaseEmployeeScheduling
 * shape. The department name, employee name and on/off work times given to the constructor come
 * back through getSupportDeptName, getEmployeeName, getStartTime and getEndTime. The employee
 * number is not a constructor argument and arrives later through setEmployeeNumber. Time-change
 * data does not apply to this type, so those overrides return fixed values.
 */
package com.bramelor.tube.ta.model;

import java.util.Date;
import java.util.UUID;

public class SupportInfo extends BaseEmployeeScheduling {
    private String ShiftScheduleCode;
    private UUID DepartmentId;
    private String DeptCName;
    private String EmployeeName;
    private Date WorkOnTime;
    private Date WorkOffTime;
    private String mEmployeeNumber;

    /**
     * ShiftScheduleName is a base-class field. ShiftScheduleCode and DepartmentId are not assigned
     * by any code in this class, so getDepartmentId and toString show them as null.
     */
    public SupportInfo(String ShiftScheduleName, String DeptCName, String EmployeeName, Date WorkOnTime, Date WorkOffTime) {
        this.ShiftScheduleName = ShiftScheduleName;
        this.DeptCName = DeptCName;
        this.EmployeeName = EmployeeName;
        this.WorkOnTime = WorkOnTime;
        this.WorkOffTime = WorkOffTime;
    }

    public UUID getDepartmentId() {
        return DepartmentId;
    }

    public void setEmployeeName(String newName) {
        EmployeeName = newName;
    }

    /**
     * 來支援部門
     */
    @Override
    public String getSupportDeptName() {
        return DeptCName;
    }

    @Override
    public String getEmployeeName() {
        return EmployeeName;
    }

    @Override
    public Date getStartTime() {
        return WorkOnTime;
    }

    @Override
    public Date getEndTime() {
        return WorkOffTime;
    }

    /**
     * These overrides return fixed values: a support entry reports no work-time change, null
     * original start and end times, and a cycle number of 0.
     */
    @Override
    public boolean isWorkTimeChanged() {
        return false;
    }

    @Override
    public Date getOriginalStartTime() {
        return null;
    }

    @Override
    public Date getOriginalEndTime() {
        return null;
    }

    @Override
    public int getCycleSn() {
        return 0;
    }

    /**
     * Returns null until setEmployeeNumber is called, because the constructor does not take a
     * number.
     */
    @Override
    public String getEmployeeNumber() {
        return mEmployeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        mEmployeeNumber = employeeNumber;
    }

    @Override
    public String toString() {
        return "SupportInfo{" +
                "ShiftScheduleCode='" + ShiftScheduleCode + '\'' +
                ", DepartmentId=" + DepartmentId +
                ", DeptCName='" + DeptCName + '\'' +
                ", EmployeeName='" + EmployeeName + '\'' +
                ", EmployeeNumber='" + mEmployeeNumber + '\'' +
                ", WorkOnTime=" + WorkOnTime +
                ", WorkOffTime=" + WorkOffTime +
                '}';
    }
}
