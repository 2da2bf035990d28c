/*
 * Holds one employee's schedule for one day: shifted and original work times, cycle number,
 * support department or partial support spans, leave and trip sheets, and optional work slots.
 * updateShiftSchedulingCycle fills the times from a shift cycle. It moves the cycle's clock times
 * onto the given date, rolls an early off time into the next day, shifts the cycle's work slots by
 * the same amount and sums up to three rest spans into RestHour. updateWorkTimeAndStatus instead
 * takes times from a SchedulingApiModel and drops the slots. Leave sheets are merged once and
 * reused by isLeaveSheet, getPartialSupport(true) and getSupportInfoList.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.ta.utils.TAHour;
import com.bramelor.tube.ta.utils.TATime;
import com.bramelor.tube.ta.utils.TAUtil;
import com.bramelor.tube.utils.UIHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@Deprecated
public class TAEmployeeScheduling extends BaseEmployeeScheduling implements Serializable, TASchedulingMessage, TAUtil.ShiftTimeHelper, Cloneable {
    /**
     * Sorted copy of TripSheets, built on the first getTripSheets call and returned unchanged
     * after that.
     */
    List<TripMessage> mSortedTripSheets;
    float RestHour;
    int CycleSn;
    UUID SupportDeptId;
    String SupportDeptName;
    String ChineseName;
    String EmployeeNumber;
    String EnglishName;
    int IsWork;
    TASchedulingCalendar.TACalendar.TACalendarEvent CalendarEvent;
    List<TALeaveMessage> LeaveSheets;
    /**
     * Sorted copy of LeaveSheets, built on the first getLeaveSheets call and returned unchanged
     * after that.
     */
    List<TALeaveMessage> SortedLeaveSheets;
    List<TripMessage> TripSheets;
    boolean FinalBilling;
    private String EmployeeId;
    /**
     * 日史表狀態：2 -> 請假
     */
    private int CycleStatus;
    /**
     * The adapter reads the list, and the JSON key may be either "WorkSlots" or "workSlots".
     */
    @JsonAdapter(WorkSlotListAdapterFactory.class)
    @SerializedName(alternate = "workSlots", value = "WorkSlots")
    private List<WorkSlot> WorkSlots;
    /**
     * 異動後上班時間
     */
    private Date WorkOnTime;
    /**
     * 異動後下班時間
     */
    private Date WorkOffTime;

    /**
     * When true, getCycleSn reports Integer.MAX_VALUE instead of CycleSn.
     */
    private boolean IsWorkTimeChanged;

    private Date OriginalWorkOnTime;
    private Date OriginalWorkOffTime;

    /**
     * A non-null, non-empty list makes isPartialSupport true; all-time support is signalled
     * separately by SupportDeptId.
     */
    private List<SupportInfo> PartialSupport;

    /**
     * Merged leave list from TAUtil.createCombineLeaveMessage, built from LeaveSheets on the first
     * getCombineLeaveMessage call and kept thereafter.
     */
    private List<TALeaveMessage> taLeaveMessages;

    /*---------------------------------Method---------------------------------*/

    @Deprecated
    public TAEmployeeScheduling() {
    }

    @Deprecated
    @SuppressWarnings({"MethodDoesntCallSuperMethod"})
    @Override
    public TAEmployeeScheduling clone() {
        try {
            // Object.clone copies fields shallowly, so the copy shares every list and Date with
            // this object.
            TAEmployeeScheduling _this = (TAEmployeeScheduling) super.clone();

            return _this;
        } catch (CloneNotSupportedException e) {
            ExceptionTracker.logHandledException(e);
            e.printStackTrace();
        }

        return null;
    }

    public List<SupportInfo> getPartialSupport() {
        return PartialSupport;
    }

    public List<WorkSlot> getWorkSlots() {
        return WorkSlots;
    }

    /**
     * Returns WorkSlots only when every slot is non-null and valid, at least one is TYPE_WORK, the
     * earliest slot start equals WorkOnTime and the latest slot end equals WorkOffTime. Otherwise
     * it returns null. Example: slots 09:00-12:00 work, 12:00-13:00 and 13:00-18:00 work, with
     * WorkOnTime 09:00 and WorkOffTime 18:00, return the list. With WorkOffTime 17:00 they return
     * null.
     */
    public List<WorkSlot> getDisplayWorkSlots() {
        if (WorkSlots == null || WorkSlots.isEmpty() || WorkOnTime == null || WorkOffTime == null) {
            return null;
        }

        Date displayWorkOnTime = null;
        Date displayWorkOffTime = null;
        boolean hasWork = false;

        // One pass tracks the minimum start and the maximum end regardless of slot order; any null
        // or invalid slot rejects the whole list.
        for (WorkSlot workSlot : WorkSlots) {
            if (workSlot == null || !workSlot.isValid()) {
                return null;
            }
            if (workSlot.getType() == WorkSlot.TYPE_WORK) {
                hasWork = true;
            }
            if (displayWorkOnTime == null || workSlot.getStartTime().before(displayWorkOnTime)) {
                displayWorkOnTime = workSlot.getStartTime();
            }
            if (displayWorkOffTime == null || workSlot.getEndTime().after(displayWorkOffTime)) {
                displayWorkOffTime = workSlot.getEndTime();
            }
        }
        // 要有班才秀
        if (!hasWork) {
            return null;
        }

        // 如果 workOn 與 workOff 與 slots 組合結果是 workOn 等於第一段 workSlot 的 startTime
        // workOff 等於第最後段 workSlot 的 endTime 也顯示
        if (displayWorkOnTime.getTime() == WorkOnTime.getTime() && displayWorkOffTime.getTime() == WorkOffTime.getTime()){
            return WorkSlots;
        } else {
            return null;
        }
    }

    @Override
    public boolean isWorkTimeChanged() {
        return IsWorkTimeChanged;
    }

    public TAEmployeeScheduling setWorkTimeChanged(boolean workTimeChanged) {
        IsWorkTimeChanged = workTimeChanged;
        return this;
    }

    @Override
    public Date getStartTime() {
        return WorkOnTime;
    }

    public void setStartTime(Date startTime) {
        this.WorkOnTime = startTime;
    }

    public TAEmployeeScheduling setOriginalStartTime(Date date) {
        OriginalWorkOnTime = date;
        return this;
    }

    public TAEmployeeScheduling setOriginalEndTime(Date date) {
        OriginalWorkOffTime = date;
        return this;
    }

    @Override
    public Date getEndTime() {
        return WorkOffTime;
    }

    @Override
    public Date getOriginalStartTime() {
        return OriginalWorkOnTime;
    }

    @Override
    public Date getOriginalEndTime() {
        return OriginalWorkOffTime;
    }

    @Override
    public boolean isLeaveSheet(Date startTime, Date endTime) {
        for (TALeaveMessage leaveMessage : getCombineLeaveMessage()) {
            if (leaveMessage.isContainAll(startTime, endTime)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BaseEmployeeScheduling getTargetPartialSupportEmployeeScheduling(boolean isExcludeLeave, Date startTime, Date endTime) {
        for (BaseEmployeeScheduling employeeScheduling : getPartialSupport(isExcludeLeave)) {
            if (employeeScheduling.getStartTime().equals(startTime) && employeeScheduling.getEndTime().equals(endTime)) {
                return employeeScheduling;
            }
        }
        if (isAllTimeSupport()) {
            return getAllTimeSupportInfo("");
        }
        return null;
    }

    private SupportInfo getAllTimeSupportInfo(String employeeNumber) {
        return new SupportInfo(getShiftScheduleName(), getSupportDeptName(), employeeNumber,
                getStartTime(), getEndTime());
    }

    @Override
    public List<SupportInfo> getPartialSupport(boolean isExcludeLeave) {
        if (PartialSupport == null) {
            return Collections.emptyList();
        }
        if (!isExcludeLeave) {
            return PartialSupport;
        }
        List<SupportInfo> resultList = new ArrayList<>();
        for (SupportInfo supportInfo : PartialSupport) {
            boolean addFlag = true;
            for (TALeaveMessage leaveMessage : getCombineLeaveMessage()) {
                if (leaveMessage.isContainAll(supportInfo)) {
                    addFlag = false;
                    break;
                }
            }
            if (addFlag) {
                resultList.add(supportInfo);
            }
        }
        return resultList;
    }

    @Override
    public TAEmployeeScheduling copy() {
        return clone();
    }

    public void setEndTime(Date endTime) {
        this.WorkOffTime = endTime;
    }

    @Override
    public int getCycleSn() {
        // A changed work time makes the reported cycle number larger than any stored one;
        // getOriginalCycleSn still gives CycleSn.
        return IsWorkTimeChanged ? Integer.MAX_VALUE : CycleSn;
    }

    public int getOriginalCycleSn() {
        return CycleSn;
    }

    @Override
    public String getEmployeeNumber() {
        return EmployeeNumber;
    }

    public TAEmployeeScheduling setEmployeeNumber(String employeeNumber) {
        EmployeeNumber = employeeNumber;
        return this;
    }

    public boolean isCycleLeave() {
        // CycleStatus 2 marks a leave day in the cycle, and updateShiftSchedulingCycle then skips
        // setting times.
        return CycleStatus == 2;
    }

    public boolean isWork() {
        // Any IsWork value other than 2, including the default 0, counts as working.
        return IsWork != 2;
    }

    public int getIsWork() {
        return IsWork;
    }

    public void setCalendarEvent(TASchedulingCalendar.TACalendar.TACalendarEvent CalendarEvent) {
        this.CalendarEvent = CalendarEvent;
    }

    public boolean isFinalBilling() {
        return FinalBilling;
    }

    public void setFinalBilling(boolean FinalBilling) {
        this.FinalBilling = FinalBilling;
    }

    public int getCycleStatus() {
        return CycleStatus;
    }

    public UUID getSupportDeptId() {
        return SupportDeptId;
    }

    @Override
    public String getSupportDeptName() {
        return SupportDeptName;
    }

    @Override
    public String getEmployeeName() {
        return ChineseName;
    }

    public void setChineseName(String name) {
        this.ChineseName = name;
    }

    public void updateWorkTimeAndStatus(SchedulingApiModel schedulingApiModel) {
        // A null model leaves everything unchanged. Otherwise WorkSlots is cleared, because slots
        // taken from the cycle no longer line up with the new times.
        if (schedulingApiModel != null) {
            setStartTime(schedulingApiModel.WorkOnTime);
            setEndTime(schedulingApiModel.WorkOffTime);
            IsWorkTimeChanged = schedulingApiModel.getIsWorkTimeChanged();
            WorkSlots = null;
        }
    }

    /**
     * All-time support takes priority over partial support. The schedule itself is added unless
     * one leave covers its whole shift. Otherwise each partial support not fully covered by leave
     * is stamped with this employee number and added. The stamping changes the same SupportInfo
     * objects held in PartialSupport, since getPartialSupport(true) does not copy them.
     */
    List<BaseEmployeeScheduling> getSupportInfoList() {
        List<BaseEmployeeScheduling> supportInfoList = new ArrayList<>();
        if (isAllTimeSupport()) {
            if (!isLeaveSheet(getStartTime(), getEndTime())) {
                supportInfoList.add(this);
            }
        } else if (isPartialSupport()) {
            List<SupportInfo> partialSupportList = getPartialSupport(true);
            for (SupportInfo supportInfo : partialSupportList) {
                supportInfo.setEmployeeNumber(getEmployeeNumber());
            }
            supportInfoList.addAll(partialSupportList);
        }
        return supportInfoList;
    }

    public List<TALeaveMessage> getCombineLeaveMessage() {
        if (taLeaveMessages == null) {
            taLeaveMessages = TAUtil.createCombineLeaveMessage(LeaveSheets);
        }
        return taLeaveMessages;
    }

    @Override
    public String toString() {
        return "TAEmployeeScheduling{" +
                "RestHour=" + RestHour +
                ", CycleSn=" + CycleSn +
                ", SupportDeptId=" + SupportDeptId +
                ", SupportDeptName='" + SupportDeptName + '\'' +
                ", ChineseName='" + ChineseName + '\'' +
                ", EmployeeNumber='" + EmployeeNumber + '\'' +
                ", EnglishName='" + EnglishName + '\'' +
                ", IsWork=" + IsWork +
                ", CalendarEvent=" + CalendarEvent +
                ", LeaveSheets=" + LeaveSheets +
                ", SortedLeaveSheets=" + SortedLeaveSheets +
                ", FinalBilling=" + FinalBilling +
                ", EmployeeId='" + EmployeeId + '\'' +
                ", CycleStatus=" + CycleStatus +
                ", WorkOnTime=" + WorkOnTime +
                ", WorkOffTime=" + WorkOffTime +
                ", IsWorkTimeChanged=" + IsWorkTimeChanged +
                ", PartialSupport=" + PartialSupport +
                ", taLeaveMessages=" + taLeaveMessages +
                '}';
    }

    /**
     * The first call fixes the sorted result; later changes to LeaveSheets through setLeaveSheets
     * are not reflected here.
     */
    public List<TALeaveMessage> getLeaveSheets() {
        if (SortedLeaveSheets != null) {
            return SortedLeaveSheets;
        }
        SortedLeaveSheets = new ArrayList<>();
        SortedLeaveSheets.addAll(UIHelper.BaseSchedulingHelper.getSortedLeaveSheets(LeaveSheets));
        return SortedLeaveSheets;
    }

    public List<TALeaveMessage> getOriginalLeaveSheets() {
        return LeaveSheets;
    }

    boolean isLeaveSheets() {
        return LeaveSheets != null && !LeaveSheets.isEmpty();
    }

    /**
     * The first call fixes the sorted result; later changes to TripSheets through setTripSheets
     * are not reflected here.
     */
    public List<TripMessage> getTripSheets() {
        if (mSortedTripSheets != null) {
            return mSortedTripSheets;
        }
        mSortedTripSheets = new ArrayList<>();
        mSortedTripSheets.addAll(UIHelper.BaseSchedulingHelper.getSortedTripSheets(TripSheets));
        return mSortedTripSheets;
    }

    public List<TripMessage> getOriginalTripSheets() {
        return TripSheets;
    }

    public void setLeaveSheets(List<TALeaveMessage> LeaveSheets) {
        this.LeaveSheets = LeaveSheets;
    }

    public void setTripSheets(List<TripMessage> TripSheets) {
        this.TripSheets = TripSheets;
    }

    @Override
    public int getType() {
        return 0;
    }

    boolean isSupport() {
        return isAllTimeSupport() || isPartialSupport();
    }

    boolean isPartialSupport() {
        return PartialSupport != null && !PartialSupport.isEmpty();
    }

    /**
     * A non-null support department id alone marks the whole shift as support, even when
     * PartialSupport is also set.
     */
    boolean isAllTimeSupport() {
        return SupportDeptId != null;
    }

    public void setShiftScheduling(TAShiftScheduling shiftScheduling) {
        // These three fields belong to the base class; only the shift's id, name and color are
        // copied.
        ShiftScheduleId = shiftScheduling.ShiftScheduleId;
        ShiftScheduleName = shiftScheduling.ShiftScheduleName;
        ColorCode = shiftScheduling.ColorCode;
    }

    /**
     * Puts the hour and minute of time onto the year, month and day of today; seconds and
     * milliseconds stay from time. It then subtracts the DST offset difference between the two
     * instants, in whole hours. Example: time falls in DST (offset 1 h) and today does not (0 h),
     * so offset is 1 and the result is moved back one hour.
     */
    private Date getFixTime(Date today, Date time) {
        Calendar fixTime = Calendar.getInstance();
        fixTime.setTime(time);
        Calendar maxTime = Calendar.getInstance();
        maxTime.setTime(today);
        //DST 的差值
        int offset = (fixTime.get(Calendar.DST_OFFSET) - maxTime.get(Calendar.DST_OFFSET)) / (1000 * 60 * 60);
        fixTime.set(
                maxTime.get(Calendar.YEAR)
                , maxTime.get(Calendar.MONTH), maxTime.get(Calendar.DATE)
                , fixTime.get(Calendar.HOUR_OF_DAY), fixTime.get(Calendar.MINUTE));
        fixTime.add(Calendar.HOUR_OF_DAY, -offset);
        return fixTime.getTime();
    }

    /**
     * Adds calendar days in the default time zone, so the local clock time stays the same across a
     * DST change.
     */
    private static Date addDay(Date endTime, int day) {
        Calendar plus = Calendar.getInstance();
        plus.setTime(endTime);
        plus.add(Calendar.DATE, day);
        return plus.getTime();
    }

    /**
     * @param cycle 要與同一個 cycle 同一天
     */
    private List<WorkSlot> getCycleWorkSlotsOnDate(TAShiftScheduling.TAShiftScheduleCycle cycle) {
        List<WorkSlot> cycleWorkSlots = cycle.getWorkSlots();
        if (cycleWorkSlots == null || cycleWorkSlots.isEmpty() ||
                cycle.getWorkOnTime() == null || WorkOnTime == null) {
            return null;
        }

        long offsetMillis = WorkOnTime.getTime() - cycle.getWorkOnTime().getTime();
        List<WorkSlot> list = new ArrayList<>();
        for (WorkSlot slot : cycleWorkSlots) {
            if (slot == null) {
                return null;
            }
            list.add(slot.copyWithOffset(offsetMillis));
        }
        return list;
    }

    public void updateShiftSchedulingCycle(Date date, TAShiftScheduling.TAShiftScheduleCycle shiftScheduleCycle) {
        // Status is stored and slots are cleared before the leave check. A leave cycle therefore
        // ends with no slots, while WorkOnTime, WorkOffTime and RestHour keep their earlier
        // values.
        CycleStatus = shiftScheduleCycle.getCycleStatus();
        WorkSlots = null;

        if (isCycleLeave()) {
            return;
        }

        //週期依時區調整時間
        WorkOnTime = getFixTime(date, shiftScheduleCycle.getWorkOnTime());
        WorkOffTime = getFixTime(date, shiftScheduleCycle.getWorkOffTime());
        // An overnight shift such as 22:00-06:00 gives an off time earlier than the on time on the
        // same date, so the off time moves to the next day.
        if (WorkOffTime.before(WorkOnTime)) {
            WorkOffTime = addDay(WorkOffTime, 1);
        }

        // Must follow the WorkOnTime update, because the slot offset is measured from it.
        WorkSlots = getCycleWorkSlotsOnDate(shiftScheduleCycle);
        IsWorkTimeChanged = false;

        Calendar rest = Calendar.getInstance();

        long workOnTime;
        long workOffTime;
        Date restOnTime1 = null;
        Date restOffTime1 = null;
        Date restOnTime2 = null;
        Date restOffTime2 = null;
        Date restOnTime3 = null;
        Date restOffTime3 = null;
        if (WorkOnTime != null && WorkOffTime != null) {
            workOnTime = WorkOnTime.getTime();
            workOffTime = WorkOffTime.getTime();
            // Each rest time below takes WorkOnTime's date and seconds with only the hour and
            // minute replaced, so a rest after midnight in an overnight shift is not moved to the
            // next day.
            rest.setTime(WorkOnTime);
        } else {
            RestHour = 0f;
            return;
        }

        //休息時間1
        if (shiftScheduleCycle.getRestTimeStart1() != null && shiftScheduleCycle.getRestTimeEnd1() != null) {
            rest.set(Calendar.HOUR_OF_DAY, shiftScheduleCycle.getRestTimeStart1().getHours());
            rest.set(Calendar.MINUTE, shiftScheduleCycle.getRestTimeStart1().getMinutes());
            restOnTime1 = rest.getTime();
            rest.set(Calendar.HOUR_OF_DAY, shiftScheduleCycle.getRestTimeEnd1().getHours());
            rest.set(Calendar.MINUTE, shiftScheduleCycle.getRestTimeEnd1().getMinutes());
            restOffTime1 = rest.getTime();
        }

        //休息時間2
        if (shiftScheduleCycle.getRestTimeStart2() != null && shiftScheduleCycle.getRestTimeEnd2() != null) {
            rest.set(Calendar.HOUR_OF_DAY, shiftScheduleCycle.getRestTimeStart2().getHours());
            rest.set(Calendar.MINUTE, shiftScheduleCycle.getRestTimeStart2().getMinutes());
            restOnTime2 = rest.getTime();
            rest.set(Calendar.HOUR_OF_DAY, shiftScheduleCycle.getRestTimeEnd2().getHours());
            rest.set(Calendar.MINUTE, shiftScheduleCycle.getRestTimeEnd2().getMinutes());
            restOffTime2 = rest.getTime();
        }

        //休息時間3
        if (shiftScheduleCycle.getRestTimeStart3() != null && shiftScheduleCycle.getRestTimeEnd3() != null) {
            rest.set(Calendar.HOUR_OF_DAY, shiftScheduleCycle.getRestTimeStart3().getHours());
            rest.set(Calendar.MINUTE, shiftScheduleCycle.getRestTimeStart3().getMinutes());
            restOnTime3 = rest.getTime();
            rest.set(Calendar.HOUR_OF_DAY, shiftScheduleCycle.getRestTimeEnd3().getHours());
            rest.set(Calendar.MINUTE, shiftScheduleCycle.getRestTimeEnd3().getMinutes());
            restOffTime3 = rest.getTime();
        }

        // 休息毫秒數換算為小時
        RestHour = (TAUtil.getRestTime(workOnTime, workOffTime, restOnTime1, restOffTime1) +
                TAUtil.getRestTime(workOnTime, workOffTime, restOnTime2, restOffTime2) +
                TAUtil.getRestTime(workOnTime, workOffTime, restOnTime3, restOffTime3)) / 3.6E06F;
    }

    public float getRestHour() {
        return RestHour;
    }

    public void setRestHour(float restHour) {
        this.RestHour = restHour;
    }

    @Deprecated
    public List<BaseEmployeeScheduling> getShiftTime(boolean isDivideDate, boolean isExcludeLeave) {
        // All splitting and leave exclusion is done by TAUtil.getShiftTime, which receives this
        // schedule along with its employee name and number.
        return TAUtil.getShiftTime(this, isDivideDate, isExcludeLeave, getEmployeeName(), getEmployeeNumber());
    }

    /**
     * Scheduling data exchanged with the API. The JSON key "Date" maps to CalendarDate, and Gson
     * can use the private no-argument constructor when reading it.
     */
    public static class SchedulingApiModel {
        UUID ShiftScheduleId;
        boolean IsWorkTimeChanged;
        @SerializedName("Date")
        private Date CalendarDate;
        private float RestHour;
        private Date WorkOnTime;
        private Date WorkOffTime;
        private List<TAMonthLeave> MonthLeave;
        private int MonthLeaveDays;
        private int MonthLeaveDaysUsed;
        private int MonthLeaveDaysUnUsed;
        private int VacationDays;
        private TAHour TotalWorkTime;
        private TAHour TotalLeaveTime;

        private SchedulingApiModel() {
        }

        public SchedulingApiModel(Date calendarDate, UUID shiftScheduleId) {
            CalendarDate = calendarDate;
            ShiftScheduleId = shiftScheduleId;
        }

        /**
         * Both times are pinned to one reference day with DST corrected, and neither may be null.
         * If the on time then falls after the off time, it moves back one day so the span runs
         * forward. Example: 22:00 and 06:00 become 22:00 the day before and 06:00 on the reference
         * day.
         */
        public SchedulingApiModel(Date calendarDate, Date workOnTime, Date workOffTime) {
            CalendarDate = calendarDate;
            WorkOnTime = getFixDstTime(workOnTime);
            WorkOffTime = getFixDstTime(workOffTime);

            if (WorkOnTime.after(WorkOffTime)) {
                WorkOnTime = addDay(WorkOnTime, -1);
            }
        }

        /**
         * Adds the DST offset difference between the reference day and the given instant, then
         * moves the date to the reference day. An instant taken during DST thus keeps the clock
         * time it would have on that day.
         */
        private Date getFixDstTime(Date date) {
            //取得 Date内小時與分鐘
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTime(date);
            //設定 2010 年為了存取DST的時間
            Calendar calendarDate = Calendar.getInstance();
            calendarDate.set(2010, 9, 10);
            //DST delta miliseconds from Date 取得時間補DST差
            int dstDelta = calendarDate.get(Calendar.DST_OFFSET) - calendarTime.get(Calendar.DST_OFFSET);
            calendarTime.add(Calendar.MILLISECOND, dstDelta);
            calendarTime.set(2010, 9, 10);
            return calendarTime.getTime();
        }

        @Override
        public String toString() {
            return "SchedulingApiModel{" +
                    "ShiftScheduleId=" + ShiftScheduleId +
                    ", IsWorkTimeChanged=" + IsWorkTimeChanged +
                    ", CalendarDate=" + CalendarDate +
                    ", RestHour=" + RestHour +
                    ", WorkOnTime=" + WorkOnTime +
                    ", WorkOffTime=" + WorkOffTime +
                    ", MonthLeave=" + MonthLeave +
                    ", MonthLeaveDays=" + MonthLeaveDays +
                    ", MonthLeaveDaysUsed=" + MonthLeaveDaysUsed +
                    ", MonthLeaveDaysUnUsed=" + MonthLeaveDaysUnUsed +
                    ", VacationDays=" + VacationDays +
                    ", TotalWorkTime=" + TotalWorkTime +
                    ", TotalLeaveTime=" + TotalLeaveTime +
                    '}';
        }

        public List<TAShiftScheduling> toTAShiftScheduling() {
            List<TAShiftScheduling> taShiftSchedulingList = new ArrayList<>();

            if (MonthLeave != null && !MonthLeave.isEmpty()) {
                for (TAMonthLeave taMonthLeave : MonthLeave) {
                    taShiftSchedulingList.add(taMonthLeave.toTAShiftScheduling());
                }
            }

            return taShiftSchedulingList;
        }

        /**
         * Copies only the month-leave and total fields; times, CalendarDate, ShiftScheduleId and
         * IsWorkTimeChanged keep their current values.
         */
        public void update(SchedulingApiModel newTAEmployeeScheduling) {
            MonthLeave = newTAEmployeeScheduling.MonthLeave;
            MonthLeaveDaysUsed = newTAEmployeeScheduling.MonthLeaveDaysUsed;
            MonthLeaveDaysUnUsed = newTAEmployeeScheduling.MonthLeaveDaysUnUsed;
            MonthLeaveDays = newTAEmployeeScheduling.MonthLeaveDays;
            VacationDays = newTAEmployeeScheduling.VacationDays;
            TotalWorkTime = newTAEmployeeScheduling.TotalWorkTime;
            TotalLeaveTime = newTAEmployeeScheduling.TotalLeaveTime;
        }

        public Date getWorkOffTime() {
            return WorkOffTime;
        }

        public Date getWorkOnTime() {
            return WorkOnTime;
        }

        private boolean getIsWorkTimeChanged() {
            return IsWorkTimeChanged;
        }

        public void setIsWorkTimeChanged(boolean isWorkTimeChanged) {
            IsWorkTimeChanged = isWorkTimeChanged;
        }

        public Date getCalendarDate() {
            return CalendarDate;
        }

        public int getUsedMonthLeaveDays() {
            return MonthLeaveDaysUsed;
        }

        public int getUnUsedMonthLeaveDays() {
            return MonthLeaveDaysUnUsed;
        }

        /**
         * Returns the same field as getUnUsedMonthLeaveDays.
         */
        public int getMonthLeaveDaysSurplus() {
            return MonthLeaveDaysUnUsed;
        }

        public int getMonthLeaveDays() {
            return MonthLeaveDays;
        }

        public int getVacationDays() {
            return VacationDays;
        }

        public TATime getTotalWorkTime() {
            return TotalWorkTime;
        }

        public TATime getTotalLeaveTime() {
            return TotalLeaveTime;
        }

        /**
         * Holds a date, a shift id and a schedule start and end date; all four are set once in the
         * constructor.
         */
        public static class Scheduling {
            private final Date Date;
            private final UUID ShiftScheduleId;
            private final Date ScheduleStartDate;
            private final Date ScheduleEndDate;

            public Scheduling(Date date, UUID shiftScheduleId, Date scheduleStartDate, Date scheduleEndDate) {
                this.Date = date;
                this.ShiftScheduleId = shiftScheduleId;
                this.ScheduleStartDate = scheduleStartDate;
                this.ScheduleEndDate = scheduleEndDate;
            }

        }
    }
}
