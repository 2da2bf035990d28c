/*
 * Serializable department model: ids, names, a list of Employee entries and a per-year cache of
 * TADeptSchedulingCalendar objects. Two ArrayList subclasses carry @SimpleAPIClient.ApiRequest
 * annotations that tie GET paths in the TA domain to response types. With those, a whole list of
 * departments can be requested as one typed collection. Departments compare equal by DepartmentId
 * and employees by EmployeeId. The scheduling cache is an inner SparseArray subclass that writes
 * and reads its key/value pairs itself.
 */
package com.bramelor.tube.ta.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bramelor.tube.controller.SimpleAPIClient;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TADepartment implements Serializable {
    private String DepartmentId;
    private String DeptCode;
    private String DeptCName;            //  部門名稱
    private String DeptEName;
    /**
     * Starts true and changes only through setFromAPI.
     */
    private boolean fromAPI = true;
    private List<Employee> Employees;    // 同仁
    /**
     * Keyed by year. This is an inner-class instance, so it holds a reference to this
     * TADepartment, and serializing it also writes the enclosing department.
     */
    private SparseArray<TADeptSchedulingCalendar> schedulingHistory = new TADeptSchedulingCalendarArray();

    public TADepartment() {
    }

    public TADepartment(String DepartmentId, String DeptCName, List<Employee> Employees) {
        this.DepartmentId = DepartmentId;
        this.DeptCName = DeptCName;
        this.Employees = Employees;
    }

    public String getDeptCName() {
        return DeptCName;
    }

    public void setDeptCName(String deptCName) {
        DeptCName = deptCName;
    }

    public String getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(String departmentId) {
        DepartmentId = departmentId;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public List<Employee> getEmployees() {
        return Employees;
    }

    /**
     * Refills the existing list in place rather than replacing it, so anyone holding the list from
     * getEmployees sees the change. With no arguments, varargs pass an empty array, so a null list
     * becomes an empty one. An explicit null clears an existing list and leaves a null list null.
     */
    public void setEmployees(Employee... es) {
        if (Employees != null || es != null) {
            if (Employees == null) {
                Employees = new ArrayList<>();
            } else {
                Employees.clear();
            }
            if (es != null) {
                Employees.addAll(Arrays.asList(es));
            }
        }
    }

    public boolean isFromAPI() {
        return fromAPI;
    }

    public void setFromAPI(boolean fromAPI) {
        this.fromAPI = fromAPI;
    }

    /**
     * Returns null when no calendar has been stored for that year.
     */
    public TADeptSchedulingCalendar getSchedulingHistory(int year) {
        return schedulingHistory.get(year);
    }

    /**
     * Replaces any calendar already stored under the same year.
     */
    public void putSchedulingHistory(int year, TADeptSchedulingCalendar deptSchedulingCalendar) {
        schedulingHistory.put(year, deptSchedulingCalendar);
    }

    @Override
    public boolean equals(Object o) {
        // Returns false if either side has a null DepartmentId. Otherwise only the ids are
        // compared, and names and employees are ignored.
        if (o == null || !(o instanceof TADepartment) || DepartmentId == null || ((TADepartment) o).DepartmentId == null) {
            return false;
        }
        return DepartmentId.equals(((TADepartment) o).DepartmentId);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals: equal ids give equal hashes. With a null id it falls back
        // to the identity hash.
        return (DepartmentId == null) ? super.hashCode() : DepartmentId.hashCode();
    }

    @Override
    public String toString() {
        return "TADepartment{" +
                "DepartmentId='" + DepartmentId + '\'' +
                ", DeptCode='" + DeptCode + '\'' +
                ", DeptCName='" + DeptCName + '\'' +
                ", DeptEName='" + DeptEName + '\'' +
                ", fromAPI=" + fromAPI +
                ", Employees=" + Employees +
                ", schedulingHistory=" + schedulingHistory +
                '}';
    }

    /**
     * The annotation pairs a GET on departments/underReportLine in the TA domain with
     * DepartmentResponse, whose payload type is this list class.
     */
    @SimpleAPIClient.ApiRequest(
            domain = SimpleAPIClient.DomainUrl.TA,
            path = "departments/underReportLine",
            get = UnderDepartment.DepartmentResponse.class
    )
    public static class UnderDepartment extends ArrayList<TADepartment> {
        /**
         * This is a non-static inner class, so creating an instance needs an enclosing
         * UnderDepartment instance.
         */
        public class DepartmentResponse extends SimpleAPIClient.Response<UnderDepartment> {
        }
    }

    /**
     * Uses the same pattern as UnderDepartment, for the departments/behalf path.
     */
    @SimpleAPIClient.ApiRequest(
            domain = SimpleAPIClient.DomainUrl.TA,
            path = "departments/behalf",
            get = BehalfDepartment.DepartmentResponse.class
    )
    public static class BehalfDepartment extends ArrayList<TADepartment> {
        public class DepartmentResponse extends SimpleAPIClient.Response<BehalfDepartment> {
        }
    }

    /**
     * Serializable employee entry of a department. Status codes drive isLeaveWithoutPay,
     * isResigned and the suffix that getName adds.
     */
    public static class Employee implements Serializable {

        private String EmployeeId;
        private String ChineseName;
        private String EmployeeNumber;
        private String EnglishName;
        private String Status;
        private String StatusName;
        private boolean fromAPI = true;

        private static final String SERVING = "A01"; // 在職
        private static final String EMPLOYEE_STATUS_LEAVE_WITHOUT_PAY = "A13"; // 留職停薪
        private static final String EMPLOYEE_STATUS_RESIGNED = "A14"; // 離職

        public Employee() {
        }

        public Employee(String employeeId, String chineseName) {
            EmployeeId = employeeId;
            ChineseName = chineseName;
        }

        public String getEmployeeId() {
            return EmployeeId;
        }

        public void setEmployeeId(String employeeId) {
            EmployeeId = employeeId;
        }

        public String getEmployeeNumber() {
            // Never returns null: a missing number becomes an empty string.
            return (EmployeeNumber == null) ? "" : EmployeeNumber;
        }

        /**
         * Gives the same result as EMPLOYEE_STATUS_LEAVE_WITHOUT_PAY.equals(Status). The isEmpty
         * check only short-circuits a null or empty status.
         */
        public boolean isLeaveWithoutPay() {
            if(!TextUtils.isEmpty(Status)) {
                if(EMPLOYEE_STATUS_LEAVE_WITHOUT_PAY.equals(Status)) {
                    return true;
                }
            }
            return false;
        }

        public boolean isResigned() {
            return EMPLOYEE_STATUS_RESIGNED.equals(Status);
        }

        public void setChineseName(String chineseName) {
            ChineseName = chineseName;
        }

        public Employee setEmployeeNumber(String employeeNumber) {
            EmployeeNumber = employeeNumber;
            return this;
        }

        /**
         * 在職狀態不為正常狀態下，加註在同仁姓名後面
         */
        public String getName() {
            // For example, a Status other than SERVING with StatusName "S" turns ChineseName "X"
            // into "X(S)". A null or empty Status, or the SERVING code, returns the bare name.
            if (!TextUtils.isEmpty(Status)) {
                if (!SERVING.equals(Status)) {
                    return ChineseName + "(" + StatusName + ")";
                }
            }
            return ChineseName;
        }

        public boolean isFromAPI() {
            return fromAPI;
        }

        public void setFromAPI(boolean fromAPI) {
            this.fromAPI = fromAPI;
        }

        @Override
        public boolean equals(Object o) {
            // Uses the same id-only rule as TADepartment.equals: a null EmployeeId on either side
            // returns false.
            if (o == null || !(o instanceof Employee) || EmployeeId == null || ((Employee) o).EmployeeId == null) {
                return false;
            }
            return EmployeeId.equals(((Employee) o).EmployeeId);
        }

        @Override
        public int hashCode() {
            return (EmployeeId == null) ? super.hashCode() : EmployeeId.hashCode();
        }

        @Override
        public String toString() {
            return "Employee{" +
                    "EmployeeId='" + EmployeeId + '\'' +
                    ", ChineseName='" + ChineseName + '\'' +
                    ", EmployeeNumber='" + EmployeeNumber + '\'' +
                    ", EnglishName='" + EnglishName + '\'' +
                    ", Status='" + Status + '\'' +
                    ", StatusName='" + StatusName + '\'' +
                    ", fromAPI=" + fromAPI +
                    '}';
        }
    }

    /**
     * Inner class, so each instance carries a hidden reference to its TADepartment, and
     * defaultWriteObject writes that reference too.
     */
    public class TADeptSchedulingCalendarArray extends SparseArray<TADeptSchedulingCalendar> implements Serializable {

        /**
         * SparseArray is not Serializable, so its entries are written and read here.
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            // Writes the default fields first, then the entry count, then key/value pairs.
            // readObject must read them back in exactly this order.
            out.defaultWriteObject();
            out.writeInt(size());
            for (int i = 0; i < size(); i++) {
                out.writeInt(keyAt(i));
                out.writeObject(valueAt(i));
            }
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            // Counts down from the stored size and re-inserts each key/value pair with put. A size
            // of zero reads no pairs.
            for (int i = in.readInt(); i > 0; i--) {
                put(in.readInt(), (TADeptSchedulingCalendar) in.readObject());
            }
        }
    }
}
