/*
 * Contract for team and employee-profile lookups, each returning an Observable.
 * FoundationSupportAPIService implements it by emitting one response and completing, or by
 * signalling an error.
 */
package com.bramelor.tube.api.foundation;

import com.bramelor.tube.model.MyTeam;
import com.bramelor.tube.model.MyTeamDepartment;
import com.bramelor.tube.model.MyTeamField;
import com.bramelor.tube.model.MyTeamProfileAuthorizations;
import com.bramelor.tube.model.MyTeamProfileBasicInfo;
import com.bramelor.tube.model.MyTeamProfileEmployeeExpatriationInfo;
import com.bramelor.tube.model.MyTeamProfileEmployeeInfo;

import io.reactivex.Observable;

public interface FoundationAPIService {

    Observable<MyTeamDepartment.MyTeamDepartments> getPositionDepartment();

    Observable<MyTeam.DirectMembers> getMyTeam();

    /**
     * Methods that take employeeID put it into the request path, followed by a fixed suffix chosen
     * by the implementation.
     */
    Observable<MyTeamProfileEmployeeInfo> getMyTeamEmployeeInfo(String employeeID);

    Observable<MyTeamProfileBasicInfo> getMyTeamEmployeeBasicInfo(String employeeID);

    Observable<MyTeamField> getCompanyConfigWithMyTeamProfile();

    Observable<MyTeamProfileEmployeeExpatriationInfo> getMyTeamEmployeeExpatriationInfo(String employeeID);

    Observable<MyTeamProfileAuthorizations> getMyTeamProfileAuthorizations(String employeeID);
}
