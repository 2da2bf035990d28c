/*
 * Aggregates one department's per-employee scheduling calendars for a year and month. Totals and
 * period dates are derived by summing over, or reading the first of, the TASchedulingCalendar
 * list, while per-day views are built lazily. Each getEmployee…List or Map(key) method walks every
 * employee's TACalendar days once, groups results under the day's getCalendarDate().getTime()
 * milliseconds in a cached map, and afterwards only looks that map up. The builders write the
 * employee number and ChineseName onto the day's shift schedule object, so several views can hand
 * back the same mutated objects. Employees must all be added before the first per-day lookup,
 * because the caches are built once and this class never clears them.
 */
package com.bramelor.tube.ta.model;

import com.bramelor.tube.ta.utils.TAHour;
import com.bramelor.tube.ta.utils.TATime;
import com.bramelor.tube.ta.utils.TAUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Implements Serializable with no transient fields, so any per-day maps already built are
 * serialized along with the employee data.
 */
public class TADeptSchedulingCalendar implements Serializable{

    String DepartmentId;
    boolean IsEditable;
    boolean IsSchedulingEditable;
    int year;
    int month;

    boolean IsSupervisor;
    /**
     * Per-employee calendars in insertion order; null until setEmploySchedulingCalendar adds the
     * first one, and the summing and first-employee methods below treat null and empty alike.
     */
    List<TASchedulingCalendar> Employees;
    /**
     * May be null; getShiftSchedules and getFilterOptions then return an immutable empty list
     * instead of calling into it.
     */
    TAShiftSchedules ShiftSchedules;
    /**
     * Day key (calendar date in epoch milliseconds) to shift schedule id to that day's shift time
     * entries; null until the first getEmployeeSchedulingMap call builds it.
     */
    volatile Map<Long, Map<UUID,List<BaseEmployeeScheduling>>> employeeSchedulingCalendarMap = null;
    /**
     * Day key to leave-sheet schedulings; filled in a local map and only then assigned, so this
     * field goes straight from null to the complete map.
     */
    volatile Map<Long,List<TAEmployeeScheduling>> employeeLeaveCalendarMap = null;
    /**
     * Day key to trip-sheet schedulings, built on the first getEmployeeTripSheetList call.
     */
    Map<Long,List<TAEmployeeScheduling>> employeeTripCalendarEventMap = null;
    /**
     * Day key to leave-event schedulings, built on the first getEmployeeLeaveEventList call.
     */
    Map<Long,List<BaseEmployeeScheduling>> employeeCalendarEventMap = null;
    /**
     * Day key to support entries, built on the first getEmployeeSupportList call.
     */
    Map<Long,List<BaseEmployeeScheduling>> employeeSupportMap = null;






    public boolean isSchedulingEditable() {
        return IsSchedulingEditable;
    }

    public void setSchedulingEditable(boolean schedulingEditable) {
        IsSchedulingEditable = schedulingEditable;
    }

    public List<TAShiftScheduling> getShiftSchedules() {
        if(ShiftSchedules == null){
            return Collections.emptyList();
        }
        return ShiftSchedules.getShifts();
    }

    public void setShiftSchedules(TAShiftSchedules shiftSchedules) {
        ShiftSchedules = shiftSchedules;
    }

    /**
     * 取得部門員工排班日曆
     * @return
     */
    public List<TASchedulingCalendar> getEmployees() {
        return Employees;
    }

    /**
     * Linear search by EmployeeId using equals, so every item needs a non-null EmployeeId; with no
     * match or no list a new empty TASchedulingCalendar is returned, never null, and it is not
     * added to Employees.
     */
    public TASchedulingCalendar getEmployee(String employeeId) {
        if (Employees != null) {
            for (TASchedulingCalendar item : Employees) {
                if (item.EmployeeId.equals(employeeId)) {
                    return item;
                }
            }
        }
        return new TASchedulingCalendar();
    }

    /**
     * 全部員工特休天數
     *
     * @return
     */
    public int getVacationDays() {
        // Sums each employee's own vacation day count; 0 when there are no employees.
        int vacationDays = 0;
        if (Employees != null && !Employees.isEmpty()) {
            for (TASchedulingCalendar employee : Employees) {
                vacationDays += employee.getVacationDays();
            }
        }
        return vacationDays;
    }

    /**
     * 全部員工本月應上總工時
     *
     * @return
     */
    public TAHour getTotalStandardWorkTime() {
        // Adds each employee's standard hours as TATime and converts the sum once with
        // TAHour.fromTATime; with no employees it returns TAHour.Empty without converting.
        TATime tempTime = TATime.Empty;
        if (Employees != null && !Employees.isEmpty()) {
            for (TASchedulingCalendar employee : Employees) {
                TATime employeeStandardTime = employee.getStandardWorkHours();
                tempTime = tempTime.add(employeeStandardTime);
            }
            return TAHour.fromTATime(tempTime);
        }else {
            return TAHour.Empty;
        }
    }

    /**
     * 全部員工本月合計工時
     *
     * @return
     */
    public TATime getTotalWorkTime() {
        // Starts from TATime.Empty and assigns back the result of add for each employee, so with
        // no employees TATime.Empty itself is returned.
        TATime tempTime = TATime.Empty;
        if (Employees != null && !Employees.isEmpty()) {
            for (TASchedulingCalendar employee : Employees) {
                TATime employeeWorkTime = employee.getTotalWorkTime();
                tempTime = tempTime.add(employeeWorkTime);
            }
        }
        return tempTime;
    }

    /**
     * 全部員工本月請假時數不扣打卡時數
     *
     * @return
     */
    public TATime getTotalLeaveTime() {
        // Same fold as getTotalWorkTime, over each employee's leave time.
        TATime tempTime = TATime.Empty;
        if (Employees != null && !Employees.isEmpty()) {
            for (TASchedulingCalendar employee : Employees) {
                TATime employeeLeaveTime = employee.getTotalLeaveTime();
                tempTime = tempTime.add(employeeLeaveTime);
            }
        }
        return tempTime;
    }

    /**
     * 全部員工本月特休時數
     *
     * @return
     */
    public TATime getTotalVacationsTime() {
        // Starts from TATime.valueOf(0.0F) rather than TATime.Empty, so with no employees this
        // returns that zero value, not the Empty constant the other totals return.
        TATime tempTime = TATime.valueOf(0.0F);
        if (Employees != null && !Employees.isEmpty()) {
            for (TASchedulingCalendar employee : Employees) {
                TATime employeeVacationTime = employee.getTotalVacationsTime();
                tempTime = tempTime.add(employeeVacationTime);
            }
        }
        return tempTime;
    }

    /**
     * Only the first employee's end date is read; with no employees the current time is returned,
     * not null.
     */
    public Date getEmpSchedulingEndDate() {
        if (Employees != null && !Employees.isEmpty()) {
            return Employees.get(0).getEmpSchedulingEndDate();
        } else {
            return new Date();
        }
    }

    /**
     * Mirrors getEmpSchedulingEndDate, using the first employee's start date.
     */
    public Date getEmpSchedulingStartDate() {
        if (Employees != null && !Employees.isEmpty()) {
            return Employees.get(0).getEmpSchedulingStartDate();
        } else {
            return new Date();
        }
    }

    /**
     * 取得第一位員工的排班狀態，無員工時回傳 -1
     *
     * @return
     */
    public int getSchedulingStatus() {
        if (Employees != null && !Employees.isEmpty()) {
            return Employees.get(0).getSchedulingStatus();
        } else {
            return -1;
        }
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }


    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
    /**取得部門所有員工排班
     * @return
     */
    public Map<UUID,List<BaseEmployeeScheduling>> getEmployeeSchedulingMap(long key){
        // Double-checked lazy build: the unlocked null test skips locking once the map exists, and
        // the second test under the lock keeps two threads that both saw null from building it
        // twice.
        if(employeeSchedulingCalendarMap == null){
            synchronized (this){
                if(employeeSchedulingCalendarMap == null){

                    Map<Long, Map<UUID,List<BaseEmployeeScheduling>>> built = new HashMap<>();
                    List<TASchedulingCalendar> employees = getEmployees();
                    if(employees != null){
                        for (TASchedulingCalendar employee : employees){
                            List<TASchedulingCalendar.TACalendar> cals = employee.getCalendars();
                            if(cals != null){
                                for (TASchedulingCalendar.TACalendar cal : cals){
                                    // Days marked all-time support or final billing get no entry
                                    // at all, so their key yields the empty map below.
                                    if(!cal.isAllTimeSupport() && !cal.isFinalBilling()){
                                        // One inner map per calendar date, created on first use
                                        // even if the day then adds no shift.
                                        Map<UUID,List<BaseEmployeeScheduling>> shiftTimeMap = built.get(cal.getCalendarDate().getTime());
                                        if(shiftTimeMap == null){
                                            shiftTimeMap = new HashMap<>();
                                            built.put(cal.getCalendarDate().getTime(),shiftTimeMap);
                                        }
                                        // Days without a shift schedule, or whose schedule is
                                        // cycle leave, keep an empty inner map.
                                        if( cal.getShiftSchedule() != null  && !cal.getShiftSchedule().isCycleLeave()){

                                            //在這邊分時班
                                            TAEmployeeScheduling shiftSchedule= cal.getShiftSchedule();
                                            UUID ShiftScheduleId = shiftSchedule.getShiftScheduleId();
                                            // Groups by shift schedule id: two employees on the
                                            // same shift on the same day share one list that
                                            // receives both employees' shift times.
                                            List<BaseEmployeeScheduling> shiftTimeList = shiftTimeMap.get(ShiftScheduleId);
                                            if(shiftTimeList == null){
                                                shiftTimeList = new ArrayList<>();
                                                shiftTimeMap.put(ShiftScheduleId,shiftTimeList);
                                            }
                                            // Writes the employee's identity onto the day's shift
                                            // schedule object before expanding it; the other
                                            // builders set the same fields on that same object.
                                            cal.getShiftSchedule().setEmployeeNumber(employee.getEmployeeNumber());
                                            cal.getShiftSchedule().setChineseName(employee.getChineseName());
                                            shiftTimeList.addAll(cal.getShiftTime(false,true,employee.getChineseName(),employee.getEmployeeNumber()));
                                        }
                                    }
                                }

                            }
                        }
                    }
                    employeeSchedulingCalendarMap = built;
                }
            }
        }
        // A missing day returns a new, uncached HashMap, so putting into it changes nothing; a
        // found day returns the cached map itself, so caller edits persist.
        Map<UUID,List<BaseEmployeeScheduling>> baseEmployeeSchedulings = employeeSchedulingCalendarMap.get(key);
        return baseEmployeeSchedulings == null ? new HashMap<>() : baseEmployeeSchedulings;
    }

    /**
     * Builds and caches, per day key, one TAEmployeeScheduling for each employee day that is not
     * final billing and has a leave sheet, carrying the combined leave message.
     */
    public List<TAEmployeeScheduling> getEmployeeLeaveSheetList(long key){
        if(employeeLeaveCalendarMap == null){
            synchronized (this){
                if(employeeLeaveCalendarMap == null) {
                    Map<Long,List<TAEmployeeScheduling>> leaveMap = new HashMap<>();
                    List<TASchedulingCalendar> employees = getEmployees();
                    if (employees != null) {
                        for (TASchedulingCalendar employee : employees) {


                            List<TASchedulingCalendar.TACalendar> cals = employee.getCalendars();
                            if (cals != null) {
                                for (TASchedulingCalendar.TACalendar cal : cals) {
                                    // Every day, final-billing days included, gets a list, so a
                                    // known day with no leave returns its empty cached list rather
                                    // than a new one.
                                    List<TAEmployeeScheduling> leaveSheetList = leaveMap.get(cal.getCalendarDate().getTime());
                                    if (leaveSheetList == null) {
                                        leaveSheetList = new ArrayList<>();
                                        leaveMap.put(cal.getCalendarDate().getTime(), leaveSheetList);
                                    }
                                    if (!cal.isFinalBilling() && cal.hasLeaveSheet()) {
                                        // Reuses the day's shift schedule object when present, so
                                        // leave sheets are set on the same instance other views
                                        // hand out; otherwise a new standalone instance is used.
                                        TAEmployeeScheduling scheduling = cal.getShiftSchedule();
                                        if (scheduling == null) {
                                            scheduling = new TAEmployeeScheduling();
                                        }
                                        scheduling.setEmployeeNumber(employee.getEmployeeNumber());
                                        scheduling.setChineseName(employee.getChineseName());
                                        scheduling.setLeaveSheets(cal.getCombineLeaveMessage());
                                        leaveSheetList.add(scheduling);
                                    }
                                }
                            }


                        }
                    }
                    employeeLeaveCalendarMap = leaveMap;
                }
            }
        }


        List<TAEmployeeScheduling> leaveSheets = employeeLeaveCalendarMap.get(key);
        if(leaveSheets == null){
            return new ArrayList<>();
        }
        // The cached list is sorted in place on every call under a lock on the list itself, and
        // that same list is returned, so callers share the sorted order.
        synchronized (leaveSheets) {
            TAUtil.sortBaseEmployeeSchedulings(leaveSheets);
        }
        return leaveSheets;
    }

    /**
     * Same build as getEmployeeLeaveSheetList, but selecting days with a trip sheet and setting
     * getTripSheets on the scheduling.
     */
    public List<TAEmployeeScheduling> getEmployeeTripSheetList(long key){

        if(employeeTripCalendarEventMap == null){
            synchronized (this){
                if(employeeTripCalendarEventMap == null) {
                    employeeTripCalendarEventMap = new HashMap<>();
                    List<TASchedulingCalendar> employees = getEmployees();
                    if (employees != null) {
                        for (TASchedulingCalendar employee : employees) {

                            List<TASchedulingCalendar.TACalendar> cals = employee.getCalendars();
                            if (cals != null) {
                                for (TASchedulingCalendar.TACalendar cal : cals) {
                                    List<TAEmployeeScheduling> tripSheetList = employeeTripCalendarEventMap.get(cal.getCalendarDate().getTime());
                                    if (tripSheetList == null) {
                                        tripSheetList = new ArrayList<>();
                                        employeeTripCalendarEventMap.put(cal.getCalendarDate().getTime(), tripSheetList);
                                    }

                                    if (!cal.isFinalBilling() && cal.hasTripSheet()) {
                                        TAEmployeeScheduling scheduling = cal.getShiftSchedule();
                                        if (scheduling == null) {
                                            scheduling = new TAEmployeeScheduling();
                                        }
                                        scheduling.setEmployeeNumber(employee.getEmployeeNumber());
                                        scheduling.setChineseName(employee.getChineseName());
                                        scheduling.setTripSheets(cal.getTripSheets());
                                        tripSheetList.add(scheduling);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Unknown keys get a fresh uncached list; known keys get the cached list, sorted in place
        // and returned as is.
        List<TAEmployeeScheduling> tripEvent = employeeTripCalendarEventMap.get(key);
        if(tripEvent == null){
            return new ArrayList<>();
        }
        TAUtil.sortBaseEmployeeSchedulings(tripEvent);
        return tripEvent;
    }

    /**
     * 回傳請假事件
     * @param key
     * @return
     */
    public List<BaseEmployeeScheduling> getEmployeeLeaveEventList(long key){
        if(employeeCalendarEventMap == null){
            synchronized (this){
                if(employeeCalendarEventMap == null) {
                    employeeCalendarEventMap = new HashMap<>();
                    List<TASchedulingCalendar> employees = getEmployees();
                    if (employees != null) {
                        for (TASchedulingCalendar employee : employees) {


                            List<TASchedulingCalendar.TACalendar> cals = employee.getCalendars();
                            if (cals != null) {
                                for (TASchedulingCalendar.TACalendar cal : cals) {
                                    List<BaseEmployeeScheduling> leaveEventList = employeeCalendarEventMap.get(cal.getCalendarDate().getTime());
                                    if (leaveEventList == null) {
                                        leaveEventList = new ArrayList<>();
                                        employeeCalendarEventMap.put(cal.getCalendarDate().getTime(), leaveEventList);
                                    }
                                    // Selects leave days that are not final billing and for which
                                    // isLeaveSheets is false; this check is isLeaveSheets, not the
                                    // hasLeaveSheet call used by the leave-sheet view.
                                    if (!cal.isLeaveSheets() && !cal.isFinalBilling() && cal.isLeave()) {
                                        TAEmployeeScheduling scheduling = cal.getShiftSchedule();
                                        if (scheduling == null) {
                                            scheduling = new TAEmployeeScheduling();
                                        }

                                        // The calendar event is copied only when present, so a
                                        // null event leaves whatever the scheduling object already
                                        // holds.
                                        if(cal.getCalendarEvent() != null)
                                            scheduling.setCalendarEvent(cal.getCalendarEvent());
                                        scheduling.setEmployeeNumber(employee.getEmployeeNumber());
                                        scheduling.setChineseName(employee.getChineseName());
                                        leaveEventList.add(scheduling);
                                    }


                                }
                            }


                        }
                    }
                }
            }
        }

        // As in the other views, a missing key gives a fresh list and a found key gives the cached
        // list after sorting it in place.
        List<BaseEmployeeScheduling> leaveEvents = employeeCalendarEventMap.get(key);
        if(leaveEvents == null){
            return new ArrayList<>();
        }
        TAUtil.sortBaseEmployeeSchedulings(leaveEvents);
        return leaveEvents;
    }

    public List<BaseEmployeeScheduling> getEmployeeSupportList(long key){
        if(employeeSupportMap == null){
            synchronized (this){
                if(employeeSupportMap == null) {
                    employeeSupportMap = new HashMap<>();
                    List<TASchedulingCalendar> employees = getEmployees();
                    if (employees != null) {
                        for (TASchedulingCalendar employee : employees) {
                            List<TASchedulingCalendar.TACalendar> cals = employee.getCalendars();
                            if (cals != null) {
                                for (TASchedulingCalendar.TACalendar cal : cals) {
                                    List<BaseEmployeeScheduling> baseEmployeeSchedulings = employeeSupportMap.get(cal.getCalendarDate().getTime());
                                    if (baseEmployeeSchedulings == null) {
                                        baseEmployeeSchedulings = new ArrayList<>();
                                        employeeSupportMap.put(cal.getCalendarDate().getTime(), baseEmployeeSchedulings);
                                    }
                                    // Final-billing days already got their empty list just above,
                                    // so the continue skips only their support entries.
                                    if (cal.isFinalBilling()) {
                                        continue;
                                    }
                                    // Each day contributes every support item returned for it,
                                    // labelled with the employee's name and number; nothing groups
                                    // them by shift.
                                    baseEmployeeSchedulings.addAll(cal.getSupportInfoList(employee.getChineseName(), employee.getEmployeeNumber()));
                                }
                            }
                        }
                    }
                }
            }
        }

        List<BaseEmployeeScheduling> supportList = employeeSupportMap.get(key);
        if(supportList == null){
            return new ArrayList<>();
        }
        TAUtil.sortBaseEmployeeSchedulings(supportList);
        return supportList;
    }

    /**設定 員工 排班日歷
     * @param employeeSchedulingCalendar
     */
    public void setEmploySchedulingCalendar(TASchedulingCalendar employeeSchedulingCalendar) {
        // Creates the list on first use and appends without checking for duplicates; a calendar
        // added after a per-day view was built does not appear in that cached view.
        if (Employees == null) {
            Employees = new ArrayList<>();
        }
        Employees.add(employeeSchedulingCalendar);
    }

    /**
     * Returns ShiftSchedules.getTotal(), whereas getShiftSchedules returns getShifts(); both give
     * an immutable empty list when no schedules are set.
     */
    public List<TAShiftScheduling> getFilterOptions() {
        if(ShiftSchedules == null){
            return Collections.emptyList();
        }
        return ShiftSchedules.getTotal();
    }
}
