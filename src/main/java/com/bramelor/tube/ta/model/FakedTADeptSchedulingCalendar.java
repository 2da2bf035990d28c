/*
 * Merges the parent calendar's results for a day with those of a second TASchedulingCalendar and
 * caches each merged result per day. Each of the five getters checks its own day-keyed map. On a
 * miss it takes the parent's data first, appends the second calendar's, then stores and returns
 * the result. setEmploySchedulingCalendar must be called before any getter misses its cache. No
 * cache is ever cleared, so results computed before a calendar change remain.
 */
package com.bramelor.tube.ta.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FakedTADeptSchedulingCalendar extends TADeptSchedulingCalendar {
    /**
     * Second source whose entries are appended after the parent's; only
     * setEmploySchedulingCalendar sets it.
     */
    private TASchedulingCalendar mEmploySchedulingCalendar;

    /**
     * One day-keyed cache per getter; once a day is stored, later calls return the same object
     * without recomputing.
     */
    private Map<Long, Map<UUID, List<BaseEmployeeScheduling>>> mEmployeeSchedulingCalendarMap = new HashMap<>();
    private Map<Long, List<TAEmployeeScheduling>> mEmployeeLeaveSheetMap = new HashMap<>();
    private Map<Long, List<TAEmployeeScheduling>> mEmployeeTripSheetMap = new HashMap<>();
    private Map<Long, List<BaseEmployeeScheduling>> mEmployeeLeaveEventMap = new HashMap<>();
    private Map<Long, List<BaseEmployeeScheduling>> mEmployeeSupportMap = new HashMap<>();

    @Override
    public Map<UUID, List<BaseEmployeeScheduling>> getEmployeeSchedulingMap(long day) {
        if (mEmployeeSchedulingCalendarMap.containsKey(day)) {
            return mEmployeeSchedulingCalendarMap.get(day);
        }

        // Parent result first, then the second calendar's; both maps must be non-null for the
        // steps below.
        Map<UUID, List<BaseEmployeeScheduling>> supperSchedulingCalendarMap = super.getEmployeeSchedulingMap(day);
        Map<UUID, List<BaseEmployeeScheduling>> schedulingCalendarMap = mEmploySchedulingCalendar.getEmployeeSchedulingMap(day);

        Map<UUID, List<BaseEmployeeScheduling>> employeeSchedulingCalendarMap = new HashMap<>();

        if (!supperSchedulingCalendarMap.isEmpty()) {
            // putAll copies keys and list references, not the lists, so for a UUID in both sources
            // the second calendar's entries are appended to the list object the parent returned.
            employeeSchedulingCalendarMap.putAll(supperSchedulingCalendarMap);
        }

        // For example, parent {u1:[a]} and second {u1:[b], u2:[c]} merge to {u1:[a, b], u2:[c]}.
        for (UUID uuid : schedulingCalendarMap.keySet()) {
            List<BaseEmployeeScheduling> baseEmployeeSchedulings;
            if (employeeSchedulingCalendarMap.containsKey(uuid)) {
                baseEmployeeSchedulings = employeeSchedulingCalendarMap.get(uuid);

            } else {
                baseEmployeeSchedulings = new ArrayList<>();
                employeeSchedulingCalendarMap.put(uuid, baseEmployeeSchedulings);
            }
            baseEmployeeSchedulings.addAll(schedulingCalendarMap.get(uuid));
        }

        // The cached map is the one returned, so a caller that changes it changes what later calls
        // see.
        mEmployeeSchedulingCalendarMap.put(day, employeeSchedulingCalendarMap);
        return employeeSchedulingCalendarMap;
    }

    @Override
    public List<TAEmployeeScheduling> getEmployeeLeaveSheetList(long day) {

        if (mEmployeeLeaveSheetMap.containsKey(day)) {
            return mEmployeeLeaveSheetMap.get(day);
        }

        List<TAEmployeeScheduling> supperEmployeeLeaveSheetList = super.getEmployeeLeaveSheetList(day);
        // A fresh list leaves the parent's list unchanged; parent entries come first, then the
        // second calendar's.
        List<TAEmployeeScheduling> employeeLeaveSheetList = new ArrayList<>();

        if (!supperEmployeeLeaveSheetList.isEmpty()) {
            employeeLeaveSheetList.addAll(supperEmployeeLeaveSheetList);
        }

        List<TAEmployeeScheduling> fakedEmployeeLeaveSheetList = mEmploySchedulingCalendar.getEmployeeLeaveSheetList(day);
        employeeLeaveSheetList.addAll(fakedEmployeeLeaveSheetList);
        mEmployeeLeaveSheetMap.put(day, employeeLeaveSheetList);
        return employeeLeaveSheetList;
    }

    @Override
    public List<TAEmployeeScheduling> getEmployeeTripSheetList(long day) {

        if (mEmployeeTripSheetMap.containsKey(day)) {
            return mEmployeeTripSheetMap.get(day);
        }

        // Follows the same cache, copy and append steps as the leave-sheet list.
        List<TAEmployeeScheduling> supperEmployeeTripSheetList = super.getEmployeeTripSheetList(day);
        List<TAEmployeeScheduling> employeeTripSheetList = new ArrayList<>();

        if (!supperEmployeeTripSheetList.isEmpty()) {
            employeeTripSheetList.addAll(supperEmployeeTripSheetList);
        }

        List<TAEmployeeScheduling> fakedEmployeeTripSheetList = mEmploySchedulingCalendar.getEmployeeTripSheetList(day);
        employeeTripSheetList.addAll(fakedEmployeeTripSheetList);
        mEmployeeTripSheetMap.put(day, employeeTripSheetList);
        return employeeTripSheetList;
    }

    @Override
    public List<BaseEmployeeScheduling> getEmployeeLeaveEventList(long day) {

        if (mEmployeeLeaveEventMap.containsKey(day)) {
            return mEmployeeLeaveEventMap.get(day);
        }

        // Follows the same cache, copy and append steps as the leave-sheet list.
        List<BaseEmployeeScheduling> supperEmployeeLeaveEventList = super.getEmployeeLeaveEventList(day);
        List<BaseEmployeeScheduling> employeeLeaveEventList = new ArrayList<>();

        if (!supperEmployeeLeaveEventList.isEmpty()) {
            employeeLeaveEventList.addAll(supperEmployeeLeaveEventList);
        }

        List<BaseEmployeeScheduling> fakedEmployeeLeaveEventList = mEmploySchedulingCalendar.getEmployeeLeaveEventList(day);
        employeeLeaveEventList.addAll(fakedEmployeeLeaveEventList);
        mEmployeeLeaveEventMap.put(day, employeeLeaveEventList);
        return employeeLeaveEventList;
    }

    @Override
    public List<BaseEmployeeScheduling> getEmployeeSupportList(long day) {

        if (mEmployeeSupportMap.containsKey(day)) {
            return mEmployeeSupportMap.get(day);
        }

        // Follows the same cache, copy and append steps as the leave-sheet list.
        List<BaseEmployeeScheduling> supperEmployeeSupportList = super.getEmployeeSupportList(day);
        List<BaseEmployeeScheduling> employeeSupportList = new ArrayList<>();

        if (!supperEmployeeSupportList.isEmpty()) {
            employeeSupportList.addAll(supperEmployeeSupportList);
        }

        List<BaseEmployeeScheduling> fakedEmployeeSupportList = mEmploySchedulingCalendar.getEmployeeSupportList(day);
        employeeSupportList.addAll(fakedEmployeeSupportList);
        mEmployeeSupportMap.put(day, employeeSupportList);
        return employeeSupportList;
    }

    @Override
    public void setEmploySchedulingCalendar(TASchedulingCalendar employeeSchedulingCalendar) {
        // Passes the calendar to the parent too; days already cached are not recomputed with it.
        super.setEmploySchedulingCalendar(employeeSchedulingCalendar);
        this.mEmploySchedulingCalendar = employeeSchedulingCalendar;
    }
}
