/*
 * Fetches one employee by id with two chained requests: basic detail info first, then department
 * members, merged into an Employee that is passed to onSucceed. Both requests do their work on the
 * RxJava IO scheduler and report back on the Android main thread. The members request starts only
 * after the detail request succeeds, and a failure in either step goes to onFailed with its status
 * and message, so the listener never gets a partial Employee.
 */
package com.bramelor.tube.background.method;

import android.content.Context;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.api.APIServiceSupportFactory;
import com.bramelor.tube.api.foundation.FDService;
import com.bramelor.tube.api.handler.MayoDisposableSingleObserver;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.model.DepartmentMembers;
import com.bramelor.tube.model.Employee;
import com.bramelor.tube.model.EmployeeDetailBasicInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

public class GetEmployeeByIdMethod extends APIMethod {

    private String mEmployeeId;
    private FDService fdService;

    public GetEmployeeByIdMethod(Context context, String employeeId, APICallbacks listener) {
        super(context, listener);
        // Appends the lowercased id to the base key, so ids that differ only in case share one
        // key; employeeId must be non-null or toLowerCase throws.
        mMethodDatabaseKey += ":id=" + employeeId.toLowerCase();
        mEmployeeId = employeeId;
        // One service, built with the "PeopleSearch" function code, is reused by both the detail
        // request and the members request.
        fdService = APIServiceSupportFactory.createFDServiceFunctionCode(mContext, Arrays.asList("PeopleSearch"));
    }

    @Override
    public void hookRun(final long currentTime) {
        fdService
                .getEmployeeDetailBasicInfo(mEmployeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MayoDisposableSingleObserver<EmployeeDetailBasicInfo>() {
                    @Override
                    public void onSuccessResult(EmployeeDetailBasicInfo employeeDetailBasicInfo) {
                        // The detail info is captured here so it can be merged once the members
                        // response arrives.
                        getDepartmentMembers(employeeDetailBasicInfo);
                    }

                    @Override
                    public void onError(int status, String errorMsg) {
                        onFailed(status, errorMsg);
                    }
                });
    }

    private void getDepartmentMembers(final EmployeeDetailBasicInfo employeeDetailBasicInfo) {
        fdService
                .getDepartmentMembers(mEmployeeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new MayoDisposableSingleObserver<DepartmentMembers>() {
                    @Override
                    public void onSuccessResult(DepartmentMembers departmentMembers) {
                        // Combines both responses; GsonSetValue then runs on the merged Employee
                        // before it is delivered.
                        Employee employee = employeeDetailBasicInfo.toEmployee(departmentMembers);
                        employee.GsonSetValue();
                        onSucceed(employee);
                    }

                    @Override
                    public void onError(int status, String errorMsg) {
                        onFailed(status, errorMsg);
                    }
                });
    }

    @Override
    protected int getTask() {
        return APIClient.TASK_GET_EMPLOYEE_BY_ID;
    }
}
