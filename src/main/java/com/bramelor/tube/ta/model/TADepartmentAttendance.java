/*
 * Per-department, per-date attendance summary: headcounts for attended, absent, leave, overtime,
 * trip and special-event employees, plus an employee list. Each get…List method walks EmployeeList
 * and keeps the entries whose matching boolean flag is set. When the list itself is null, those
 * methods return null. The nested Employee presents its exception, leave and overtime sheets as
 * one flat indexed sequence for display. It also turns special-event times from UTC strings into
 * local HH:mm text. Two summaries are equal only when both the department id and the date match.
 */
package com.bramelor.tube.ta.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TADepartmentAttendance {

    String DeptId;
    Date date;
    String DeptCName;
    String DeptCode;
    /**
     * A total set from outside the class. Nothing here derives it from EmployeeList or checks it
     * against the filtered lists.
     */
    int AllNumber;
    int AttendedNumber;      //出勤人數
    int AbsenceNumber;       //出勤異常
    int LeaveNumber;         //請假
    int OvertimeNumber;      //加班
    int TripNumber;          //出差
    int SpecialEventNumber;  //特殊事件

    /**
     * Source for every filtered list below. When it is null, those methods return null rather than
     * an empty list.
     */
    List<Employee> EmployeeList;

    public String getDeptId() {
        return DeptId;
    }

    public void setDeptId(String deptId) {
        DeptId = deptId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }


    public String getDeptCName() {
        return DeptCName;
    }

    public void setDeptCName(String deptCName) {
        DeptCName = deptCName;
    }

    public int getAllNumber() {
        return AllNumber;
    }

    public int getAttendedNumber() {
        return AttendedNumber;
    }

    public int getAbsenceNumber() {
        return AbsenceNumber;
    }

    public int getLeaveNumber() {
        return LeaveNumber;
    }

    public int getOvertimeNumber() {
        return OvertimeNumber;
    }

    public int getTripNumber() {
        return TripNumber;
    }

    public int getSpecialEventumber() {
        return SpecialEventNumber;
    }

    /**
     * Returns only the employees with IsExpected set, not the whole list. Each call builds a new
     * list, so changing it leaves EmployeeList untouched, though the Employee objects are shared.
     */
    public List<Employee> getEmployeeList() {
        if (EmployeeList == null)
            return null;

        // The loop runs over a copy of EmployeeList. The leave, overtime, trip and special-event
        // filters iterate EmployeeList directly, which gives the same result.
        List<Employee> newEmployeeIDList = new ArrayList<>();
        List<Employee> allEmployeeList = new ArrayList<>();
        allEmployeeList.addAll(EmployeeList);

        for (Employee employee : allEmployeeList) {
            if (employee.IsExpected) //應出勤
                newEmployeeIDList.add(employee);
        }

        return newEmployeeIDList;
    }

    /**
     * Keeps the employees with IsAttended set. Null handling and the new-list result are the same
     * as in getEmployeeList.
     */
    public List<Employee> getAttendedEmployeeList() {
        if (EmployeeList == null)
            return null;

        List<Employee> newEmployeeIDList = new ArrayList<>();
        List<Employee> allEmployeeList = new ArrayList<>();
        allEmployeeList.addAll(EmployeeList);

        for (Employee employee : allEmployeeList) {
            if (employee.IsAttended)  //出勤人數
                newEmployeeIDList.add(employee);
        }

        return newEmployeeIDList;
    }

    /**
     * Keeps the employees with IsAbsence set. Its size is separate from AbsenceNumber, and no code
     * here keeps the two equal.
     */
    public List<Employee> getAbsenceEmployeeList() {
        if (EmployeeList == null)
            return null;

        List<Employee> newEmployeeIDList = new ArrayList<>();
        List<Employee> allEmployeeList = new ArrayList<>();
        allEmployeeList.addAll(EmployeeList);

        for (Employee employee : allEmployeeList) {
            if (employee.IsAbsence)  //出勤異常
                newEmployeeIDList.add(employee);
        }

        return newEmployeeIDList;
    }

    /**
     * Keeps the employees with IsLeave set, iterating EmployeeList directly.
     */
    public List<Employee> getLeaveEmployeeList() {
        if (EmployeeList == null)
            return null;

        List<Employee> newEmployeeIDList = new ArrayList<>();

        for (Employee employee : EmployeeList) {
            if (employee.IsLeave)  //請假
                newEmployeeIDList.add(employee);
        }

        return newEmployeeIDList;
    }

    /**
     * Keeps the employees with IsOvertime set.
     */
    public List<Employee> getOvertimeEmployeeList() {
        if (EmployeeList == null)
            return null;

        List<Employee> newEmployeeIDList = new ArrayList<>();

        for (Employee employee : EmployeeList) {
            if (employee.IsOvertime) //加班
                newEmployeeIDList.add(employee);
        }

        return newEmployeeIDList;
    }

    /**
     * Keeps the employees with IsTrip set.
     */
    public List<Employee> getTripList() {
        if (EmployeeList == null)
            return null;

        List<Employee> newEmployeeIDList = new ArrayList<>();

        for (Employee employee : EmployeeList) {
            if (employee.IsTrip) //出差
                newEmployeeIDList.add(employee);
        }

        return newEmployeeIDList;
    }

    /**
     * Keeps the employees with IsSpecialEvent set.
     */
    public List<Employee> getSpecialEventList() {
        if (EmployeeList == null)
            return null;

        List<Employee> newEmployeeIDList = new ArrayList<>();

        for (Employee employee : EmployeeList) {
            if (employee.IsSpecialEvent)
                newEmployeeIDList.add(employee);
        }

        return newEmployeeIDList;
    }

    @Override
    public boolean equals(Object o) {
        // Needs a non-null DeptId and date on both sides and compares both, so the same department
        // on two different dates gives two unequal summaries.
        if (o == null || !(o instanceof TADepartmentAttendance) || DeptId == null || ((TADepartmentAttendance) o).DeptId == null || date == null || ((TADepartmentAttendance) o).date == null) {
            return false;
        }
        return DeptId.equals(((TADepartmentAttendance) o).DeptId) && date.equals(((TADepartmentAttendance) o).date);
    }

    @Override
    public int hashCode() {
        // Computes 31 times the DeptId hash plus the date hash, with a null part counting as 0.
        // Equal DeptId and date always give equal hashes, as equals requires.
        return 31 * (DeptId == null ? 0 : DeptId.hashCode()) + (date == null ? 0 : date.hashCode());
    }

    @Override
    public String toString() {
        String text = "TADepartmentAttendance{" +
                "DeptId='" + DeptId + '\'' +
                ", date=" + date +
                ", DeptCName='" + DeptCName + '\'' +
                ", DeptCode='" + DeptCode + '\'' +
                ", AllNumber=" + AllNumber +
                ", AttendedNumber=" + AttendedNumber +
                ", AbsenceNumber=" + AbsenceNumber +
                ", LeaveNumber=" + LeaveNumber +
                ", OvertimeNumber=" + OvertimeNumber +
                "}";
        // Each employee is appended after the closing brace of the summary, each with its own ",
        // EmployeeList=" prefix.
        if (EmployeeList != null) {
            for (Employee employee : EmployeeList) {
                text += ", EmployeeList=" + employee.toString();
            }
        }
        return text;
    }

    /**
     * One employee row of the summary. Its boolean flags decide which filtered lists include it,
     * and its sheet lists are shown under the row. The sheet and event lists start empty rather
     * than null, so the size and isEmpty calls below work on any instance built with new.
     * SpecialEventsName has no initializer, so its getter checks for null.
     */
    public static class Employee {
        public static final int EXPATRIATION_OUT = 1; // 1.外派出狀態
        public static final int EXPATRIATION_IN = 2; // 2.外派入狀態
        String EmployeeId;
        String Name;
        String PictureUrl; //照片下載路徑
        boolean IsExpected; //應出勤
        boolean IsAttended; //已出勤
        boolean IsAbsence; //缺勤
        boolean IsLeave; //假單
        boolean IsOvertime;     //是否有加班單
        boolean IsTrip;         //是否有出差單
        boolean IsSpecialEvent; //是否有特殊事件
        boolean ShowColor;
        int ExpatriationStatus; // 借調狀態: 1.外派出狀態 2.外派入狀態
        List<AttendanceException> ExceptionList = new ArrayList<>(); //出勤異常
        List<TALeaveMessage> LeaveSheets = new ArrayList<>();
        List<TAOvertimeMessage> OvertimeSheets = new ArrayList<>();
        List<TripMessage> TripSheets = new ArrayList<>();
        /**
         * Each entry becomes one display string in getSpecialEventDate.
         */
        List<mSpecialEventDate> SpecialEventsDate = new ArrayList<>();
        List<String> SpecialEventsName;

        /**
         * transient keeps the picture bytes out of Java serialization, and no code in this class
         * fills the field.
         */
        transient byte[] pictureContent;

        public boolean isSpecialEvent() {
            return IsSpecialEvent;
        }

        public void setSpecialEvent(boolean specialEvent) {
            IsSpecialEvent = specialEvent;
        }

        /**
         * Returns a new empty list when the names are null, without storing it back.
         */
        public List<String> getSpecialEventName() {
            return SpecialEventsName == null ? new ArrayList<String>() : SpecialEventsName;
        }

        /**
         * Parses each event's Start and End as UTC yyyy-MM-dd'T'HH:mm:ss and formats them in the
         * device zone as HH:mm, joined by ~. For example, 01:00 and 03:30 UTC in a UTC+8 zone give
         * "09:00~11:30". If Start fails to parse, the entry is "~". If only End fails, it is
         * "09:00~". One string is added per event, so the indexes match SpecialEventsDate.
         */
        public List<String> getSpecialEventDate() {
            List<String> specialDate = new ArrayList<>();
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            inFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat outFormat = new SimpleDateFormat("HH:mm");
            outFormat.setTimeZone(TimeZone.getDefault());
            for (int i = 0; i < SpecialEventsDate.size(); i++) {
                String start = "";
                String end = "";
                try {
                    start = outFormat.format(inFormat.parse(SpecialEventsDate.get(i).Start));
                    end = outFormat.format(inFormat.parse(SpecialEventsDate.get(i).End));
                } catch (ParseException e) {
                    // unparsable times leave the remaining parts empty
                }
                String specialEvent = start + "~" + end;
                specialDate.add(specialEvent);
            }
            return specialDate;
        }

        /**
         * Any ExpatriationStatus other than 1 or 2, including the int default 0, makes both
         * isExpatriationOut and isExpatriationIn false.
         */
        public boolean isExpatriationOut() {
            return ExpatriationStatus == EXPATRIATION_OUT;
        }

        public boolean isExpatriationIn() {
            return ExpatriationStatus == EXPATRIATION_IN;
        }

        public String getEmployeeId() {
            return EmployeeId;
        }

        public boolean isAbsence() {
            return IsAbsence;
        }

        /**
         * Counts all exceptions as a single item, then one item per leave sheet and per overtime
         * sheet. Trip sheets are not counted. For example, 3 exceptions, 2 leave and 1 overtime
         * give 1 + 2 + 1 = 4.
         */
        public int getMessageItemCount() {
            return (ExceptionList.isEmpty() ? 0 : 1) + LeaveSheets.size() + OvertimeSheets.size();
        }

        public boolean existException() {
            return !ExceptionList.isEmpty();
        }

        public List<? extends DepartmentAttendanceMessage> getLeaveSheets() {
            return LeaveSheets;
        }

        public List<? extends DepartmentAttendanceMessage> getOvertimeSheets() {
            return OvertimeSheets;
        }

        public List<? extends DepartmentAttendanceMessage> getTripSheets() {
            return TripSheets;
        }

        /**
         * Maps a flat index to a type: 0 for the exception item, 1 for a leave sheet, 2 for an
         * overtime sheet. When exceptions exist, index 0 is the exception item and later indexes
         * shift down by one before the leave check. With the example above, index 0 gives 0,
         * indexes 1 and 2 give 1, and index 3 gives 2. Any index past the leave range returns 2.
         */
        public int getMessageItemType(int index) {
            if (index == 0 && !ExceptionList.isEmpty()) {
                return 0;
            }
            index = index - (ExceptionList.isEmpty() ? 0 : 1);
            if (index < LeaveSheets.size()) {
                return 1;
            }
            return 2;
        }


        /**
         * 顯示 底下出勤狀況,缺曠 等 sheet
         */
        public Object getMessageItem(int index) {
            // Uses the same offsets as getMessageItemType. Type 0 arises only at index 0, so the
            // first exception stands for the whole exception list. With one exception item, 2
            // leave and 1 overtime, index 2 gives LeaveSheets.get(1) and index 3 gives
            // OvertimeSheets.get(3 - 1 - 2 = 0). The index must be below getMessageItemCount.
            int type = getMessageItemType(index);
            switch (type) {
                case 0:
                    return ExceptionList.get(index);
                case 1:
                    return LeaveSheets.get(index - (ExceptionList.isEmpty() ? 0 : 1));
                default:
                    index = index - (ExceptionList.isEmpty() ? 0 : 1);
                    index = index - LeaveSheets.size();
                    return OvertimeSheets.get(index);
            }
        }

        public String getName() {
            return Name;
        }

        public String getUserPhotoUrl() {
            return PictureUrl;
        }

        public boolean isShowColor() {
            return ShowColor;
        }

        @Override
        public String toString() {
            return "Employee{" +
                    "EmployeeId='" + EmployeeId + '\'' +
                    ", Name='" + Name + '\'' +
                    ", PictureUrl='" + PictureUrl + '\'' +
                    ", IsExpected=" + IsExpected +
                    ", IsAttended=" + IsAttended +
                    ", IsAbsence=" + IsAbsence +
                    ", IsLeave=" + IsLeave +
                    ", IsOvertime=" + IsOvertime +
                    ", ExceptionList=" + ExceptionList +
                    ", LeaveSheets=" + LeaveSheets +
                    ", OvertimeSheets=" + OvertimeSheets +
                    ", pictureContent=" + Arrays.toString(pictureContent) +
                    ", IsSpecialEvent=" + IsSpecialEvent +
                    ", SpecialEventDate=" + SpecialEventsDate +
                    ", SpecialEventName=" + SpecialEventsName +
                    '}';
        }

        public static class AttendanceException {
            String Reason;
            ExceptionType ExceptionId;

            public enum ExceptionType {
                /**
                 * 遲到
                 */
                ComeLate,
                /**
                 * 早退
                 */
                LeaveEarly,
                /**
                 * 未簽到
                 */
                NoCheckIn,
                /**
                 * 未簽退
                 */
                NoCheckOut,
                /**
                 * 未休息開始
                 */
                NoRestStart,
                /**
                 * 未休息結束
                 */
                NoRestEnd,
                /**
                 * 超時
                 */
                Overtime,
                /**
                 * 休息超時
                 */
                RestTimeout,
            }
        }
    }

    /**
     * Holds the raw Start and End strings of one special event. Employee.getSpecialEventDate
     * parses them in the UTC yyyy-MM-dd'T'HH:mm:ss pattern.
     */
    public static class mSpecialEventDate {
        String Start;
        String End;

    }
}
