/*
 * Retrofit interface of three GET calls, meant for the JSON Retrofit from createJSONRetrofit. Each
 * call returns a Single of the raw Response, so callers can check the HTTP status and parse an
 * error body with ResponseUtil.GetErrorResponse.
 */
package com.bramelor.tube.api.foundation;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.tube.model.DepartmentMembers;
import com.bramelor.tube.model.EmployeeDetailBasicInfo;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Paths are relative and resolve against the Retrofit base URL, which Retrofit requires to end
 * with a slash.
 */
public interface FDService {

    /**
     * 取得當前登入者的大頭貼
     */
    @GET("users/personalPicture")
    Single<Response<BaseBackendResponse<String>>> PersonalPicture();

    /**
     * 取得員工的基本資料 Basic Info
     */
    @GET("employees/peoplesearch/{id}/BasicInfo")
    Single<Response<BaseBackendResponse<EmployeeDetailBasicInfo>>> getEmployeeDetailBasicInfo(@Path("id") String employeeID);

    /**
     * 取得部門成員
     */
    @GET("employees/peoplesearch/{id}/DepartmentMembers")
    Single<Response<BaseBackendResponse<DepartmentMembers>>> getDepartmentMembers(@Path("id") String departmentID);

}
