/*
 * Declares the Retrofit endpoints the app calls, each returning a Flow that wraps the raw Retrofit
 * Response, so the Retrofit instance must have a call adapter that produces Flow. Paths that begin
 * with "/" resolve from the root of the base URL's host and drop any path in the base URL. Most
 * calls unwrap data from GeneralSuccessResponse, but a few return a bare String, Void or
 * ResponseBody. Many methods put FunctionCode and ActionCode headers first, with defaults taken
 * from an Authorizations entry's authorizationName and "Default". Because of that order, callers
 * must pass later path, query or body arguments by name.
 */
package com.bramelor.tube.api

import com.bramelor.tube.data.model.Authorization
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.CompanyParameters
import com.bramelor.tube.data.model.api.CompanyConfigurationRequest
import com.bramelor.tube.data.model.api.CompanyParametersRequest
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.api.MyDataFieldRequest
import com.bramelor.tube.data.model.company_rule.CompanyRegulationData
import com.bramelor.tube.data.model.company_rule.CompanyRegulationDetailData
import com.bramelor.tube.data.model.internallink.InternalLinkData
import com.bramelor.tube.data.model.login.IdToken
import com.bramelor.tube.data.model.login.VerifyAccountData
import com.bramelor.tube.data.model.mayo_form.MayoFormActionListData
import com.bramelor.tube.data.model.mayo_form.MayoFormListURL
import com.bramelor.tube.data.model.mayo_form.MayoFormPostBody
import com.bramelor.tube.data.model.mayo_form.MayoFormUnsignCount
import com.bramelor.tube.data.model.news.News
import com.bramelor.tube.data.model.news.announcement.Announcement
import com.bramelor.tube.data.model.news.announcement.AnnouncementFormData
import com.bramelor.tube.data.model.newsCenter.order.MayoOrder
import com.bramelor.tube.data.model.newsCenter.order.MyPostOrder
import com.bramelor.tube.data.model.profile.Certificate
import com.bramelor.tube.data.model.profile.ChangeRecord
import com.bramelor.tube.data.model.profile.Education
import com.bramelor.tube.data.model.profile.MyDataContact
import com.bramelor.tube.data.model.profile.MyDataField
import com.bramelor.tube.data.model.profile.MyDataInfo
import com.bramelor.tube.data.model.profile.Seniority
import com.bramelor.tube.data.model.profile.UserContent
import com.bramelor.tube.data.model.profile.UserInfo
import com.bramelor.tube.data.model.profile.UserInfoProfile
import com.bramelor.tube.data.model.profile.Work
import com.bramelor.tube.model.CompanyConfiguration
import com.bramelor.tube.model.CompanyParametersDataList
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Apollo API Service Interface
 *
 * This interface defines the Retrofit endpoints that the app uses to communicate
 * with the backend server.
 */
interface ApolloApiService {

    /**
     * =====================================================
     *                    AUTHENTICATION
     * =====================================================
     */

    @GET("/api/auth/CheckTicket?response_type=id_token")
    fun fetchIdToken(
        @Query("code") code: String,
        @Query("CompanyId") companyId: String
    ): Flow<Response<IdToken>>

    /**
     * Void as the payload type means callers can read only the envelope and HTTP status, not any
     * data field.
     */
    @PUT("/api/users/account/verify")
    fun verifyAccount(@Body verifyAccountData: VerifyAccountData): Flow<Response<GeneralSuccessResponse<Void>>>

    /**
     * =====================================================
     *                  USER INFORMATION
     * =====================================================
     */

    @GET("/api/userInfo/app")
    fun fetchUserInfoProfile(): Flow<Response<GeneralSuccessResponse<UserInfoProfile>>>

    /**
     * The trailing slash is part of the requested path and is sent as written.
     */
    @GET("/api/userInfo/")
    fun fetchUserInfo(): Flow<Response<GeneralSuccessResponse<UserInfo>>>

    /**
     * Reads the same path that postUserContent writes, using the same UserContent type for both
     * directions.
     */
    @GET("/api/users/content")
    fun getUserContent(): Flow<Response<GeneralSuccessResponse<UserContent>>>

    /**
     * The Void envelope carries no data back, so a caller that needs the stored content after
     * saving must call getUserContent again.
     */
    @POST("/api/users/content")
    fun postUserContent(@Body content: UserContent): Flow<Response<GeneralSuccessResponse<Void>>>

    /**
     * The picture comes back as a String inside data.
     */
    @GET("/api/users/personalPicture")
    fun getPersonalPicture(): Flow<Response<GeneralSuccessResponse<String>>>

    @POST("/api/users/personalPicture/app")
    @Multipart
    fun postPersonalPicture(
        @Part file: MultipartBody.Part
    ): Flow<Response<GeneralSuccessResponse<String>>>

    /**
     * =====================================================
     *                 MY DATA (PROFILE)
     * =====================================================
     */

    @GET("/api/MyData/BasicInfo")
    fun getMyDataInfo(
        @Header("FunctionCode") functionCode: String = Authorizations.MY_DATA_INFO.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<MyDataInfo>>>

    /**
     * Posts to the same path as fetchCompanyConfigurationItem but sends a MyDataFieldRequest and
     * decodes a List of MyDataField. The default empty request lets callers invoke it with no
     * arguments.
     */
    @POST("/api/CompanyConfigurationItem")
    fun getMyDataField(
        @Body myDataFieldRequest: MyDataFieldRequest = MyDataFieldRequest()
    ): Flow<Response<GeneralSuccessResponse<List<MyDataField>>>>

    /**
     * Uses the v2 path and the MY_DATA_CONTACT function code; only the defaults differ from the
     * other MyData calls.
     */
    @GET("/api/MyData/Contact/v2")
    fun getMyDataContactV2(
        @Header("FunctionCode") functionCode: String = Authorizations.MY_DATA_CONTACT.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<MyDataContact>>>

    /**
     * Returns a list, so a user with no education records should get an empty list or null data
     * rather than an object.
     */
    @GET("/api/MyData/Education")
    fun getMyDataEducations(
        @Header("FunctionCode") functionCode: String = Authorizations.MY_DATA_EDUCATION.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<List<Education>>>>

    /**
     * Sends MY_DATA_CERTIFICATE as FunctionCode unless the caller overrides it.
     */
    @GET("/api/MyData/Certificate")
    fun getMyDataCertificate(
        @Header("FunctionCode") functionCode: String = Authorizations.MY_DATA_CERTIFICATE.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<List<Certificate>>>>

    /**
     * Sends MY_DATA_WORK as FunctionCode and decodes a list of Work entries.
     */
    @GET("/api/MyData/Work")
    fun getMyDataWorks(
        @Header("FunctionCode") functionCode: String = Authorizations.MY_DATA_WORK.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<List<Work>>>>

    /**
     * Sends the MY_DATA_YOS entry, not one named after seniority, and decodes a single Seniority
     * object rather than a list.
     */
    @GET("/api/MyData/Seniority")
    fun getMyDataSeniority(
        @Header("FunctionCode") functionCode: String = Authorizations.MY_DATA_YOS.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<Seniority>>>

    /**
     * The ChangeRecords path is paired with the MY_DATA_EXPERIENCE entry, so changing either one
     * must keep that pairing.
     */
    @GET("/api/MyData/ChangeRecords")
    fun getMyDataChangeRecords(
        @Header("FunctionCode") functionCode: String = Authorizations.MY_DATA_EXPERIENCE.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<List<ChangeRecord>>>>

    /**
     * =====================================================
     *                  NEWS (MESSAGE CENTER)
     * =====================================================
     */

    @GET("/api/messagecenter/datas")
    fun fetchNewsCenterList(): Flow<Response<GeneralSuccessResponse<List<News>>>>

    /**
     * The unread count comes back as an Int in data, like the post-note and assignment counts
     * below.
     */
    @GET("/api/messagecenter/unread")
    fun getAnnouncementUnReadCount(): Flow<Response<GeneralSuccessResponse<Int>>>

    @PUT("/api/messagecenter/readall")
    fun readAllNews(): Flow<Response<GeneralSuccessResponse<Void>>>

    /**
     * =====================================================
     *                  POST NOTES
     * =====================================================
     */

    @GET("/api/postnote/received/unread")
    fun getPostNoteUnReadCount(): Flow<Response<GeneralSuccessResponse<Int>>>

    /**
     * =====================================================
     *                     ORDERS
     * =====================================================
     */

    @GET("/api/Assignment/tome")
    fun getAssignmentUnReadCount(): Flow<Response<GeneralSuccessResponse<Int>>>

    /**
     * orderId follows two defaulted headers, so a call passes it by name, e.g.
     * fetchOrdering(orderId = id), to keep both header defaults.
     */
    @GET("/api/Ordering/{orderId}")
    fun fetchOrdering(
        @Header("FunctionCode") functionCode: String = Authorizations.NEWS_ORDER.authorizationName,
        @Header("ActionCode") actionCode: String = "Default",
        @Path("orderId") orderId: String
    ): Flow<Response<GeneralSuccessResponse<MayoOrder>>>

    /**
     * The reply is not wrapped in GeneralSuccessResponse; the registered converter decodes the
     * body directly as a String.
     */
    @PUT("/api/Ordering/{orderId}")
    fun putOrdering(
        @Header("FunctionCode") functionCode: String = Authorizations.NEWS_ORDER.authorizationName,
        @Header("ActionCode") actionCode: String = "Default",
        @Path("orderId") orderId: String,
        @Body body: MyPostOrder
    ): Flow<Response<String>>

    /**
     * Sends a POST to the order's Pass sub-path with no body, and Retrofit sends an empty body for
     * it. The reply is a bare String, like the other order actions.
     */
    @POST("/api/Ordering/{orderId}/Pass")
    fun deleteOrdering(
        @Header("FunctionCode") functionCode: String = Authorizations.NEWS_ORDER.authorizationName,
        @Header("ActionCode") actionCode: String = "Default",
        @Path("orderId") orderId: String
    ): Flow<Response<String>>

    /**
     * Sends an HTTP DELETE to the order's Cancel sub-path and returns the reply as a bare String.
     */
    @DELETE("/api/Ordering/{orderId}/Cancel")
    fun cancelOrdering(
        @Header("FunctionCode") functionCode: String = Authorizations.NEWS_ORDER.authorizationName,
        @Header("ActionCode") actionCode: String = "Default",
        @Path("orderId") orderId: String
    ): Flow<Response<String>>

    /**
     * =====================================================
     *                   ANNOUNCEMENT
     * =====================================================
     */

    @GET("/api/NewsCompany/Announcement/V2/{id}")
    fun fetchAnnouncement(
        @Header("FunctionCode") functionCode: String = Authorizations.NEWS_ANNOUNCEMENT.authorizationName,
        @Header("ActionCode") actionCode: String = "Default",
        @Path("id") id: String
    ): Flow<Response<GeneralSuccessResponse<Announcement>>>

    /**
     * announcementId is sent as the AnnouncementId query parameter, and the reply lists the
     * enrollment form fields for that announcement.
     */
    @GET("/api/NewsCompany/Enrollment")
    fun fetchAnnouncementFormData(
        @Header("FunctionCode") functionCode: String = Authorizations.NEWS_ANNOUNCEMENT.authorizationName,
        @Header("ActionCode") actionCode: String = "Default",
        @Query("AnnouncementId") announcementId: String
    ): Flow<Response<GeneralSuccessResponse<List<AnnouncementFormData>>>>

    /**
     * Takes no announcement id and returns a single AnnouncementFormData, not a list like the
     * other enrollment reads.
     */
    @GET("/api/NewsCompany/Enrollment/GetMyDataBasic")
    fun fetchAnnouncementMyData(
        @Header("FunctionCode") functionCode: String = Authorizations.NEWS_ANNOUNCEMENT.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<AnnouncementFormData>>>

    /**
     * Reads from the NewsDepartment path but still sends the NEWS_ANNOUNCEMENT function code by
     * default.
     */
    @GET("/api/NewsDepartment/Enrollment")
    fun fetchDeptAnnouncementFormData(
        @Header("FunctionCode") functionCode: String = Authorizations.NEWS_ANNOUNCEMENT.authorizationName,
        @Header("ActionCode") actionCode: String = "Default",
        @Query("AnnouncementId") announcementId: String
    ): Flow<Response<GeneralSuccessResponse<List<AnnouncementFormData>>>>

    /**
     * Returns the regulations as a list of CompanyRegulationData from the TreeView path;
     * getCompanyRegulation loads one entry's detail by its id.
     */
    @GET("/api/Tube_Regulations/Regulation/TreeView")
    fun getCompanyRule(
        @Header("FunctionCode") functionCode: String = Authorizations.COMPANY_RULE.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<List<CompanyRegulationData>>>>

    /**
     * The id goes into the path, and both regulation calls default to the COMPANY_RULE function
     * code.
     */
    @GET("/api/Tube_Regulations/Regulation/{id}")
    fun getCompanyRegulation(
        @Header("FunctionCode") functionCode: String = Authorizations.COMPANY_RULE.authorizationName,
        @Header("ActionCode") actionCode: String = "Default",
        @Path("id") id: String
    ): Flow<Response<GeneralSuccessResponse<CompanyRegulationDetailData>>>

    /**
     * Sends the INTERNAL_LINK function code and decodes a list of InternalLinkData.
     */
    @GET("/api/Internallinks")
    fun getInternalLinks(
        @Header("FunctionCode") functionCode: String = Authorizations.INTERNAL_LINK.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<List<InternalLinkData>>>>

    /**
     * The three form calls that follow share the MAYO_FORM_HR function code by default.
     */
    @GET("/api/App/BpmBridge/FormApprove/UnsignedCount")
    fun getMayoFormUnsignedCount(
        @Header("FunctionCode") functionCode: String = Authorizations.MAYO_FORM_HR.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<MayoFormUnsignCount>>>

    /**
     * Reads the action list with GET; postMayoFormFormActionList posts a body to the same path.
     */
    @GET("/api/App/BpmBridge/FormActionList")
    fun getMayoFormFormActionList(
        @Header("FunctionCode") functionCode: String = Authorizations.MAYO_FORM_HR.authorizationName,
        @Header("ActionCode") actionCode: String = "Default"
    ): Flow<Response<GeneralSuccessResponse<MayoFormActionListData>>>

    /**
     * ActionCode is nullable here, and Retrofit leaves out a header whose value is null, so
     * passing null sends no ActionCode header at all.
     */
    @POST("/api/App/BpmBridge/FormActionList")
    fun postMayoFormFormActionList(
        @Header("FunctionCode") functionCode: String = Authorizations.MAYO_FORM_HR.authorizationName,
        @Header("ActionCode") actionCode: String? = "Default",
        @Body body: MayoFormPostBody
    ): Flow<Response<GeneralSuccessResponse<MayoFormListURL>>>

    /**
     * Unlike the other form calls, this one sends no FunctionCode or ActionCode header.
     */
    @GET("/api/Gaia/FormApprove/UnreadCount")
    fun getFormSignAppBadgeNumber(): Flow<Response<GeneralSuccessResponse<Int>>>

    /**
     * Uses POST so the CompanyParametersRequest can travel in the body, and the reply is a list of
     * CompanyParameters.
     */
    @POST("/api/companyParameters")
    fun fetchCompanyParameters(@Body body: CompanyParametersRequest): Flow<Response<GeneralSuccessResponse<List<CompanyParameters>>>>

    /**
     * Decodes CompanyParametersDataList from com.bramelor.tube.model, not the
     * data.model.CompanyParameters type used above.
     */
    @GET("/api/companyParameters/CompanyLanguage")
    fun getCompanyLanguage(): Flow<Response<GeneralSuccessResponse<CompanyParametersDataList>>>

    /**
     *  栏位
     * =====================================
     */
    @POST("/api/CompanyConfigurationItem")
    fun fetchCompanyConfigurationItem(@Body body: CompanyConfigurationRequest):Flow<Response<GeneralSuccessResponse<CompanyConfiguration.CompanyConfigurationCollection>>>
    /**
     *   报名/取消
     * =====================================
     */
    @PUT("/api/NewsCompany/Enrollment")
    fun putAnnouncementRegistration(
        @Query("AnnouncementId") announcementId: String,
        @Body body: List<AnnouncementFormData>
    ): Flow<Response<String>>

    /**
     * Shares the path and AnnouncementId query of putAnnouncementRegistration but uses DELETE. It
     * returns Response<Void> with no envelope, so only the HTTP status shows whether the call
     * succeeded.
     */
    @DELETE("/api/NewsCompany/Enrollment")
    fun deleteRegistration(
        @Query("AnnouncementId") announcementId: String
    ): Flow<Response<Void>>

    /**
     *   取得authorization
     * =====================================
     */
    @GET("/api/Authorization/GetAuthorized")
    fun getAuthorizations(): Flow<Response<GeneralSuccessResponse<List<Authorization>>>>

    /**
     *   下载附件
     * =====================================
     */
    @GET
    fun downloadAttachment(@Url path:String): Flow<Response<ResponseBody>>
}
