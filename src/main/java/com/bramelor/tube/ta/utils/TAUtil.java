/*
 * Static attendance helpers. They convert between DATE_TIME_TZ_DASH strings and calendar fields,
 * and they compute worked and rest durations by clipping each rest window to the work interval.
 * They also merge overlapping leave intervals and sort schedulings by employee number.
 * getShiftTime splits one scheduling at its partial-support boundaries: getShiftTimes yields
 * sorted, distinct boundary dates, and each adjacent pair is then skipped as leave, emitted as the
 * support scheduling, or emitted as a copy of the base scheduling narrowed to that pair. The class
 * holds no mutable state.
 */
package com.bramelor.tube.ta.utils;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.ta.model.BaseEmployeeScheduling;
import com.bramelor.tube.ta.model.SupportInfo;
import com.bramelor.tube.ta.model.TAEmployeeScheduling;
import com.bramelor.tube.ta.model.TALeaveMessage;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class TAUtil {

    /**
     * 出勤記錄類型-異常
     */
    public static final int TA_RECORDS_TYPE_ERROR = 1;
    /**
     * 出勤記錄類型-出勤
     */
    public static final int TA_RECORDS_TYPE_WORK = 2;
    /**
     * 出勤記錄類型-外出
     */
    public static final int TA_RECORDS_TYPE_OUTSIDE = 3;
    /**
     * 出勤記錄類型-休息
     */
    public static final int TA_RECORDS_TYPE_REST = 4;

    /**
     * Milliseconds in one minute (60000), used to turn millisecond durations into minutes.
     */
    private static final float MILLIONS_SECOND_PER_MINUTE = 1000f * 60f;

    /**
     * @param date DATE_TIME_TZ_DASH 格式的時間字串
     * @return {year,month,day,hour,minute}
     */
    public static int[] convertDateStringtoIntegerArray(String date) {
        // Stays all zeros if any exception occurs while parsing or reading the calendar, because
        // the catch only logs.
        int[] dateArray = new int[]{0, 0, 0, 0, 0};
        try {
            Date datetime = DateFormatterUtils.getDate(DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH, date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(datetime.getTime());
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so adding one gives 1 to 12 here.
            // getAttendanceOn(int...) instead takes a zero-based month.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            dateArray[0] = year;
            dateArray[1] = month;
            dateArray[2] = day;
            dateArray[3] = hour;
            dateArray[4] = minute;
        } catch (Exception ex) {
            ExceptionTracker.logHandledException(ex);
        }
        return dateArray;
    }

    /**
     * 取得現在打卡時間
     *
     * @return 現在時間
     */
    public static String getAttendanceOn() {
        return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH, Calendar.getInstance().getTime());
    }

    /**
     * 取得指定打卡時間
     *
     * @return 指定時間
     */
    public static String getAttendanceOn(int year, int monthOfYear, int dayOfMonth, int hourOfDay, int minute) {
        // Starts from the current instant, so fields not set below, such as milliseconds and time
        // zone, come from now. monthOfYear goes straight into Calendar.MONTH, so 0 means January.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, monthOfYear);
        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
        date.set(Calendar.MINUTE, minute);
        date.set(Calendar.SECOND, 0);
        return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_TZ_DASH, date.getTime());
    }

    public static String getDateTimeText(Calendar calendar) {
        return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_TIME_SLASH, calendar.getTime());
    }

    /**
     * 取得總時數
     */
    public static long getWorkTime(Date startTime, Date endTime, Date restStart1, Date restEnd1,
                                   Date restStart2, Date restEnd2, Date restStart3, Date restEnd3) {
        // The result is in milliseconds. For example, work from 9:00 to 18:00 (9 h) with one rest
        // from 12:00 to 13:00 and the other two rests null gives 8 h, which is 28,800,000 ms.
        long startL = startTime.getTime();
        long endL = endTime.getTime();
        return (endL - startL) - getRestTime(startL, endL, restStart1, restEnd1)
                - getRestTime(startL, endL, restStart2, restEnd2)
                - getRestTime(startL, endL, restStart3, restEnd3);
    }

    /**
     * 取得休息時間
     */
    public static long getRestTime(long startTime, long endTime, Date restStartDate, Date restEndDate) {
        // A window that lacks either end counts as no rest.
        if (restStartDate == null || restEndDate == null) {
            return 0;
        }
        long restStartTime = restStartDate.getTime();
        long restEndTime = restEndDate.getTime();

        // Intersects the rest window with the work interval. Work 9:00 to 12:30 with rest 12:00 to
        // 13:00 yields 12:00 to 12:30, which is 30 minutes; with no overlap the end is not after
        // the start, so the result is 0.
        long realStartTime = Math.max(startTime, restStartTime);
        long realEndTime = Math.min(endTime, restEndTime);

        return (realEndTime > realStartTime) ? (realEndTime - realStartTime) : 0;
    }

    /**
     * 取得時間差
     *
     * @return 分鐘數
     */
    public static float getTimeInterval(Date startTime, Date endTime, Date restStartDate, Date restEndDate) {
        // Returns the minutes that the rest window overlaps the interval, not the length of the
        // interval itself. The 12:00 to 12:30 case above gives 30.0.
        return getRestTime(startTime.getTime(), endTime.getTime(), restStartDate, restEndDate) / MILLIONS_SECOND_PER_MINUTE;
    }

    /**
     * 將資料做休假線處理
     */
    public static List<TALeaveMessage> createCombineLeaveMessage(List<TALeaveMessage> leaveMessages) {
        // Returns a new list. When it holds two or more entries, the caller's list is also sorted
        // in place. A single entry is returned as the same object, while merged results are new
        // TALeaveMessage instances.
        List<TALeaveMessage> list = new ArrayList<>();
        if (leaveMessages == null || leaveMessages.isEmpty()) {
            return list;
        }

        if (leaveMessages.size() == 1) {
            list.add(leaveMessages.get(0));
            return list;
        }

        // 時間排序
        Collections.sort(leaveMessages, new Comparator<TALeaveMessage>() {
            @Override
            public int compare(TALeaveMessage o1, TALeaveMessage o2) {
                return o1.getStartTime().compareTo(o2.getStartTime());
            }
        });

        TALeaveMessage firstMessage = leaveMessages.get(0);
        TALeaveMessage dataMessage = new TALeaveMessage(firstMessage.getStartTime(), firstMessage.getEndTime());

        for (int i = 1; i < leaveMessages.size(); i++) {
            TALeaveMessage nowMessage = leaveMessages.get(i);
            // 是否要合併
            if (dataMessage.getEndTime().before(leaveMessages.get(i).getStartTime())) {
                list.add(dataMessage);
                dataMessage = new TALeaveMessage(nowMessage.getStartTime(), nowMessage.getEndTime());
            } else if (nowMessage.getEndTime().after(dataMessage.getEndTime())) {
                dataMessage.setLeaveEndDatetime(nowMessage.getEndTime());
            }
        }
        // Adds the last open interval, which the loop never adds.
        list.add(dataMessage);

        return list;
    }

    /**
     * Sorts the given list in place, ascending by employee number.
     */
    public static void sortBaseEmployeeSchedulings(List<? extends BaseEmployeeScheduling> list) {
        Collections.sort(list, new Comparator<BaseEmployeeScheduling>() {
            @Override
            public int compare(BaseEmployeeScheduling o1, BaseEmployeeScheduling o2) {
                return o1.getEmployeeNumber().compareTo(o2.getEmployeeNumber());
            }
        });
    }

    /**
     * 把不同班別分開
     *
     * @param taEmployeeScheduling 原始員工排班資料
     * @return 多筆員工排班資料
     */
    public static List<BaseEmployeeScheduling> getShiftTime(ShiftTimeHelper taEmployeeScheduling) {
        // Keeps support segments, skips no leave, and sets the name and employee number of every
        // base segment to empty strings.
        return getShiftTime(taEmployeeScheduling, true, false, "", "");
    }

    public static List<BaseEmployeeScheduling> getShiftTime(ShiftTimeHelper taEmployeeScheduling,
                                                            boolean addSupportSchedulings,
                                                            boolean isLeaveTransfer,
                                                            String chineseName,
                                                            String employeeNumber) {
        // For a null helper or missing times, the immutable empty list is returned, so callers
        // cannot add to it.
        List<BaseEmployeeScheduling> result = Collections.emptyList();

        if (taEmployeeScheduling == null) {
            return result;
        }

        Date startTime = taEmployeeScheduling.getStartTime();
        Date endTime = taEmployeeScheduling.getEndTime();
        if (startTime == null || endTime == null) {
            return result;
        }

        // N distinct boundaries give N-1 consecutive segments. A shift from 9 to 18 with support
        // from 13 to 15 gives 9, 13, 15, 18, so the segments are 9 to 13, 13 to 15 and 15 to 18.
        List<Date> datetimes = getShiftTimes(taEmployeeScheduling);
        result = new ArrayList<>();

        for (int i = 0; i < datetimes.size() - 1; i++) {
            Date start = datetimes.get(i);
            Date end = datetimes.get(i + 1);

            // Leave segments are dropped only when isLeaveTransfer is set.
            if (isLeaveTransfer && taEmployeeScheduling.isLeaveSheet(start, end)) {
                continue;
            }

            // A non-null result marks the segment as support. It is emitted only when
            // addSupportSchedulings is set, and in either case no base copy is made for that
            // segment.
            BaseEmployeeScheduling partialEmployeeScheduling = taEmployeeScheduling.getTargetPartialSupportEmployeeScheduling(isLeaveTransfer, start, end);
            if (partialEmployeeScheduling != null) { // 支援這個時段
                if (addSupportSchedulings) {
                    result.add(partialEmployeeScheduling);
                }
                continue;
            }

            TAEmployeeScheduling newEmployeeScheduling = taEmployeeScheduling.copy();
            // Computed before the setters below overwrite the copy's times, so any segment
            // narrower than the whole shift is flagged as changed, as is a copy already flagged.
            boolean workTimeChanged = newEmployeeScheduling.isWorkTimeChanged() ||
                    !newEmployeeScheduling.getStartTime().equals(start) ||
                    !newEmployeeScheduling.getEndTime().equals(end);

            newEmployeeScheduling.setStartTime(start);
            newEmployeeScheduling.setEndTime(end);
            // Every segment keeps the helper's original start and end, so the full planned shift
            // stays recoverable.
            newEmployeeScheduling.setOriginalStartTime(taEmployeeScheduling.getOriginalStartTime());
            newEmployeeScheduling.setOriginalEndTime(taEmployeeScheduling.getOriginalEndTime());
            newEmployeeScheduling.setWorkTimeChanged(workTimeChanged);
            newEmployeeScheduling.setChineseName(chineseName);
            newEmployeeScheduling.setEmployeeNumber(employeeNumber);

            result.add(newEmployeeScheduling);
        }

        return result;
    }

    @Deprecated
    private static List<Date> getShiftTimes(ShiftTimeHelper employeeScheduling) {
        // The TreeSet sorts the dates and merges equal ones, so a support period that starts at
        // the shift start adds no empty segment.
        Set<Date> treeSet = new TreeSet<>();
        treeSet.add(employeeScheduling.getStartTime());
        treeSet.add(employeeScheduling.getEndTime());
        for (SupportInfo supportInfo : employeeScheduling.getPartialSupport(false)) {
            treeSet.add(supportInfo.getStartTime());
            treeSet.add(supportInfo.getEndTime());
        }
        return new ArrayList<>(treeSet);
    }


    /**
     * 是否為代訂
     *
     * @param userId            目前員工配置
     * @param isLocalUserVisble 是否需要過濾本人
     */
    public static boolean isBehalf(String userId, boolean isLocalUserVisble) {
        // True whenever the local user is not visible; otherwise true only when userId differs
        // from the current user.
        return !isLocalUserVisble || !(userId.equals(Utils.getCurrentUserId()));
    }

    /**
     * Source data for getShiftTime. copy must give a TAEmployeeScheduling that carries the shift's
     * own start and end, because getShiftTime compares against them to set workTimeChanged.
     */
    public interface ShiftTimeHelper {
        Date getStartTime();

        Date getEndTime();

        List<SupportInfo> getPartialSupport(boolean includeGoSupport);

        Date getOriginalStartTime();

        Date getOriginalEndTime();

        TAEmployeeScheduling copy();

        boolean isLeaveSheet(Date startTime, Date endTime);

        BaseEmployeeScheduling getTargetPartialSupportEmployeeScheduling(boolean isLeaveTransfer, Date startTime, Date endTime);
    }

    /**
     * 出勤記錄類型
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RecordType {
    }

}
