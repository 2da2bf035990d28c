/*
 * Pairs a department and an employee, both set once in the constructor, so they travel as one
 * value; only getters are offered.
 */
package com.bramelor.tube.fd.myteam.viewModel;

import com.bramelor.tube.model.MyTeamDepartment;
import com.bramelor.tube.model.MyTeamDepartmentEmployee;

public class MyDepartmentSearchModel {

    private MyTeamDepartment department;
    private MyTeamDepartmentEmployee employee;

    public MyDepartmentSearchModel(MyTeamDepartment department, MyTeamDepartmentEmployee employee) {
        this.department = department;
        this.employee = employee;
    }

    public MyTeamDepartment getDepartment() {
        return department;
    }

    public MyTeamDepartmentEmployee getEmployee() {
        return employee;
    }
}
