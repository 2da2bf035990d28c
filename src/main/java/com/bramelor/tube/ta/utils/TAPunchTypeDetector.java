/*
 * Decides which punch the employee should make next from the attendance settings and the last
 * recorded punch. getTAAttendance picks one of three strategies: FirstAttendance when there is no
 * last punch, InvalidAttendance when the last punch lies after the device's current time, and
 * ValidAttendance otherwise. Callers then ask the result for getNextPunchType. ValidAttendance
 * compares the current time with two boundaries: the next day start after the last punch and, when
 * the off-time rule is on and the last punch was a punch-on, the last punch plus the rule's hours.
 */
package com.bramelor.tube.ta.utils;

import com.bramelor.tube.data.model.TAEmployeeAttendanceSettings;
import com.bramelor.tube.ta.model.response.TAEmployeeLatestClockedHistory;

import java.util.Calendar;
import java.util.Date;

public class TAPunchTypeDetector {


    public static TAAttendance getTAAttendance(TAEmployeeAttendanceSettings attendanceSettings, TAEmployeeLatestClockedHistory lastTimePunch) {
        TAAttendance taAttendance;
        if( lastTimePunch == null ) {
            taAttendance = new FirstAttendance();
        }else if(Calendar.getInstance().getTime().before(lastTimePunch.getAttendanceOn())){
            taAttendance = new InvalidAttendance(lastTimePunch.getAttendanceType());
        }else {
            taAttendance = new ValidAttendance(attendanceSettings, lastTimePunch);
        }
        return taAttendance;
    }

    private final static int PUNCH_ON = 1;
    private final static int PUNCH_OFF = 2;



    public interface TAAttendance {
        TAAttendanceType getNextPunchType();
    }

    private static class FirstAttendance implements TAAttendance{
        @Override
        public TAAttendanceType getNextPunchType() {
            return TAAttendanceType.WORK_ON;
        }
    }

    private static class ValidAttendance implements TAAttendance{
        private Date dayStartTime;
        private Date currentAttendanceDate;
        private Date lastPunchAttendanceDate;

        private Date lastPunchTime;
        private int lastPunchType;

        private int offtimeRuleHour;
        private boolean offtimeRuleEnabled;

        public ValidAttendance(TAEmployeeAttendanceSettings attendanceSettings, TAEmployeeLatestClockedHistory lastTimePunch) {
            this.lastPunchTime = lastTimePunch.getAttendanceOn();
            this.lastPunchType = lastTimePunch.getAttendanceType();

            this.dayStartTime = attendanceSettings.getDayStartTime();

            this.offtimeRuleHour = attendanceSettings.getCheckInAttendanceDateRuleHour();
            // The rule counts as enabled only when the setting equals exactly 1.
            this.offtimeRuleEnabled = attendanceSettings.getCheckInAttendanceDateRule() == 1;

            this.lastPunchAttendanceDate = lastTimePunch.getAttendanceDate();
            this.currentAttendanceDate = attendanceSettings.getAttendanceDate();
        }

        @Override
        public TAAttendanceType getNextPunchType() {
            TAAttendanceType taAttendanceType;
            // Without the rule, or after a punch-off, both boundaries are the next day start, so
            // only passing that moment resets the result to WORK_ON.
            if(offtimeRuleEnabled && lastPunchType == PUNCH_ON){
                taAttendanceType = getNextPunchType(getNextPunchOffTimeDate(),getNextDayStartTime());
            }else{
                taAttendanceType = getNextPunchType(getNextDayStartTime(), getNextDayStartTime());
            }
            return taAttendanceType;
        }

        private TAAttendanceType getNextPunchType(Date nextPunchOffTimeDate, Date nextDayStartTime) {
            TAAttendanceType taAttendanceType;
            Date rawCurrentTime = Calendar.getInstance().getTime();
            // Once both boundaries have passed, the cycle restarts with WORK_ON whatever the last
            // punch type was.
            if(rawCurrentTime.after( nextPunchOffTimeDate ) && rawCurrentTime.after( nextDayStartTime )){
                taAttendanceType = TAAttendanceType.WORK_ON;
            }else if(lastPunchType == PUNCH_OFF ){
                // After a punch-off, another punch-on stays disabled while the last punch's
                // attendance date is the same day as the settings' current attendance date.
                if (isSameCalanderDate(this.lastPunchAttendanceDate, this.currentAttendanceDate)) {
                    taAttendanceType = TAAttendanceType.WORK_ON_DISABLE;
                } else {
                    taAttendanceType = TAAttendanceType.WORK_ON;
                }
            }else{
                // Between the off-time deadline and the next day start, a punch-off is flagged as
                // over work time. For example, a punch-on at 09:00 with an 8-hour rule and a 06:00
                // day start gives a 17:00 deadline: punching off at 18:00 yields
                // WORK_OFF_OVER_WORK_TIME, and at 16:00 yields WORK_OFF.
                if(nextDayStartTime.after(rawCurrentTime) && nextPunchOffTimeDate.before(rawCurrentTime)){
                    taAttendanceType = TAAttendanceType.WORK_OFF_OVER_WORK_TIME;
                }else{
                    taAttendanceType = TAAttendanceType.WORK_OFF;
                }
            }
            return taAttendanceType;
        }

        /**
         * Combines the calendar date of the last punch with the time of day from dayStartTime,
         * moving one day forward when the last punch falls after that moment. With a 06:00 start,
         * a last punch at 09:00 gives 06:00 the next day, and a last punch at 05:00 gives 06:00
         * the same day.
         */
        private Date getNextDayStartTime() {
            Calendar calendarDay = Calendar.getInstance();

            calendarDay.setTime(this.lastPunchTime);
            int year = calendarDay.get(Calendar.YEAR);
            int month = calendarDay.get(Calendar.MONTH);
            int day = calendarDay.get(Calendar.DAY_OF_MONTH);

            calendarDay.setTime(this.dayStartTime);
            calendarDay.set(Calendar.YEAR, year);
            calendarDay.set(Calendar.MONTH, month);
            calendarDay.set(Calendar.DAY_OF_MONTH, day);

            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTime(this.lastPunchTime);

            if (calendarTime.getTime().after(calendarDay.getTime())) {
                calendarDay.add(Calendar.DAY_OF_MONTH, 1);
            }
            return calendarDay.getTime();
        }

        private Date getNextPunchOffTimeDate() {
            Calendar calendarDay = Calendar.getInstance();
            calendarDay.setTime(this.lastPunchTime);
            // Only a punch-on gets the rule's hour offset; any other type returns the last punch
            // time itself.
            if(lastPunchType == PUNCH_ON ){
                calendarDay.add(Calendar.HOUR, this.offtimeRuleHour);
            }
            return calendarDay.getTime();
        }

        @Override
        public String toString() {
            return "ValidAttendance{" +
                    "lastPunchTime=" + lastPunchTime +
                    ", dayStartTime=" + dayStartTime +
                    ", lastPunchType=" + lastPunchType +
                    ", offtimeRuleHour=" + offtimeRuleHour +
                    ", offtimeRuleEnabled=" + offtimeRuleEnabled +
                    '}';
        }

        /**
         * Compares year, month and day in the default time zone and ignores the time of day.
         */
        private boolean isSameCalanderDate(Date dateA, Date dateB){
            Calendar calendarA = Calendar.getInstance();
            Calendar calendarB = Calendar.getInstance();
            calendarA.setTime(dateA);
            calendarB.setTime(dateB);

            return (calendarA.get(Calendar.YEAR) == calendarB.get(Calendar.YEAR)
                    && calendarA.get(Calendar.MONTH) == calendarB.get(Calendar.MONTH) &&
                    calendarA.get(Calendar.DAY_OF_MONTH) == calendarB.get(Calendar.DAY_OF_MONTH));
        }

    }

    private static class InvalidAttendance implements TAAttendance{
        private int lastPunchType;

        public InvalidAttendance( int lastPunchType){
            this.lastPunchType = lastPunchType;
        }

        @Override
        public TAAttendanceType getNextPunchType() {
            TAAttendanceType taAttendanceType;
            // With a last punch in the future, a punch-on still allows punching off, flagged as
            // invalid; any other type disables punching on.
            if( lastPunchType == PUNCH_ON ){
                taAttendanceType = TAAttendanceType.WORK_OFF_LAST_PUNCH_INVALID;
            }else{
                taAttendanceType = TAAttendanceType.WORK_ON_DISABLE;
            }
            return taAttendanceType;
        }

        @Override
        public String toString() {
            return "InvalidAttendance{" +
                    "lastPunchType=" + lastPunchType +
                    '}';
        }
    }


    public enum TAAttendanceType{
        WORK_ON,
        WORK_ON_DISABLE,
        WORK_OFF,
        WORK_OFF_LAST_PUNCH_INVALID,
        WORK_OFF_OVER_WORK_TIME
    }


}
