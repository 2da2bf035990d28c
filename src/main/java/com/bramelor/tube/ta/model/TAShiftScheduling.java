/*
 * Models a shift schedule loaded from serialized data, plus shared sentinel instances for all,
 * leave, leave sheet, support and trip that differ only in id and colour.
 * isNotEffectiveShiftScheduleDay first checks a calendar day against a date window, then against
 * the WorkingDays list. The window comes from the first and last Remnant entries when there are
 * any, and otherwise from the effective start and end dates. Colour lookup swaps in the leave
 * colour by id. Quota and date validity are both gathered over the Remnant entries, and the nested
 * cycle class holds each cycle's work and rest times.
 */
package com.bramelor.tube.ta.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.bramelor.baselibrary.utils.UUIDHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

@Deprecated
public class TAShiftScheduling implements Serializable {

  private static final transient String LEAVE_COLOR_CODE = "#99999B";

  private static final transient String LEAVE_SHEET_COLOR_CODE = "#FA9A9E";
  private static final transient String TRIP_COLOR_CODE = "#F5A623";

  private static final transient String SUPPORT_COLOR_CODE = "#333333";

  /**
   * 代表全部
   */
  public static final transient TAShiftScheduling ALL_SHEET = new TAShiftScheduling() {
    {
      // ALL_SHEET and SUPPORT both have a null id, so code that must tell them apart has to
      // compare the instances themselves.
      ColorCode = null;
      ShiftScheduleId = null;
    }
  };

  /**
   * 代表休假
   */
  public static final transient TAShiftScheduling LEAVE = new TAShiftScheduling() {
    {
      ColorCode = LEAVE_COLOR_CODE;
      ShiftScheduleId = UUIDHelper.Empty;
    }
  };

  /**
   * getColorCode picks out this instance by identity, so it keeps its own colour.
   */
  public static final transient TAShiftScheduling LEAVE_SHEET = new TAShiftScheduling() {
    {
      ColorCode = LEAVE_SHEET_COLOR_CODE;
      ShiftScheduleId = UUIDHelper.LEAVE_SHEET;
    }
  };

  /**
   * 代表外勤
   */
  public static final transient TAShiftScheduling SUPPORT = new TAShiftScheduling() {
    {
      ColorCode = SUPPORT_COLOR_CODE;
      ShiftScheduleId = null; //代表外勤,所以value = null
    }
  };

  /**
   * 代表公差
   */
  public static final transient TAShiftScheduling TRIP = new TAShiftScheduling() {
    {
      ColorCode = TRIP_COLOR_CODE;
      ShiftScheduleId = UUIDHelper.TRIP;
    }
  };

  String ColorCode;
  String ShiftScheduleName;
  UUID ShiftScheduleId;
  /**
   * Cycles and Remnant start empty only for instances built by the constructor; deserialized data
   * or setRemnant can still leave Remnant null, which is why getQuota and isValid check for null.
   */
  List<TAShiftScheduleCycle> Cycles = new ArrayList<>();
  /**
   * No default here, so checkShift treats a null list as containing no shifts.
   */
  List<UUID> ShiftIds;

  List<Remnant> Remnant = new ArrayList<>();
  /**
   * Stored as given and never recomputed; getQuota sums the Remnant entries instead.
   */
  int TotalRemnant;
  /**
   * A comma-separated list of day numbers, Monday = 1 through Sunday = 7. Entries are compared as
   * exact strings, so " 2" does not match "2".
   */
  String WorkingDays;
  String Remark;
  Date EffictiveStartDate;
  Date EffictiveEndDate;

  public UUID getShiftScheduleId() {
    return ShiftScheduleId;
  }

  public String getShiftScheduleRemark() {
    return Remark;
  }

  public TAShiftScheduling setShiftScheduleId(UUID shiftScheduleId) {
    ShiftScheduleId = shiftScheduleId;
    return this;
  }

  public int getTotalRemnant() {
    return TotalRemnant;
  }

  public String getWorkingDays() {
    return WorkingDays;
  }

  /**
   * Returns true when the day falls outside the window or on a day missing from WorkingDays. A
   * null or empty WorkingDays makes every day inside the window effective. The window runs from
   * the first Remnant start to the last Remnant end, so the list's order decides it.
   */
  public boolean isNotEffectiveShiftScheduleDay(CalendarDay calendarDay) {
    CalendarDay start;
    CalendarDay end;
    if (Remnant != null && !Remnant.isEmpty()) {
      start = CalendarDay.from(Remnant.get(0).getStartDate());
      end = CalendarDay.from(Remnant.get(Remnant.size() - 1).getEndDate());
    } else {
      start = CalendarDay.from(EffictiveStartDate);
      end = CalendarDay.from(EffictiveEndDate);
    }
    CalendarDay current = calendarDay;
    // isBefore and isAfter are strict, so the start and end days themselves count as inside the
    // window.
    boolean before = current.isBefore(start);
    boolean after = current.isAfter(end);
    if (before || after) {
      return true;
    }

    String workingDays = getWorkingDays();
    if (workingDays == null || workingDays.isEmpty()) {
      return false;
    }
    // Example: WorkingDays "1,2,3,4,5" and a Saturday give DAY_OF_WEEK 7, which maps to "6"; "6"
    // is not in the list, so the result is true.
    List<String> workingDayList = Arrays.asList(workingDays.split(","));
    Calendar calendar = Calendar.getInstance();
    // Calendar.getInstance uses the default time zone, so the weekday is read in that zone.
    calendar.setTime(calendarDay.getDate());
    int calendarWeekInt = calendar.get(Calendar.DAY_OF_WEEK);
    String today = String.valueOf(changeWeekValue(calendarWeekInt));
    return !workingDayList.contains(today);

  }

  // Calendar.DAY_OF_WEEK (Sunday = 1) to Monday = 1 ... Sunday = 7
  private int changeWeekValue(int currentDays) {
    // Sunday is 1 in Calendar, so 1 - 1 = 0 becomes 7, while Monday's 2 becomes 1.
    int value = currentDays - 1;
    if (value == 0) {
      return 7;
    }
    return value;
  }

  public String getColorCode() {
    // The identity check comes first, so LEAVE_SHEET keeps its colour even if its id were set to
    // UUIDHelper.Empty. Any other schedule with that id gets LEAVE_COLOR_CODE whatever ColorCode
    // it holds.
    return this == LEAVE_SHEET ? ColorCode : isLeave() ? LEAVE_COLOR_CODE : ColorCode;
  }

  /**
   * The stored colour, without the leave substitution.
   */
  public String getOriginalColorCode() {
    return ColorCode;
  }

  public TAShiftScheduling setColorCode(String colorCode) {
    ColorCode = colorCode;
    return this;
  }

  /**
   * A null or empty list both give 0. The result is separate from TotalRemnant.
   */
  public int getQuota() {
    if (Remnant == null) {
      return 0;
    }
    int total = 0;
    for (Remnant remnant : Remnant) {
      total += remnant.getQuota();
    }
    return total;
  }

  /**
   * A null list places no limit, so every date is valid; an empty list matches no date and returns
   * false.
   */
  public boolean isValid(Date date) {
    if (Remnant == null) {
      return true;
    }
    for (Remnant remnant : Remnant) {
      if (remnant.isValid(date)) {
        return true;
      }
    }
    return false;
  }

  public String getShiftScheduleName() {
    // Never null, for display; getOriginalShiftScheduleName still returns null.
    return ShiftScheduleName == null ? "" : ShiftScheduleName;
  }

  public String getOriginalShiftScheduleName() {
    return ShiftScheduleName;
  }

  public TAShiftScheduling setShiftScheduleName(String shiftScheduleName) {
    ShiftScheduleName = shiftScheduleName;
    return this;
  }

  public List<TAShiftScheduleCycle> getCycles() {
    return Cycles;
  }

  public boolean isLeave() {
    // Matches only UUIDHelper.Empty, unlike isLeaveUI; getColorCode relies on this narrower test.
    return UUIDHelper.Empty.equals(ShiftScheduleId);
  }

  /**
   * 是否是休假
   */
  public boolean isLeaveUI() {
    // Calling equals on the helper constants means a null id simply returns false.
    return UUIDHelper.Empty.equals(ShiftScheduleId)
            || UUIDHelper.HOLIDAYS.equals(ShiftScheduleId)
            || UUIDHelper.REST_DAY.equals(ShiftScheduleId)
            || UUIDHelper.NATIONAL_HOLIDAY.equals(ShiftScheduleId);
  }

  public boolean checkShift(UUID shiftId) {
    return ShiftIds != null && ShiftIds.contains(shiftId);
  }

  public List<UUID> getShiftIds() {
    return ShiftIds;
  }

  /**
   * Keeps the given list itself, so later changes to it show here; null is allowed.
   */
  public TAShiftScheduling setRemnant(List<Remnant> remnant) {
    Remnant = remnant;
    return this;
  }

  public TAShiftScheduling setTotalRemnant(int totalRemnant) {
    TotalRemnant = totalRemnant;
    return this;
  }

  @Override
  public String toString() {
    return "TAShiftScheduling{" +
            "ShiftScheduleId=" + ShiftScheduleId +
            ", ShiftScheduleName='" + ShiftScheduleName + '\'' +
            ", ColorCode='" + ColorCode + '\'' +
            ", Cycles=" + Cycles +
            ", ShiftIds=" + ShiftIds +
            ", Remnant=" + Remnant +
            '}';
  }

  public Date getEffectiveStartDate() {
    return EffictiveStartDate;
  }

  public Date getEffectiveEndDate() {
    return EffictiveEndDate;
  }

  public List<Remnant> getRemnant() {
    return Remnant;
  }

  /**
   * One cycle of a schedule: its work on and off times, up to three rest periods and its work
   * slots.
   */
  public static class TAShiftScheduleCycle implements Serializable {
    private int CycleSn;
    private Date WorkOnTime;
    private Date WorkOffTime;
    private Date RestTimeStart1;
    private Date RestTimeEnd1;
    private Date RestTimeStart2;
    private Date RestTimeEnd2;
    private Date RestTimeStart3;
    private Date RestTimeEnd3;
    private int CycleStatus;
    private String ItemOptionId;

    /**
     * The key is read as either "WorkSlots" or "workSlots". The factory turns the whole list into
     * null when an element cannot be read.
     */
    @JsonAdapter(WorkSlotListAdapterFactory.class)
    @SerializedName(alternate = "workSlots", value = "WorkSlots")
    private List<WorkSlot> WorkSlots;

    public List<WorkSlot> getWorkSlots() {
      return WorkSlots;
    }

    public Date getWorkOnTime() {
      return WorkOnTime;
    }

    public Date getWorkOffTime() {
      return WorkOffTime;
    }

    public int getCycleSn() {
      return CycleSn;
    }

    public Date getRestTimeStart1() {
      return RestTimeStart1;
    }

    public Date getRestTimeEnd1() {
      return RestTimeEnd1;
    }

    public Date getRestTimeStart2() {
      return RestTimeStart2;
    }

    public Date getRestTimeEnd2() {
      return RestTimeEnd2;
    }

    public Date getRestTimeStart3() {
      return RestTimeStart3;
    }

    public Date getRestTimeEnd3() {
      return RestTimeEnd3;
    }

    public int getCycleStatus() {
      return CycleStatus;
    }

    public String getItemOptionId() {
      return ItemOptionId;
    }

    @Override
    public String toString() {
      return "TAShiftScheduleCycle{" +
              "CycleSn=" + CycleSn +
              ", WorkOnTime=" + WorkOnTime +
              ", WorkOffTime=" + WorkOffTime +
              ", RestTimeStart1=" + RestTimeStart1 +
              ", RestTimeEnd1=" + RestTimeEnd1 +
              ", RestTimeStart2=" + RestTimeStart2 +
              ", RestTimeEnd2=" + RestTimeEnd2 +
              ", RestTimeStart3=" + RestTimeStart3 +
              ", RestTimeEnd3=" + RestTimeEnd3 +
              ", CycleStatus=" + CycleStatus +
              ", ItemOptionId='" + ItemOptionId + '\'' +
              '}';
    }
  }

}
