/*
 * Holds one employee's scheduling calendar for a period: a list of per-day TACalendar entries,
 * period totals for work and leave time, month-leave day counts, the shift and month-leave choices
 * offered, and ranges where scheduling is blocked. Each nested TACalendar decides how its day
 * counts (work, leave, whole-day or partial support, special work or special leave) from its
 * ItemOptionId, CalendarEvent, ShiftSchedule and support fields. It also derives per-employee
 * lists from its Employees. The outer getters that take a day timestamp build a map over all
 * Calendars on first use, keyed by each CalendarDate's getTime(), and cache it. Later reads come
 * from that map, so edits made after the first build do not show. SchedulingRangeStatus entries
 * feed notEmpSchedulingDateRange, which says whether a date lies outside every blocked range.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.annotations.SerializedName;
import com.bramelor.tube.ta.utils.TAHour;
import com.bramelor.tube.ta.utils.TATime;
import com.bramelor.tube.ta.utils.TAUtil;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.UIHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Serializable together with its nested types, so a whole calendar, including any caches already
 * built, can be passed around as one object.
 */
@Deprecated
public class TASchedulingCalendar implements Serializable {

    int SchedulingStatus;

    @Deprecated
    String SchedulingStatusInfo;

    /* 以日期时间戳作为key来取 */
    volatile Map<Long, Map<UUID, List<BaseEmployeeScheduling>>> employeeSchedulingCalendarMap = null;
    /**
     * Per-day caches filled by the matching getEmployee...List(long) getters below. Each key is a
     * calendar day's CalendarDate.getTime(), and null means the cache is not built yet.
     */
    Map<Long, List<TAEmployeeScheduling>> employeeLeaveSheetCalendarMap = null;
    Map<Long, List<TAEmployeeScheduling>> mEmployeeTripSheetCalendarMap = null;
    /**
     * For this cache and the next, an empty map also counts as unbuilt. When Calendars is null the
     * map stays empty, so it is rebuilt on every call.
     */
    Map<Long, List<BaseEmployeeScheduling>> employeeLeaveEventCalendarMap = null;
    Map<Long, List<BaseEmployeeScheduling>> employeeSupportCalendarMap = null;

    /**
     * getTotalWorkTime returns TotalWorkTime when it is non-null and falls back to this
     * minute-based value otherwise.
     */
    TATime TotalWorkMinutes = TATime.Empty;

    TAHour TotalWorkTime = null;

    int MonthLeaveDays;

    /**
     * These start as TAHour.Empty, not null, so getTotalVacationsTime can add TotalMonthLeaveTime
     * and TotalScheduleLeaveTime without null checks.
     */
    TAHour StandardWorkHours = TAHour.Empty;
    TAHour TotalLeaveTime = TAHour.Empty;
    TAHour TotalMonthLeaveTime = TAHour.Empty;
    int MonthLeaveDaysUsed;
    /**
     * Read by both getMonthLeaveDaysUnUsed and getMonthLeaveDaysSurplus, which return the same
     * number.
     */
    int MonthLeaveDaysUnused;
    TAHour TotalScheduleLeaveTime = TAHour.Empty;
    boolean IsEditable;

    Date EmpSchedulingStartDate;
    Date EmpSchedulingEndDate;
    boolean AdjustmentScheduleTime;
    boolean IsShiftRules;
    boolean ArrangeLeave;
    /**
     * Backs getFilterOptions. ShiftScheduleOptions backs both the shift choices and the
     * month-leave choices.
     */
    List<TAShiftScheduling> ShiftSchedulesAll;
    TAShiftSchedules ShiftScheduleOptions;
    /**
     * Day entries in list order. A null list makes isFakeSchedule true and leaves every per-day
     * cache empty.
     */
    List<TACalendar> Calendars;

    String EmployeeId;
    String ChineseName;
    // 员工号
    String EmployeeNumber;
    /**
     * Iterated by notEmpSchedulingDateRange with no null check, so that method needs this list to
     * be set, even if it is empty.
     */
    private List<SchedulingRangeStatus> SchedulingRangeStatus;
    // ===============排班假==================================
    int VacationDays;
    TATime LeaveMinutes = TATime.Empty;
    /**
     * Same pattern as the work totals: getLeaveHours prefers this hour value and falls back to
     * LeaveMinutes.
     */
    TAHour LeaveHours = null;

    public List<SchedulingRangeStatus> getSchedulingRangeStatus() {
        return SchedulingRangeStatus;
    }

    public String getChineseName() {
        return ChineseName;
    }

    /**
     * Returns this so several setters can be chained on one calendar.
     */
    public TASchedulingCalendar setChineseName(String chineseName) {
        ChineseName = chineseName;
        return this;
    }

    public String getEmployeeNumber() {
        return EmployeeNumber;
    }

    public TASchedulingCalendar setEmployeeNumber(String employeeNumber) {
        EmployeeNumber = employeeNumber;
        return this;
    }

    public String getSchedulingStatusInfo() {
        return SchedulingStatusInfo;
    }

    /**
     * Gives an empty list when there is no options object. This lets isArrangeShift call isEmpty
     * on the result without a null check.
     */
    public List<TAShiftScheduling> getShiftScheduleOptions() {
        if (ShiftScheduleOptions == null)
            return Collections.emptyList();
        return ShiftScheduleOptions.getShifts();
    }

    public TAShiftSchedules getShiftSchedule() {
        return ShiftScheduleOptions;
    }

    /**
     * Reads through ShiftScheduleOptions with no null check, so this method and
     * setMonthLeaveOptions need that field to be set.
     */
    public List<TAShiftScheduling> getMonthLeaveOptions() {
        return ShiftScheduleOptions.getMonthLeaves();
    }

    public void setMonthLeaveOptions(List<TAShiftScheduling> monthLeaves) {
        ShiftScheduleOptions.setMonthLeaves(monthLeaves);
    }

    public List<TAShiftScheduling> getFilterOptions() {
        // Null and empty both map to the shared immutable empty list, so callers must not add to
        // the result.
        if (ShiftSchedulesAll == null || ShiftSchedulesAll.isEmpty()) {
            return Collections.emptyList();
        }
        return ShiftSchedulesAll;
    }

    public int getVacationDays() {
        return VacationDays;
    }

    public void setVacationDays(int vacationDays) {
        VacationDays = vacationDays;
    }

    public TATime getLeaveMinutes() {
        return LeaveMinutes;
    }

    public TATime getLeaveHours() {
        if (LeaveHours != null)
            return LeaveHours;
        return LeaveMinutes;
    }

    /**
     * Copies a scheduling API result into this calendar. It replaces the month-leave choices, the
     * three month-leave day counts, total leave time, total work time and vacation days. Because
     * it calls setMonthLeaveOptions, ShiftScheduleOptions must be non-null. The per-day caches are
     * not touched, so lists already built keep their old contents.
     */
    public void updateShiftTime(List<TAShiftScheduling> shiftSchedulings, TAEmployeeScheduling.SchedulingApiModel schedulingApiModel) {
        setMonthLeaveOptions(shiftSchedulings);
        setMonthLeaveDays(schedulingApiModel.getMonthLeaveDays());
        setMonthLeaveDaysUsed(schedulingApiModel.getUsedMonthLeaveDays());
        setMonthLeaveDaysUnUsed(schedulingApiModel.getUnUsedMonthLeaveDays());
        setTotalLeaveTime(schedulingApiModel.getTotalLeaveTime());
        // setTotalWorkTime stores the value in TotalWorkTime or in TotalWorkMinutes depending on
        // its runtime type.
        setTotalWorkTime(schedulingApiModel.getTotalWorkTime());
        setVacationDays(schedulingApiModel.getVacationDays());
    }

    /**
     * 用于实体类的对象转换成json类型 Name
     */
    @Deprecated
    public static class TACalendar implements Serializable, TAUtil.ShiftTimeHelper {
        /**
         * Item option codes for a day. isItemOptionLeave treats any non-null code other than
         * CALENDAR_WORK as leave, comparing without regard to case.
         */
        public static final String CALENDAR_WORK = "CY00001";//工作日
        public static final String CALENDAR_LEAVE = "CY00002";//假日
        public static final String CALENDAR_REST = "CY00003";//休息日
        public static final String CALENDAR_HOLIDAY = "CY00004";//假日

        String ItemOptionId;
        UUID ShiftId;
        /**
         * Filled from the serialized key "Date". Its getTime() value is the key of every outer
         * per-day cache, so each calendar needs a non-null date before those caches are built.
         */
        @SerializedName("Date")
        Date CalendarDate;
        int CycleSn;
        /**
         * A non-null department id marks the whole day as support; see isAllTimeSupport.
         */
        UUID SupportDeptId;
        String SupportDeptName;
        TAEmployeeScheduling ShiftSchedule;
        /**
         * A non-empty list marks partial support. The same SupportInfo objects are returned by
         * getPartialSupport and later have names written on them.
         */
        List<SupportInfo> PartialSupport;//部分支援
        TACalendarEvent CalendarEvent;
        /**
         * These remarks default to null. hasRemark treats null or whitespace-only text as no
         * remark.
         */
        String SourceShiftScheduleName = null;
        String SourceShiftScheduleRemark = null;
        String Remark = null;

        public void setSourceShiftScheduleName(String sourceShiftScheduleName) {
            SourceShiftScheduleName = sourceShiftScheduleName;
        }

        public String getSourceShiftScheduleName() {
            return SourceShiftScheduleName;
        }

        public String getSourceShiftScheduleRemark() {
            return SourceShiftScheduleRemark;
        }

        public String getRemark() {
            return Remark;
        }

        public boolean hasRemark() {
            return Remark != null && !Remark.trim().isEmpty();
        }

        boolean AdvanceLeave;
        boolean FinalBilling;
        /**
         * Entries for the employees on this day. They are the source of the protected list
         * builders the outer caches use.
         */
        List<TAEmployeeScheduling> Employees;
        List<TALeaveMessage> LeaveSheets;//同ShiftSchedule(或CalendarEvent)一同建物件,不可以直接拿ShiftSchedule判断
        List<TripMessage> TripSheets;//同ShiftSchedule(或CalendarEvent)一同建物件,不可以直接拿ShiftSchedule判断
        /**
         * Sorted copy built on the first getLeaveSheets call. While it is null, no sort has
         * happened yet.
         */
        List<TALeaveMessage> SortedLeaveSheets;//排序后的请假单
        List<TripMessage> mSortedTripSheets;//排序后的出差单
        List<TASpecialEvent> SpecialEvents;
        int BillingStatus;

        public String getItemOptionId() {
            return ItemOptionId;
        }

        public void setItemOptionId(String itemOptionId) {
            ItemOptionId = itemOptionId;
        }

        public Date getCalendarDate() {
            return CalendarDate;
        }

        public List<TAEmployeeScheduling> getEmployees() {
            return Employees;
        }

        public TAEmployeeScheduling getShiftSchedule() {
            return ShiftSchedule;
        }

        public void setShiftSchedule(TAEmployeeScheduling shiftSchedule) {
            this.ShiftSchedule = shiftSchedule;
        }

        /**
         * 全天支援 或  部分支援
         */
        public boolean isSupport() {
            return isAllTimeSupport() || isPartialSupport();
        }

        public boolean isAllTimeSupport() {
            return SupportDeptId != null;
        }

        /**
         * Example: "cy00003" gives true because of the case-insensitive compare, "CY00001" gives
         * false, and a null code gives false.
         */
        private boolean isItemOptionLeave() {
            return getItemOptionId() != null
                    && !getItemOptionId().equalsIgnoreCase(CALENDAR_WORK);
        }

        public boolean isFinalBilling() {
            return FinalBilling;
        }

        /**
         * A day with no shift, no item option and no calendar event counts as leave here.
         * isLeaveIgnoreEmptyShift, used for every other case, returns false for such a day.
         */
        public boolean isLeave() {
            if (getShiftSchedule() == null && getItemOptionId() == null && getCalendarEvent() == null)
                return true;
            return isLeaveIgnoreEmptyShift();
        }

        /**
         * Checks in a fixed priority order, and the first one that applies decides: support is
         * never leave, then a calendar event, then an item option code, and last the shift's leave
         * flags. Example: a support day whose event is SPECIAL_LEAVE still gives false, because
         * the support check runs first.
         */
        public boolean isLeaveIgnoreEmptyShift() {
            if (isSupport())
                return false;
            if (getCalendarEvent() != null)
                return isSpecialLeave();
            if (getItemOptionId() != null)
                return isItemOptionLeave();
            return getShiftSchedule() != null && (getShiftSchedule().isLeaveUI() || getShiftSchedule().isCycleLeave());
        }

        public boolean isAdvanceLeave() {
            return AdvanceLeave;
        }

        /**
         * Support days count as special work even without an event. Otherwise an event counts as
         * special work unless its type is SPECIAL_LEAVE. With no event, a missing shift or a shift
         * with a leave flag gives false, and any other shift gives true.
         */
        public boolean isSpecialWork() {
            TACalendarEvent calendarEvent = getCalendarEvent();
            if (isSupport())//support 不属于 calendar evant
                return true;
            if (calendarEvent != null) {
                return calendarEvent.getEventType() != TACalendarEvent.CalendarEventType.SPECIAL_LEAVE;
            } else {
                TAEmployeeScheduling shiftScheduling = ShiftSchedule;
                if (shiftScheduling == null)
                    return false;
                if (shiftScheduling.isCycleLeave() || shiftScheduling.isLeaveUI())
                    return false;
            }
            return true;
        }

        public UUID getSupportDeptId() {
            return SupportDeptId;
        }

        public String getSupportDeptName() {
            return SupportDeptName;
        }

        @Override
        public List<SupportInfo> getPartialSupport(boolean isExcludeLeave) {
            if (PartialSupport == null)
                return Collections.emptyList();
            List<SupportInfo> supportInfos = new ArrayList<>();
            for (SupportInfo i : PartialSupport) {
                boolean isLeaveSheet = false;
                for (TALeaveMessage t : getCombineLeaveMessage()) {
                    if (t.isContainAll(i)) {
                        isLeaveSheet = true;
                        break;
                    }
                }
                // isExcludeLeave 时排除被请假单完全覆盖的支援
                if (!isExcludeLeave || !isLeaveSheet) {
                    supportInfos.add(i);
                }
            }
            return supportInfos;
        }

        /**
         * Whole-day support is checked first, so a day that also has partial slots yields only the
         * whole-day entry. That branch reads ShiftSchedule's times, so a whole-day support day
         * needs a shift. It adds nothing when a combined leave covers the whole shift span. The
         * partial branch drops slots that leave fully covers.
         */
        public List<BaseEmployeeScheduling> getSupportInfoList(String employeeName, String employeeNumber) {
            List<BaseEmployeeScheduling> list = new ArrayList<>();
            if (isAllTimeSupport()) {
                TAEmployeeScheduling shiftSchedule = getShiftSchedule();
                if (!isLeaveSheet(shiftSchedule.getStartTime(), shiftSchedule.getEndTime()))
                    list.add(getAllTimeSupportInfo(shiftSchedule.getShiftScheduleName(), employeeName));
            } else if (isPartialSupport()) {
                list.addAll(getPartialSupport(true));
            }
            // Partial entries are the same objects held in PartialSupport, so this loop also
            // stamps the name and number onto the stored slots.
            for (BaseEmployeeScheduling s : list) {
                if (s instanceof SupportInfo) {
                    SupportInfo info = (SupportInfo) s;
                    info.setEmployeeName(employeeName);
                    info.setEmployeeNumber(employeeNumber);
                }
            }
            return list;
        }

        public boolean isPartialSupport() {
            return PartialSupport != null && !PartialSupport.isEmpty();
        }

        public TACalendarEvent getCalendarEvent() {
            return CalendarEvent;
        }


        /**
         * Builds one line per event as name, start time, "~", end time, and a newline, with times
         * in the TIME format. A null list gives null and an empty list gives an empty string.
         */
        public String getSpecialEvents() {
            if (SpecialEvents != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int m = 0; m < SpecialEvents.size(); m++) {
                    String Events = SpecialEvents.get(m).EventName;
                    Date Begintime = SpecialEvents.get(m).StartDateTime;
                    Date Endtime = SpecialEvents.get(m).EndDateTime;
                    stringBuilder.append(Events + " " + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, Begintime) + "~" + DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.TIME, Endtime));
                    stringBuilder.append("\n");
                }
                return stringBuilder.toString();
            }
            return null;
        }

        public boolean isSpecialLeave() {
            return !isSpecialWork();
        }

        public int getCycleSn() {
            return CycleSn;
        }

        public UUID getShiftId() {
            return ShiftId;
        }

        public int getBillingStatus() {
            return BillingStatus;
        }

        /**
         * Returns the shift when it is itself support, when there is no calendar event, or when
         * the event is not SPECIAL_LEAVE. Otherwise, and whenever there is no shift, it returns
         * null.
         */
        @Deprecated
        public TAEmployeeScheduling getShiftMessage() {
            if (ShiftSchedule != null && (ShiftSchedule.isSupport() || (CalendarEvent == null || CalendarEvent.getEventType() != TACalendarEvent.CalendarEventType.SPECIAL_LEAVE)))
                return ShiftSchedule;
            return null;
        }

        @Deprecated
        public boolean hasEvent() {
            // isSpecialLeave is the negation of isSpecialWork. A day with no support, no event and
            // no shift therefore counts as having an event.
            return getShiftMessage() != null || isLeaveSheets() || isSpecialLeave();
        }

        /**
         * 是否是请假的事件 请假单只表示请假申请,非所有请假情况
         *
         * @return
         */
        public boolean hasLeaveSheet() {
            // Goes through getLeaveSheets, so the first call also builds and caches the sorted
            // list.
            return !getLeaveSheets().isEmpty();
        }

        public boolean hasTripSheet() {
            return !getTripSheets().isEmpty();
        }

        /**
         * Sorts once through UIHelper and then returns the cached list itself. Changes to
         * LeaveSheets afterwards are not reflected, and a caller that edits the result edits the
         * cache.
         */
        public List<TALeaveMessage> getLeaveSheets() {
            if (SortedLeaveSheets != null)
                return SortedLeaveSheets;
            SortedLeaveSheets = new ArrayList<>();
            SortedLeaveSheets.addAll(UIHelper.BaseSchedulingHelper.getSortedLeaveSheets(LeaveSheets));
            return SortedLeaveSheets;
        }

        public List<TALeaveMessage> getOriginalLeaveSheets() {
            return LeaveSheets;
        }

        /**
         * Tests the raw list and does not build the sorted cache, unlike hasLeaveSheet.
         */
        public boolean isLeaveSheets() {
            return LeaveSheets != null && !LeaveSheets.isEmpty();
        }

        /**
         * Same one-time sort and cache as getLeaveSheets, applied to the trip sheets.
         */
        public List<TripMessage> getTripSheets() {
            if (mSortedTripSheets != null)
                return mSortedTripSheets;
            mSortedTripSheets = new ArrayList<>();
            mSortedTripSheets.addAll(UIHelper.BaseSchedulingHelper.getSortedTripSheets(TripSheets));
            return mSortedTripSheets;
        }

        public List<TripMessage> getOriginalTripSheets() {
            return TripSheets;
        }

        public boolean isTripSheets() {
            if (TripSheets == null) {
                return false;
            }
            return !TripSheets.isEmpty();
        }

        /**
         * 作为事件列表的
         *
         * @return
         */
        public List<TASchedulingMessage> getLeaveSheetsAndTripSheets() {
            // A new list with all leave sheets first, then all trip sheets, each group in its
            // sorted order.
            List<TASchedulingMessage> list = new ArrayList<>();
            list.addAll(getLeaveSheets());
            list.addAll(getTripSheets());
            return list;
        }

        /**
         * Groups the shift-time segments of working employees by shift schedule id. Employees
         * marked final billing or on whole-day support are skipped. The outer
         * getEmployeeSchedulingMap caches this result per day.
         */
        protected Map<UUID, List<BaseEmployeeScheduling>> getEmployeeSchedulingMap() {
            Map<UUID, List<BaseEmployeeScheduling>> m = new HashMap<>();
            List<TAEmployeeScheduling> employees = getEmployees();
            if (employees != null && !employees.isEmpty()) {
                for (TAEmployeeScheduling e : employees) {
                    if (e.isFinalBilling())
                        continue;
                    if (e.isWork() && !e.isAllTimeSupport()) {
                        List<BaseEmployeeScheduling> schedulings = e.getShiftTime(false, true);
                        for (BaseEmployeeScheduling s : schedulings) {
                            addEmployeeSchedulingMap(m, s);
                        }
                    }
                }
            }
            return m;
        }

        // 请假
        protected List<TAEmployeeScheduling> getEmployeeLeaveSheetList() {
            List<TAEmployeeScheduling> list = new ArrayList<>();
            List<TAEmployeeScheduling> employees = getEmployees();
            if (employees != null && !employees.isEmpty()) {
                for (TAEmployeeScheduling e : employees) {
                    if (e.isFinalBilling())
                        continue;
                    e.setLeaveSheets(e.getCombineLeaveMessage());
                    if (e.getLeaveSheets() != null && !e.getLeaveSheets().isEmpty()) {
                        list.add(e);
                    }
                }
            }
            return list;
        }

        // 公出
        protected List<TAEmployeeScheduling> getEmployeeTripSheetList() {
            List<TAEmployeeScheduling> list = new ArrayList<>();
            List<TAEmployeeScheduling> employees = getEmployees();
            if (employees != null && !employees.isEmpty()) {
                for (TAEmployeeScheduling e : employees) {
                    if (e.isFinalBilling())
                        continue;
                    List<TripMessage> datas = e.getTripSheets();
                    if (datas != null && !datas.isEmpty()) {
                        list.add(e);
                    }
                }
            }
            return list;
        }

        // 请假事件(已请假)
        protected List<BaseEmployeeScheduling> getEmployeeLeaveEventList() {
            List<BaseEmployeeScheduling> list = new ArrayList<>();
            List<TAEmployeeScheduling> employees = getEmployees();
            if (employees != null && !employees.isEmpty()) {
                for (TAEmployeeScheduling e : employees) {
                    if (!e.isLeaveSheets() && !e.isFinalBilling() && !e.isWork()) {
                        list.add(e);
                    }
                }
            }
            return list;
        }

        /**
         * Gathers the support entries of every supporting employee not in final billing, then
         * orders them by employee number.
         */
        protected List<BaseEmployeeScheduling> getEmployeeSupportList() {
            List<BaseEmployeeScheduling> list = new ArrayList<>();
            List<TAEmployeeScheduling> employees = getEmployees();
            if (employees != null && !employees.isEmpty()) {
                for (TAEmployeeScheduling e : employees) {
                    if (e.isFinalBilling())
                        continue;
                    if (e.isSupport()) {
                        List<? extends BaseEmployeeScheduling> supportInfo = e.getSupportInfoList();
                        list.addAll(supportInfo);
                    }
                }
            }
            // Collections.sort is stable, so entries with equal employee numbers keep the order in
            // which the employees were listed.
            Collections.sort(list, new Comparator<BaseEmployeeScheduling>() {
                @Override
                public int compare(BaseEmployeeScheduling employeeSupport1, BaseEmployeeScheduling employeeSupport2) {
                    return employeeSupport1.getEmployeeNumber().compareTo(employeeSupport2.getEmployeeNumber());
                }
            });
            return list;
        }

        @Deprecated
        public List<BaseEmployeeScheduling> getShiftTime() {
            return TAUtil.getShiftTime(this);
        }

        public List<BaseEmployeeScheduling> getShiftTime(boolean isAllLeave, boolean skipEmptyShift, String newDeptName, String newEmuNum) {
            return TAUtil.getShiftTime(this, isAllLeave, skipEmptyShift, newDeptName, newEmuNum);
        }

        /**
         * Memo for getCombineLeaveMessage. It stays null until the first call.
         */
        List<TALeaveMessage> taLeaveMessages;

        /**
         * 合并请假单(危险 但只是显示用  如请假单在timeschedule中又被更新过,该合并后的集合不会更新)
         *
         * @return
         */
        public List<TALeaveMessage> getCombineLeaveMessage() {
            // Reads the field into a local once, so the value checked for null is the same value
            // returned.
            List<TALeaveMessage> leaveMassages = taLeaveMessages;
            if (leaveMassages == null) {
                leaveMassages = taLeaveMessages = TAUtil.createCombineLeaveMessage(LeaveSheets);
            }
            return leaveMassages;
        }

        /**
         * The ShiftTimeHelper time getters all return null when the day has no shift schedule,
         * rather than failing.
         */
        @Override
        public Date getStartTime() {
            if (getShiftSchedule() == null)
                return null;
            return getShiftSchedule().getStartTime();
        }

        @Override
        public Date getEndTime() {
            if (getShiftSchedule() == null)
                return null;
            return getShiftSchedule().getEndTime();
        }

        @Override
        public Date getOriginalStartTime() {
            if (getShiftSchedule() == null)
                return null;
            return getShiftSchedule().getOriginalStartTime();
        }

        @Override
        public Date getOriginalEndTime() {
            if (getShiftSchedule() == null)
                return null;
            return getShiftSchedule().getOriginalEndTime();
        }

        @Override
        public TAEmployeeScheduling copy() {
            return getShiftSchedule().clone();
        }

        @Override
        public boolean isLeaveSheet(Date start, Date end) {
            for (TALeaveMessage leave : getCombineLeaveMessage()) {
                if (leave.isContainAll(start, end))
                    return true;
            }
            return false;
        }

        @Override
        public BaseEmployeeScheduling getTargetPartialSupportEmployeeScheduling(boolean isExcludeLeave, Date start, Date end) {
            for (BaseEmployeeScheduling s : getPartialSupport(isExcludeLeave)) {
                if (s.getStartTime().equals(start) && s.getEndTime().equals(end)) {
                    return s;
                }
            }
            if (isAllTimeSupport()) {
                return getAllTimeSupportInfo("", "");
            }
            return null;
        }

        /**
         * Builds a SupportInfo from the support department name and the shift's start and end, so
         * ShiftSchedule must be non-null.
         */
        SupportInfo getAllTimeSupportInfo(String emuId, String emuName) {
            return new SupportInfo(
                    emuId,
                    getSupportDeptName(),
                    emuName,
                    getShiftSchedule().getStartTime(),
                    getShiftSchedule().getEndTime());
        }

        @Override
        public String toString() {
            return "TACalendar{" +
                    "ItemOptionId='" + ItemOptionId + '\'' +
                    ", ShiftId=" + ShiftId +
                    ", CalendarDate=" + CalendarDate +
                    ", CycleSn=" + CycleSn +
                    ", SupportDeptId=" + SupportDeptId +
                    ", SupportDeptName='" + SupportDeptName + '\'' +
                    ", ShiftSchedule=" + ShiftSchedule +
                    ", CalendarEvent=" + CalendarEvent +
                    ", SpecialEvants=" + SpecialEvents +
                    ", Employees=" + Employees +
                    ", LeaveSheets=" + LeaveSheets +
                    ", BillingStatus=" + BillingStatus +
                    '}';
        }

        public static class TACalendarEvent implements Serializable {
            /**
             * Codes for TACalendarEvent.ItemOptionId, tested in isOptionLeave.
             */
            public static final String CALENDAR_EVENT_SPECIAL_LEAVE = "00001";//特班假
            public static final String CALENDAR_EVENT_SPECIAL_WORK = "00002";//特班日
            public static final String CALENDAR_EVENT_LEAVE_PAY = "00003";//假日
            public static final String CALENDAR_EVENT_REST = "00004";//休息日
            public static final String CALENDAR_EVENT_HOLIDAY = "00005";//假日
            public static final String CALENDAR_EVENT_NATIONAL_HOLIDAY = "00006";//国定假日


            /**
             * getEventType maps EventStatus onto these constants by position, so reordering or
             * inserting constants changes how stored statuses are read.
             */
            public enum CalendarEventType {
                UNKNOWN,
                SPECIAL_WORK,
                SPECIAL_LEAVE,
                OVERTIME,//加班审核
                OVERTIME_MANUAL//手动加班申请?
            }

            UUID CalendarEventId;
            String EventMemo;
            int EventStatus;
            String ItemOptionId; //00001 特班假,00002 特班日,00003 带薪假,00004 休息日,00005 假日,00006 国定假日

            /**
             * Example: EventStatus 2 gives SPECIAL_LEAVE and 3 gives OVERTIME. Values 0, -1 or 7
             * all give UNKNOWN.
             */
            public CalendarEventType getEventType() {
                if (EventStatus < CalendarEventType.values().length && EventStatus >= 0) {
                    return CalendarEventType.values()[EventStatus];
                }
                return CalendarEventType.UNKNOWN;
            }

            public String getEventMemo() {
                return EventMemo;
            }

            public String getItemOptionId() {
                return ItemOptionId;
            }

            /**
             * Switching on a String throws NullPointerException when ItemOptionId is null. The
             * special-leave, rest and holiday codes count as leave. The national-holiday code
             * counts only when the day has no shift schedule. Special work, leave pay and any
             * unlisted code do not count.
             */
            public boolean isOptionLeave(TACalendar calendar) {
                switch (this.getItemOptionId()) {
                    case CALENDAR_EVENT_SPECIAL_LEAVE: // 特班假
                    case CALENDAR_EVENT_REST: // 休息日
                    case CALENDAR_EVENT_HOLIDAY: //假日
                        return true;
                    case CALENDAR_EVENT_NATIONAL_HOLIDAY: // 国定假日
                        return calendar.getShiftSchedule() == null;
                    case CALENDAR_EVENT_SPECIAL_WORK: // 特班日
                    case CALENDAR_EVENT_LEAVE_PAY: //带薪假
                        return false;
                }
                return false;
            }

            public boolean isLeave(TACalendar calendar) {
                // Short-circuits, so the item option code is only examined when the calendar is
                // not special leave.
                return calendar.isSpecialLeave() || isOptionLeave(calendar);
            }

            public boolean isOverTime() {
                return getEventType() == CalendarEventType.OVERTIME;
            }
        }

        /**
         * Its fields are read directly by TACalendar.getSpecialEvents.
         */
        public static class TASpecialEvent implements Serializable {
            String EventName;
            Date StartDateTime;
            Date EndDateTime;
        }
    }

    @Deprecated
    public static class SchedulingRangeStatus implements Serializable {

        /**
         * Dates kept as text in the DATE_TIME_Tz_DASH format and parsed whenever they are used.
         */
        private String StartDate;
        private String EndDate;
        private int Status;

        //状态：0不可排班，1可排班
        public int getStatus() {
            return Status;
        }

        /**
         * Reformats both ends from DATE_TIME_Tz_DASH to DATE_SLASH and joins them with "~".
         */
        public String getDuration() {
            String startDate = DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH
                    , StartDate, DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);
            String endDate = DateFormatterUtils.getSimpleFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH
                    , EndDate, DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH);
            return startDate + "~" + endDate;
        }
    }

    //判断是否超出可排班的起始时间与结束时间
    public boolean notEmpSchedulingDateRange(Date currDate) {
        // Returns false when currDate falls inside any range with status 0, with both ends
        // included, and true otherwise. An empty list gives true. Example: for a status-0 range
        // from the 1st to the 5th, a date on the 5th at exactly the parsed end instant gives
        // false.
        List<SchedulingRangeStatus> schedulingRangeStatus = getSchedulingRangeStatus();
        for (SchedulingRangeStatus sch : schedulingRangeStatus) {
            //状态为0不可排班，需要判断当前日期是否在此有效时间内
            if (sch.getStatus() == 0) {
                // The end date is only parsed once the start test has passed, because of how the
                // && condition short-circuits.
                long start = DateFormatterUtils.getSimpleDate(DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH, sch.StartDate).getTime();
                if (currDate.getTime() >= start && currDate.getTime() <= DateFormatterUtils.getSimpleDate(DateFormatterUtils.Formatter.DATE_TIME_Tz_DASH, sch.EndDate).getTime()) {
                    //时间在不可排班的时间段内
                    return false;
                }
            }
        }
        //若没有在不可排班的时间段，则返回true
        return true;
    }

    public boolean isEditable() {
        return IsEditable;
    }

    public boolean isArrangeLeave() {
        // When ArrangeLeave is false, getMonthLeaveOptions is not called, so ShiftScheduleOptions
        // only needs to be set when the flag is true.
        return ArrangeLeave && !(getMonthLeaveOptions().isEmpty());
    }

    public boolean isArrangeShift() {
        // Works even when ShiftScheduleOptions is null, because getShiftScheduleOptions returns an
        // empty list in that case.
        return isShiftRules() && !(getShiftScheduleOptions().isEmpty());
    }

    public boolean isAdjustmentScheduleTime() {
        return AdjustmentScheduleTime;
    }

    public String getEmployeeId() {
        return EmployeeId;
    }

    public TASchedulingCalendar setEmployeeId(String employeeId) {
        EmployeeId = employeeId;
        return this;
    }

    public List<TACalendar> getCalendars() {
        return Calendars;
    }

    public boolean isShiftRules() {
        return IsShiftRules;
    }

    public boolean isFakeSchedule() {
        // True only when the day list is absent. An empty but present list does not count.
        return Calendars == null;
    }

    public int getSchedulingStatus() {
        return SchedulingStatus;
    }

    public TATime getTotalWorkTime() {
        // Prefers the hour-based total once one has been stored.
        if (TotalWorkTime != null)
            return TotalWorkTime;
        return TotalWorkMinutes;
    }

    public TATime getTotalWorkMinutes() {
        return TotalWorkMinutes;
    }

    public TAHour getStandardWorkHours() {
        return StandardWorkHours;
    }

    /**
     * Chooses the field by runtime type. Storing a plain TATime later does not clear an earlier
     * TAHour, so getTotalWorkTime keeps returning that earlier value.
     */
    public void setTotalWorkTime(TATime totalWorkTime) {
        if (totalWorkTime instanceof TAHour)
            this.TotalWorkTime = (TAHour) totalWorkTime;
        else
            this.TotalWorkMinutes = totalWorkTime;
    }

    public TATime getTotalLeaveTime() {
        return TotalLeaveTime;
    }

    public void setTotalLeaveTime(TATime TotalLeaveTime) {
        // Converts the value to TAHour, so the stored leave total is always hour-based.
        this.TotalLeaveTime = TAHour.fromTATime(TotalLeaveTime);
    }

    public TATime getTotalVacationsTime() {
        // Returns the result of add, the combined total of month leave and scheduled leave.
        return TotalMonthLeaveTime.add(TotalScheduleLeaveTime);
    }

    /**
     * 获取某个月假 最早出现的时间
     */
    public Date getShiftMinDate(TAShiftScheduling shiftScheduling) {
        // Returns the date of the first calendar, by list position, whose ShiftId belongs to this
        // month leave. That is the earliest date only if Calendars is in date order.
        if (Calendars == null || shiftScheduling.getShiftIds() == null)
            return null;
        for (int i = 0, size = Calendars.size(); i < size; i++) {
            TACalendar calendar = Calendars.get(i);
            if (shiftScheduling.getShiftIds().contains(calendar.getShiftId())) {
                return calendar.getCalendarDate();
            }
        }
        return null;
    }

    /**
     * 获取某个月假 最晚出现的时间
     */
    public Date getShiftMaxDate(TAShiftScheduling shiftScheduling) {
        if (Calendars == null || shiftScheduling.getShiftIds() == null)
            return null;
        // Scans from the end of the list, so the match returned is the last one by list position.
        for (int i = Calendars.size() - 1; i >= 0; i--) {
            TACalendar calendar = Calendars.get(i);
            if (shiftScheduling.getShiftIds().contains(calendar.getShiftId())) {
                return calendar.getCalendarDate();
            }
        }
        return null;
    }

    public void setMonthLeaveDays(int monthLeaveDays) {
        MonthLeaveDays = monthLeaveDays;
    }

    public int getMonthLeaveDays() {
        return MonthLeaveDays;
    }

    public int getMonthLeaveDaysUsed() {
        return MonthLeaveDaysUsed;
    }

    public int getMonthLeaveDaysUnUsed() {
        return MonthLeaveDaysUnused;
    }

    public void setMonthLeaveDaysUsed(int monthLeaveDaysUsed) {
        MonthLeaveDaysUsed = monthLeaveDaysUsed;
    }

    public void setMonthLeaveDaysUnUsed(int monthLeaveDaysUnused) {
        MonthLeaveDaysUnused = monthLeaveDaysUnused;
    }

    public int getMonthLeaveDaysSurplus() {
        return MonthLeaveDaysUnused;
    }

    public Date getEmpSchedulingStartDate() {
        return EmpSchedulingStartDate;
    }

    public Date getEmpSchedulingEndDate() {
        return EmpSchedulingEndDate;
    }

    public Map<UUID, List<BaseEmployeeScheduling>> getEmployeeSchedulingMap(long dateTime) {
        // Double-checked lazy build. The field is volatile and the map is filled in a local before
        // it is published, so other threads see either null or a complete map. The lookup key must
        // equal a CalendarDate's exact getTime() value.
        if (employeeSchedulingCalendarMap == null) {
            synchronized (this) {
                if (employeeSchedulingCalendarMap == null) {
                    Map<Long, Map<UUID, List<BaseEmployeeScheduling>>> built = new HashMap<>();
                    List<TACalendar> calendars = getCalendars();
                    if (calendars != null) {
                        for (TACalendar c : calendars) {
                            built.put(c.getCalendarDate().getTime(), c.getEmployeeSchedulingMap());
                        }
                    }
                    employeeSchedulingCalendarMap = built;
                }
            }
        }
        Map<UUID, List<BaseEmployeeScheduling>> map = employeeSchedulingCalendarMap.get(dateTime);
        // A missing day gets a fresh empty HashMap on every call, so entries a caller adds to it
        // are not kept.
        return map == null ? new HashMap<UUID, List<BaseEmployeeScheduling>>() : map;
    }

    public List<TAEmployeeScheduling> getEmployeeLeaveSheetList(long dateTime) {
        // Built only once. The first build runs each calendar's leave-sheet builder, which
        // rewrites employees' leave sheets. A missing day returns the immutable empty list.
        if (employeeLeaveSheetCalendarMap == null) {
            synchronized (this) {
                if (employeeLeaveSheetCalendarMap == null) {
                    employeeLeaveSheetCalendarMap = new HashMap<>();
                    List<TACalendar> calendars = getCalendars();
                    if (calendars != null) {
                        for (TACalendar c : calendars) {
                            employeeLeaveSheetCalendarMap.put(c.getCalendarDate().getTime(), c.getEmployeeLeaveSheetList());
                        }
                    }
                }
            }
        }
        List<TAEmployeeScheduling> list = employeeLeaveSheetCalendarMap.get(dateTime);
        return list == null ? Collections.<TAEmployeeScheduling>emptyList() : list;
    }

    public List<TAEmployeeScheduling> getEmployeeTripSheetList(long dateTime) {
        // Same one-time build as the leave-sheet cache, here using each calendar's trip-sheet
        // list.
        if (mEmployeeTripSheetCalendarMap == null) {
            synchronized (this) {
                if (mEmployeeTripSheetCalendarMap == null) {
                    mEmployeeTripSheetCalendarMap = new HashMap<>();
                    List<TACalendar> calendars = getCalendars();
                    if (calendars != null) {
                        for (TACalendar c : calendars) {
                            mEmployeeTripSheetCalendarMap.put(c.getCalendarDate().getTime(), c.getEmployeeTripSheetList());
                        }
                    }
                }
            }
        }
        List<TAEmployeeScheduling> list = mEmployeeTripSheetCalendarMap.get(dateTime);
        return list == null ? Collections.<TAEmployeeScheduling>emptyList() : list;
    }

    public List<BaseEmployeeScheduling> getEmployeeLeaveEventList(long dateTime) {
        // Unlike the two caches above, an empty map here triggers another build attempt.
        if (employeeLeaveEventCalendarMap == null || employeeLeaveEventCalendarMap.size() == 0) {
            synchronized (this) {
                if (employeeLeaveEventCalendarMap == null || employeeLeaveEventCalendarMap.size() == 0) {
                    employeeLeaveEventCalendarMap = new HashMap<>();
                    List<TACalendar> calendars = getCalendars();
                    if (calendars != null) {
                        for (TACalendar c : calendars) {
                            employeeLeaveEventCalendarMap.put(c.getCalendarDate().getTime(), c.getEmployeeLeaveEventList());
                        }
                    }
                }
            }
        }
        List<BaseEmployeeScheduling> list = employeeLeaveEventCalendarMap.get(dateTime);
        return list == null ? Collections.<BaseEmployeeScheduling>emptyList() : list;
    }

    public List<BaseEmployeeScheduling> getEmployeeSupportList(long dateTime) {
        // Rebuilds when the map is null or empty. Each day's list is already sorted by employee
        // number.
        if (employeeSupportCalendarMap == null || employeeSupportCalendarMap.size() == 0) {
            synchronized (this) {
                if (employeeSupportCalendarMap == null || employeeSupportCalendarMap.size() == 0) {
                    employeeSupportCalendarMap = new HashMap<>();
                    List<TACalendar> calendars = getCalendars();
                    if (calendars != null) {
                        for (TACalendar c : calendars) {
                            employeeSupportCalendarMap.put(c.getCalendarDate().getTime(), c.getEmployeeSupportList());
                        }
                    }
                }
            }
        }
        List<BaseEmployeeScheduling> list = employeeSupportCalendarMap.get(dateTime);
        return list == null ? Collections.<BaseEmployeeScheduling>emptyList() : list;
    }

    @Override
    public String toString() {
        return
                "TASchedulingCalendar{SchedulingStatus=" + SchedulingStatus +
                ", SchedulingStatusInfo='" + SchedulingStatusInfo + '\'' +
                ", TotalWorkMinutes=" + TotalWorkMinutes +
                ", TotalWorkTime=" + TotalWorkTime +
                ", MonthLeaveDays=" + MonthLeaveDays +
                ", MonthLeaveDaysUsed=" + MonthLeaveDaysUsed +
                ", TotalLeaveTime=" + TotalLeaveTime +
                ", TotalMonthLeaveTime=" + TotalMonthLeaveTime +
                ", TotalScheduleLeaveTime=" + TotalScheduleLeaveTime +
                ", IsEditable=" + IsEditable +
                ", EmpSchedulingStartDate=" + EmpSchedulingStartDate +
                ", EmpSchedulingEndDate=" + EmpSchedulingEndDate +
                ", AdjustmentScheduleTime=" + AdjustmentScheduleTime +
                ", IsShiftRules=" + IsShiftRules +
                ", ArrangeLeave=" + ArrangeLeave +
                ", ShiftSchedulesAll=" + ShiftSchedulesAll +
                ", ShiftScheduleOptions=" + ShiftScheduleOptions +
                ", Calendars=" + Calendars +
                ", EmployeeId='" + EmployeeId + '\'' +
                ", ChineseName='" + ChineseName + '\'' +
                ", VacationDays=" + VacationDays +
                ", LeaveMinutes=" + LeaveMinutes +
                ", LeaveHours=" + LeaveHours +
                ", employeeSchedulingCalendarMap=" + employeeSchedulingCalendarMap +
                ", employeeLeaveSheetCalendarMap=" + employeeLeaveSheetCalendarMap +
                ", employeeLeaveEventCalendarMap=" + employeeLeaveEventCalendarMap +
                ", employeeSupportCalendarMap=" + employeeSupportCalendarMap +
                '}';
    }

    /**
     * Adds e to the list for its shift schedule id and creates the list on first sight. Example:
     * two segments sharing one id end up in a single two-element list. A null id is also a valid
     * HashMap key.
     */
    private static void addEmployeeSchedulingMap(Map<UUID, List<BaseEmployeeScheduling>> m, BaseEmployeeScheduling e) {
        UUID schedulingId = e.getShiftScheduleId();
        List<BaseEmployeeScheduling> list = m.get(schedulingId);
        if (list == null) {
            list = new ArrayList<>();
            m.put(schedulingId, list);
        }
        list.add(e);
    }
}
