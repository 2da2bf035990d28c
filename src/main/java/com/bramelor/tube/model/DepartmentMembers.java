/*
 * A serializable list of department members. Each member holds employee, department and supervisor
 * strings. Only ChineseName, EmployeeName, DeptCode and DeptName carry SQLite column annotations,
 * and a member can be converted to an Employee.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.annotation.SqliteDataAnnotation;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ArrayList is Serializable and so is the element type, so the whole list can be Java-serialized.
 */
public class DepartmentMembers extends ArrayList<DepartmentMembers.DepartmentMember> implements Serializable {

    @SuppressWarnings("unused")
    public static class DepartmentMember implements Serializable {
        /**
         * Private column-name constants, used only by the annotations below.
         */
        private static final String CHINESE_NAME = "ChineseName";
        private static final String EMPLOYEE_NAME = "EmployeeName";
        private static final String DEPT_CODE = "DeptCode";
        private static final String DEPT_NAME = "DeptName";
        /**
         * Fields without a column annotation are not mapped to a column and are only reachable
         * through serialization, since most have no getter.
         */
        private String EmployeeNumber;
        @SqliteDataAnnotation(columnname = EMPLOYEE_NAME)
        private String EmployeeName;
        private String EnglishName;
        @SqliteDataAnnotation(columnname = DEPT_NAME)
        private String DeptName;
        private String EmployeeId;
        private String JobTitle;
        @SqliteDataAnnotation(columnname = DEPT_CODE)
        private String DeptCode;
        private String DepartmentId;
        private String SupervisorCName;
        private String SupervisorEName;
        private String ExtensionNumber;
        private String BusinessEmail;
        @SqliteDataAnnotation(columnname = CHINESE_NAME)
        private String ChineseName;
        private String SupervisorId;

        public String getChineseName() {
            return ChineseName;
        }

        public String getDeptName() {
            return DeptName;
        }

        public String getDeptCode() {
            return DeptCode;
        }

        public String getEmployeeId() {
            return EmployeeId;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }



        /**
         * Builds a new Employee from this member on every call.
         */
        public Employee toEmployee() {
            return new Employee(this);
        }
    }
}
