/*
 * Builds and sends time-attendance REST requests and returns the parsed results through
 * APICallbacks. Each public method first builds a URL with the nested UriBuilder, starting from
 * the base URL returned by ApolloUrl. It then chooses headers from either a permission list or the
 * context and sends the request through the private get, put or post overloads, or through the
 * superclass's delete. Responses are decoded into a given response class by an
 * ObjectHttpResponseHandler: either a stock handler from createHandler, or a
 * SimpleResponseHandlerAdapter whose hook changes or caches the response before the caller's
 * callback runs. Callers reach the client through the shared instance from getInstance.
 */
package com.bramelor.tube.ta.controller;

import android.content.Context;
import android.net.Uri;

import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.httpclient.handler.ObjectHttpResponseHandler;
import com.bramelor.httpclient.model.BackendResponse;
import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.ta.fragment.TABatchForgetClockInFragment;
import com.bramelor.tube.ta.model.TADepartmentAttendance;
import com.bramelor.tube.ta.model.TAEmployeeScheduling;
import com.bramelor.tube.ta.model.TASchedulingCalendar;
import com.bramelor.tube.ta.model.response.TAAttendanceRecordResponse;
import com.bramelor.tube.ta.model.response.TABatchForgetClockInApplyResponse;
import com.bramelor.tube.ta.model.response.TABatchForgetClockInResponse;
import com.bramelor.tube.ta.model.response.TADeleteRecordResponse;
import com.bramelor.tube.ta.model.response.TADepartmentAttendanceResponse;
import com.bramelor.tube.ta.model.response.TADepartmentsResponse;
import com.bramelor.tube.ta.model.response.TAEmployeeLatestClockedHistoryResponse;
import com.bramelor.tube.ta.model.response.TAEmployeeSchedulingPutResponse;
import com.bramelor.tube.ta.model.response.TALeaveHistoricalQueryYearResponse;
import com.bramelor.tube.ta.model.response.TALeaveHistoricalYearResponse;
import com.bramelor.tube.ta.model.response.TALeaveTypeDetailResponse;
import com.bramelor.tube.ta.model.response.TALeaveTypeUnusedDetailResponse;
import com.bramelor.tube.ta.model.response.TALeaveTypeUnusedEmptyResponse;
import com.bramelor.tube.ta.model.response.TALeaveTypeUnusedResponse;
import com.bramelor.tube.ta.utils.TAEmployeeSharedPreference;
import com.bramelor.tube.utils.DateFormatterUtils;
import com.bramelor.tube.utils.ReturnableHttpClient;
import com.bramelor.tube.utils.Utils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

@Deprecated
public class TAAPIClient extends ReturnableHttpClient {

    /**
     * Task ids are passed back to APICallbacks so that one callback can tell requests apart.
     * Several methods reuse one id: every historical-leave query uses
     * TASK_GET_HISTORICAL_LEAVE_SEARCH, and applyLeavePostponed reports under
     * TASK_GET_LEAVE_TYPE_UNUSED, so for those the response class is what separates the results.
     */
    public static final int TASK_GET_ATTENDANCE                         = 0x2F;
    public static final int TASK_GET_ISATTENDED                         = 0x30;

    public static final int TASK_GET_PUNCHLOCS                          = 0x2D;
    public static final int TASK_POST_PUNCH                             = 0x2E;

    public static final int TASK_GET_CHECKIN_EXTEND_WORK_HOUR_RULE      = 0x58;

    public static final int TASK_DELETE_TARECORD                        = 0x31;

    public static final int TASK_GET_LEAVE_TYPE_UNUSED                  = 0x3A;
    public static final int TASK_GET_REPEATEDPUNCHRECORDS               = 0x39;
    public static final int TASK_POST_QRCODE                            = 0x37;

    public static final int TASK_GET_HISTORICAL_LEAVE_SEARCH            = 0x3B;
    public static final int TASK_GET_LEAVE_TYPE_UNUSED_DETAIL           = 0x3C;
    public static final int TASK_GET_APPLY_FORM_RECORD_SUMMARY_LIST     = 0x3D;

    public static final int TASK_GET_SCHEDULING_CALENDAR                = 0x4E;
    public static final int TASK_PUT_SCHEDULING_CALENDAR                = 0x4F;
    public static final int TASK_PUT_SCHEDULING_CALENDAR_WORK_TIME      = 0x50;
    public static final int TASK_GET_DEPARTMENT_ATTENDANCE              = 0x51;
    public static final int TASK_GET_DEPARTMENT_EMPLOYEES               = 0x54;
    public static final int TASK_PUT_SCHEDULING_APPROVAL                = 0x55;

    public static final int TASK_GET_BATCH_FORGET_CLOCKIN_RECORD        = 0x5D;
    public static final int TASK_POST_BATCH_FORGET_CLOCKIN_RECORD       = 0x5E;

    public static final int TASK_GET_LATEST_HISTORY                     = 0x5C;

    public static final int TASK_GET_EXTEND_WORK_REASON                 = 0x5F;


    /**
     * Shared instance; it is created on the first getInstance call and never cleared in this
     * class.
     */
    private static TAAPIClient                  mInstance;

    /**
     * Creates the instance on the first call, and later calls return that same object, so the
     * timeout set in the constructor applies to every request made through getInstance.
     */
    public static TAAPIClient getInstance() {
        if (mInstance == null) {
            mInstance = new TAAPIClient();
        }
        return mInstance;
    }

    protected TAAPIClient() {
        setTimeOut(20000);
    }

    /**
     * Picks which stock BaseBackendResponse handler to build: a null responseType selects the
     * overload without a type, and any other value has the body parsed into responseType.
     */
    private static ObjectHttpResponseHandler createHandler(int taskId, APICallbacks callbacks, Class responseType) {
        if (responseType == null) {
            return BaseBackendResponse.getBackendResponse(taskId, callbacks);
        } else {
            return BaseBackendResponse.getBackendResponse(taskId, callbacks, responseType);
        }
    }

    /**
     * Handler that turns a decoded response into APICallbacks events and gives subclasses two
     * hooks. The anonymous subclasses in this client use hookOnResponseSuccess to copy request
     * parameters onto the response, or to cache it, before the caller sees it. The callback
     * methods are final, so subclasses can change behaviour only through the hooks.
     */
    private static class SimpleResponseHandlerAdapter<T extends BackendResponse> extends ObjectHttpResponseHandler<T> {
        private int mTaskId;
        private APICallbacks mAPICallbacks;

        /**
         * Creates an adapter with task id 0 and no callbacks, so results reach only the hooks.
         */
        public SimpleResponseHandlerAdapter(Class<T> type) {
            this(type, 0, null);
        }

        public SimpleResponseHandlerAdapter(Class<T> type, int taskId, APICallbacks apiCallbacks) {
            super(type);
            mTaskId = taskId;
            mAPICallbacks = apiCallbacks;
        }

        @Override
        public final void onSuccess(HashMap<String, String> headers, T response) {
            // A body that parses but reports isSuccess() as false becomes a failure with status
            // 500 and the server's error message, so onRequestSuccess never fires for a logically
            // failed request. The hook runs before onRequestSuccess, so any fields it sets are
            // already on the response the callback receives.
            if (response.isSuccess()) {
                hookOnResponseSuccess(response);
                if (mAPICallbacks != null) {
                    mAPICallbacks.onRequestSuccess(mTaskId, headers, response);
                }
            } else {
                onFailure(500, response.getErrorMessag());
            }
        }

        @Override
        protected void onFailure(int statusCode, T response) {
            // Sends the typed failure into the string overload, so hookOnFailure and
            // onRequestFailure fire on one path whether the failure came from the HTTP status or
            // from isSuccess() being false.
            onFailure(statusCode, response.getErrorMessag());
        }

        @Override
        public final void onFailure(int statusCode, String message) {
            // hookOnFailure runs before the callback is told, and it runs even when no callbacks
            // were given.
            hookOnFailure(message);
            if (mAPICallbacks != null) {
                mAPICallbacks.onRequestFailure(mTaskId, statusCode, message);
            }
        }

        @Override
        public final void onNetworkFailure() {
            if (mAPICallbacks != null) {
                mAPICallbacks.onRequestNetworkFailure(mTaskId);
            }
        }

        protected void hookOnFailure(String message) {}
        protected void hookOnResponseSuccess(T response) {}
    }

    /**
     * Wraps Uri.Builder so that every request URL shares the ApolloUrl base and an optional
     * employeeId query. The append methods return this for chaining, and toString gives the final
     * URL that is handed to the HTTP calls.
     */
    private static class UriBuilder {

        private static final String EMPLOYEE_ID_KEY = "employeeId";

        private Uri.Builder mBuilder;
        private static Context context;

        /**
         * @param employeeIdUri if not null, add employeeId:{{employeeIdUri}} after query parameter ?.<br />
         *                      The employeeId will be not added if employeeIdUri equals to login user ID.
         */
        private UriBuilder(String employeeIdUri) {
            // Path segments appended later still come before the query string, because Uri.Builder
            // keeps path and query separately, so adding employeeId here before the path does not
            // disturb the URL layout.
            mBuilder = Uri.parse(new ApolloUrl().getPtUrl()).buildUpon();
            // add the user identity for querying another employee's data.
            if (employeeIdUri != null && !employeeIdUri.equals(Utils.getCurrentUserId())) {
                mBuilder.appendQueryParameter(EMPLOYEE_ID_KEY, employeeIdUri);
            }
        }

        /**
         * Factory method for generating a queryable uri builder.
         *
         */
        public static UriBuilder newInstance() {
            return new UriBuilder(null);
        }

        /**
         * Factory method for generating a queryable uri builder.
         *
         * @param employeeIdUri employee id to query
         */
        public static UriBuilder newInstance(String employeeIdUri) {
            return new UriBuilder(employeeIdUri);
        }

        /**
         * Segments are appended as already encoded. A value such as "checkin/LatestClockedHistory"
         * therefore adds two path segments, and characters in caller-supplied values such as id or
         * leaveCode are not escaped.
         */
        public UriBuilder appendEncodedPath(String... pathSegments) {
            for (String segment : pathSegments) {
                mBuilder.appendEncodedPath(segment);
            }
            return this;
        }

        /**
         * The value is turned into a string with toString(), so a null value throws
         * NullPointerException. An empty string is sent as an empty parameter, as with
         * "departmendId" and "leaveCode" in the subordinate leave query.
         */
        public UriBuilder appendQueryParameter(String key, Object value) {
            mBuilder.appendQueryParameter(key, value.toString());
            return this;
        }

        /**
         * Formats the date with the given DateFormatterUtils formatter before appending it. The
         * attendance queries use DATE_DASH, while the department query uses DATE_SLASH.
         */
        public UriBuilder appendQueryParameter(String key, Date dateValue,
                                                     DateFormatterUtils.Formatter formatter) {
            mBuilder.appendQueryParameter(key, DateFormatterUtils.getFormattedDate(formatter, dateValue));
            return this;
        }

        @Override
        public String toString() {
            return mBuilder.toString();
        }

    }

    /**
     * Sends a GET whose headers come from Utils.getHeaders(context) rather than from a permission
     * list.
     */
    private void get(Context context, UriBuilder uriBuilder, ObjectHttpResponseHandler callback) {
        get(context, uriBuilder.toString(), Utils.getHeaders(context), callback);
    }

    /**
     * Sends a GET whose headers are built from the given permission list by Utils.getHeaders.
     */
    private void get(Context context, UriBuilder uriBuilder, List<String> permissions,
                     ObjectHttpResponseHandler callback) {
        get(context, uriBuilder.toString(), Utils.getHeaders(permissions), callback);
    }

    /**
     * Convenience form that builds a stock handler with createHandler, for callers that need no
     * response hook.
     */
    private void get(Context context, UriBuilder uriBuilder, int taskId, APICallbacks apiCallbacks,
            Class responseType) {
        get(context, uriBuilder, createHandler(taskId, apiCallbacks, responseType));
    }

    private void get(Context context, UriBuilder uriBuilder, List<String> permissions, int taskId, APICallbacks apiCallbacks,
                     Class responseType) {
        get(context, uriBuilder, permissions, createHandler(taskId, apiCallbacks, responseType));
    }

    /**
     * With a null body the PUT is sent without content; otherwise bodyParams is serialized with
     * GsonHelper and sent as application/json.
     */
    private void put(Context context, UriBuilder uriBuilder, List<String> permissions, Object bodyParams,
                     ObjectHttpResponseHandler callback) {
        if (bodyParams == null) {
            put(context, uriBuilder.toString(), Utils.getHeaders(permissions), callback);
        } else {
            put(context, uriBuilder.toString(), Utils.getHeaders(permissions), GsonHelper.toJson(bodyParams), "application/json",
                    callback);
        }
    }

    /**
     * Pairs the PUT above with a stock handler from createHandler; the scheduling methods pass
     * their wrapped callbacks through here.
     */
    private void put(Context context, UriBuilder uriBuilder, List<String> permissions, Object bodyParams, int taskId,
                                   APICallbacks apiCallbacks, Class responseType) {
        put(context, uriBuilder, permissions, bodyParams, createHandler(taskId, apiCallbacks, responseType));
    }

    /**
     * Builds a stock handler and sends it to the context-header post overload further down.
     */
    private void post(Context context, UriBuilder uriBuilder, Object bodyParams, int taskId,
                                   APICallbacks apiCallbacks, Class responseType) {
        post(context, uriBuilder, bodyParams, createHandler(taskId, apiCallbacks, responseType));
    }

    /**
     * Builds a stock handler and sends it to the permission-header post overload just below.
     */
    private void post(Context context, UriBuilder uriBuilder, List<String> permissions, Object bodyParams, int taskId,
                      APICallbacks apiCallbacks, Class responseType) {
        post(context, uriBuilder, permissions, bodyParams, createHandler(taskId, apiCallbacks, responseType));
    }

    /**
     * Unlike put, this has no null branch: bodyParams always goes through GsonHelper.toJson and is
     * sent as application/json. That includes the null body passed by applyLeavePostponed.
     */
    private void post(Context context, UriBuilder uriBuilder, List<String> permissions, Object bodyParams,
                      ObjectHttpResponseHandler callback) {
        post(context, uriBuilder.toString(), Utils.getHeaders(permissions), GsonHelper.toJson(bodyParams), "application/json",
                callback);
    }

    /**
     * Same as the overload above, except that the headers come from the context instead of a
     * permission list.
     */
    private void post(Context context, UriBuilder uriBuilder, Object bodyParams,
                      ObjectHttpResponseHandler callback) {
        post(context, uriBuilder.toString(), Utils.getHeaders(context), GsonHelper.toJson(bodyParams), "application/json",
                callback);
    }

    /**
     * Requests attendance records for one whole month, where month runs from 1 to 12. The response
     * passed to the callback carries that year and month. The headers use "PersonalWorkRecords"
     * when isPersonal is true, and otherwise the supervisor code mapped from permissionCodes.
     */
    public void getAttendanceRecord(Context context, boolean isPersonal, String employeeId, int year,
                                    int month, final APICallbacks apiCallbacks, List<String> permissionCodes) {
        final int taskId = TASK_GET_ATTENDANCE;
        // The month is converted to Calendar's 0-based index. For month 2 the start is the first
        // of February; endCal adds one month to reach the first of March and then subtracts a day,
        // giving the last day of February whether it has 28 or 29 days. For month 12 the added
        // month rolls into January of the next year, and the subtraction lands on 31 December.
        Calendar startCal = new GregorianCalendar(year, month - 1, 1);
        Calendar endCal = new GregorianCalendar(year, month - 1, 1);
        endCal.add(Calendar.MONTH, 1);
        endCal.add(Calendar.DAY_OF_MONTH, -1);
        UriBuilder uriBuilder = UriBuilder.newInstance(employeeId)
                .appendEncodedPath("checkinRecords")
                .appendQueryParameter("AttendanceDateStart", startCal.getTime(),
                        DateFormatterUtils.Formatter.DATE_DASH)
                .appendQueryParameter("AttendanceDateEnd", endCal.getTime(),
                        DateFormatterUtils.Formatter.DATE_DASH);

        // Walks permissionCodes in order and stops at the first of the two app codes it finds,
        // mapping each to its supervisor code. For example, ["APP-EmployeeAttendanceSec",
        // "APP-EmployeeAttendance"] yields the Sec code. If neither is present the empty string
        // stays; a null list throws NullPointerException. The loop runs even when isPersonal means
        // the result goes unused.
        String permissionCode = "";
        for (String code : permissionCodes) {
           if (code.equals("APP-EmployeeAttendance")) {
                permissionCode = "SupervisorCheckInMaintainRecords";
                break;
            }

            if (code.equals("APP-EmployeeAttendanceSec")) {
                permissionCode = "SupervisorCheckInMaintainRecordsSec";
                break;
            }
        }

        get(context, uriBuilder,
                isPersonal ? Arrays.asList("PersonalWorkRecords") : Arrays.asList(permissionCode),
             new SimpleResponseHandlerAdapter<TAAttendanceRecordResponse>(
                TAAttendanceRecordResponse.class, taskId, apiCallbacks) {
            @Override
            protected void hookOnResponseSuccess(TAAttendanceRecordResponse response) {
                // year and month are copied onto the response before the caller's callback runs,
                // so the callback knows which month the records belong to.
                response.year = year;
                response.month = month;
            }
        });
    }

    /**
     * Single-day variant: start and end are the same date, so the query covers just that day.
     */
    public void getAttendanceRecord(Context context, boolean isPersonal, String employeeId, Date date,
                                    final APICallbacks apiCallbacks, List<String> permissionCodes) {
        final int taskId = TASK_GET_ATTENDANCE;

        // Same mapping as in the monthly overload: the first matching app code wins, and the
        // result is the empty string if neither is present.
        String permissionCode = "";
        for (String code : permissionCodes) {
            if (code.equals("APP-EmployeeAttendance")) {
                permissionCode = "SupervisorCheckInMaintainRecords";
                break;
            }

            if (code.equals("APP-EmployeeAttendanceSec")) {
                permissionCode = "SupervisorCheckInMaintainRecordsSec";
                break;
            }
        }

        UriBuilder uriBuilder = UriBuilder.newInstance(employeeId)
                .appendEncodedPath("checkinRecords")
                .appendQueryParameter("AttendanceDateStart", date,
                        DateFormatterUtils.Formatter.DATE_DASH)
                .appendQueryParameter("AttendanceDateEnd", date,
                        DateFormatterUtils.Formatter.DATE_DASH);
        get(context, uriBuilder,
                isPersonal ? Arrays.asList("PersonalWorkRecords") : Arrays.asList(permissionCode),
                new SimpleResponseHandlerAdapter<TAAttendanceRecordResponse>(
                        TAAttendanceRecordResponse.class, taskId, apiCallbacks) {
                    @Override
                    protected void hookOnResponseSuccess(TAAttendanceRecordResponse response) {
                        // isMonth is set to false, and year, month and day are read back from the
                        // requested date. Calendar.MONTH is 0-based, so adding 1 keeps month on
                        // the same 1-to-12 scale as the monthly overload.
                        response.isMonth = false;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        response.year = calendar.get(Calendar.YEAR);
                        response.month = calendar.get(Calendar.MONTH) + 1;
                        response.day = calendar.get(Calendar.DATE);
                    }
                });
    }

    /************************* Batch Forget Clock In ******************************/

    public void getForgetCheckInInterval(Context context, APICallbacks callbacks) {

        // Reads reCheckInApproval/Batch under the "BatchForgetCheckIn" permission;
        // postBatchForgetClockIn posts to the same path with the same permission.
        final int taskId = TAAPIClient.TASK_GET_BATCH_FORGET_CLOCKIN_RECORD;

        UriBuilder uriBuilder = UriBuilder.newInstance().appendEncodedPath("reCheckInApproval", "Batch");
        get(context,
                uriBuilder,
                Arrays.asList("BatchForgetCheckIn"),
                taskId,
                callbacks,
                TABatchForgetClockInResponse.class);

    }

    public void postBatchForgetClockIn(Context context, APICallbacks callbacks, TABatchForgetClockInFragment.BatchClockInData bodyParams) {

        // The BatchClockInData is serialized with Gson into the JSON body, and the result is
        // parsed as TABatchForgetClockInApplyResponse.
        final int taskId = TAAPIClient.TASK_POST_BATCH_FORGET_CLOCKIN_RECORD;

        UriBuilder uriBuilder = UriBuilder.newInstance().appendEncodedPath("reCheckInApproval", "Batch");

        post(context,
                uriBuilder,
                Arrays.asList("BatchForgetCheckIn"),
                bodyParams, taskId, callbacks, TABatchForgetClockInApplyResponse.class);
    }

    public void getEmployeeLatestClockedHistory(final Context context, APICallbacks callbacks) {

        // Unlike most calls here, this one takes its headers from the context rather than from a
        // permission list.
        final int taskId = TAAPIClient.TASK_GET_LATEST_HISTORY;

        UriBuilder uriBuilder = UriBuilder.newInstance().appendEncodedPath("checkin/LatestClockedHistory");

        get(context,
                uriBuilder,
                new SimpleResponseHandlerAdapter<TAEmployeeLatestClockedHistoryResponse>(
                        TAEmployeeLatestClockedHistoryResponse.class, taskId,
                        callbacks) {
                    @Override
                    protected void hookOnResponseSuccess(
                            TAEmployeeLatestClockedHistoryResponse response) {
                        // The returned data is saved through TAEmployeeSharedPreference before the
                        // caller's callback runs, so anything that reads the saved history in
                        // onRequestSuccess sees the new value. Only successful responses are
                        // stored; failures leave the saved value untouched.
                        TAEmployeeSharedPreference.newInstance(context).saveLatestClockedHistory(response.getData());
                    }
                });
    }

    public void deleteRecord(Context context, String id, String attendanceDate,
                             APICallbacks callback, List<String> permissionCodes) {
        // Passes a null employeeId, so the delete goes out with the personal permission header and
        // no employeeId parameter.
        deleteRecord(context, id, null, attendanceDate, callback, permissionCodes);
    }

    public void deleteRecord(Context context, String id, String employeeId,
                             final String attendanceDate, final APICallbacks callback,
                             List<String> permissionCodes) {
        // Same first-match permission mapping as in getAttendanceRecord; permissionCode stays
        // empty if neither app code is present.
        int taskID = TASK_DELETE_TARECORD;
        String permissionCode = "";
        for (String code : permissionCodes) {
            if (code.equals("APP-EmployeeAttendance")) {
                permissionCode = "SupervisorCheckInMaintainRecords";
                break;
            }

            if (code.equals("APP-EmployeeAttendanceSec")) {
                permissionCode = "SupervisorCheckInMaintainRecordsSec";
                break;
            }
        }

        // The header choice below depends only on whether employeeId is non-null. The URL,
        // however, drops the parameter when employeeId equals the current user. id is added as a
        // path segment after "checkin" without escaping.
        UriBuilder uriBuilder = UriBuilder.newInstance(employeeId)
                .appendEncodedPath("checkin", id)
                .appendQueryParameter("checkInDate", attendanceDate);

        // When the parameter employeeId is not null, that means this is a supervisor operation
        delete(context, uriBuilder.toString(),
                Utils.getHeaders(employeeId == null ?
                        Arrays.asList("PersonalWorkRecords,Delete") :
                        Arrays.asList(permissionCode + ",Delete")),
               new SimpleResponseHandlerAdapter<TADeleteRecordResponse>(
                       TADeleteRecordResponse.class, taskID, callback) {
                   @Override
                   protected void hookOnResponseSuccess(TADeleteRecordResponse response) {
                       // The requested date is stored on the response, so the callback receives
                       // the day whose record was deleted.
                       response.AttendanceDate = attendanceDate;
                   }
               });
    }

    /**
     * Fetches the user's own unused leave. It shares its task id and response class with the
     * overload below, which queries another employee under a permission the caller supplies.
     */
    public void getLeaveTypeUnused(Context context, APICallbacks callbacks) {
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("IndividualLeaveTypes", "Unused");

        get(context, uriBuilder, Arrays.asList("PersonalUnusedLeave"),
                TASK_GET_LEAVE_TYPE_UNUSED, callbacks, TALeaveTypeUnusedResponse.class);

    }

    public void getLeaveTypeUnused(Context context, APICallbacks callbacks,
                                   String employeeId, String permissionCode) {
        // "departmendId" and "leaveCode" are sent as empty strings. employeeId goes in as an
        // explicit parameter rather than through newInstance(employeeId), so it is sent even when
        // it equals the current user. A null employeeId throws from toString().
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("IndividualLeaveTypes", "Unused", "Under")
                .appendQueryParameter("departmendId", "")
                .appendQueryParameter("employeeId", employeeId)
                .appendQueryParameter("leaveCode", "");

        get(context, uriBuilder, Arrays.asList(permissionCode), TASK_GET_LEAVE_TYPE_UNUSED, callbacks,
                TALeaveTypeUnusedResponse.class);
    }

    public void getLeaveTypeUnusedDetails(Context context, APICallbacks callbacks, String leaveCode) {

        // leaveCode must be non-null, since it is converted with toString() when appended.
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("IndividualLeaveTypes", "UnusedLeaveDetails")
                .appendQueryParameter("LeaveCode", leaveCode);

        get(context, uriBuilder, Arrays.asList("PersonalUnusedLeave"),
                TASK_GET_LEAVE_TYPE_UNUSED_DETAIL, callbacks, TALeaveTypeUnusedDetailResponse.class);

    }

    public void getLeaveQueryYearInterval(Context context, List<String> permissionCodes, APICallbacks callbacks) {

        // Here the caller supplies the permission list, unlike the year queries below, which
        // always send "HistoricalLeaveSearch".
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("IndividualLeaveTypes", "History", "SearchableYearRange");

        get(context, uriBuilder, permissionCodes, TASK_GET_HISTORICAL_LEAVE_SEARCH, callbacks, TALeaveHistoricalQueryYearResponse.class);

    }

    public void getLeaveYearList(Context context, APICallbacks callbacks, int year) {

        // The year is written as its decimal digits into the path after History/Year.
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("IndividualLeaveTypes", "History", "Year", String.valueOf(year));

        get(context, uriBuilder, Arrays.asList("HistoricalLeaveSearch"), TASK_GET_HISTORICAL_LEAVE_SEARCH, callbacks, TALeaveHistoricalYearResponse.class);
    }

    public void getLeaveYearListDetail(Context context, APICallbacks callbacks, int year, String leaveCode) {

        // Both year and leaveCode become path segments, and leaveCode is appended without
        // escaping.
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("IndividualLeaveTypes", "History", "LeaveTypeDetail", String.valueOf(year), leaveCode);

        get(context, uriBuilder, Arrays.asList("HistoricalLeaveSearch"), TASK_GET_HISTORICAL_LEAVE_SEARCH, callbacks, TALeaveTypeDetailResponse.class);
    }

    /**
     * Posts an extension request that carries IndividualLeaveTypeId and deferredMinutes as query
     * parameters and a null body. The outcome is reported under TASK_GET_LEAVE_TYPE_UNUSED and
     * parsed as TALeaveTypeUnusedEmptyResponse.
     */
    public void applyLeavePostponed(Context context,APICallbacks callbacks,String individualLeaveTypeId, String deferredMinutes) {

        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("IndividualLeaveTypes", "Extend")
                .appendQueryParameter("IndividualLeaveTypeId", individualLeaveTypeId)
                .appendQueryParameter("deferredMinutes", deferredMinutes);

        // The first of these permission codes that the user holds is sent in the request headers.
        List<String> permissions = Arrays.asList("SupervisorUnusedLeave", "SupervisorUnusedLeaveSec","PersonalUnusedLeave");

        post(context, uriBuilder, permissions, null, TASK_GET_LEAVE_TYPE_UNUSED, callbacks,
                TALeaveTypeUnusedEmptyResponse.class);

    }

    /**
     * Sends a shift assignment for one date and replaces the success payload. The callback gets a
     * new SchedulingApiModel, built from calendarDate and shiftScheduleId and updated with the
     * response data, rather than the TAEmployeeSchedulingPutResponse itself. Failures and network
     * failures are passed through unchanged.
     */
    @Deprecated
    public void putSchedulingCalendar(Context context, final APICallbacks callback,
                                      final Date calendarDate, UUID shiftScheduleId,
                                      Date startTime, Date endTime, List<String> permissionCodes) {
        final TAEmployeeScheduling.SchedulingApiModel.Scheduling bodyParams = new TAEmployeeScheduling.SchedulingApiModel.Scheduling(calendarDate, shiftScheduleId,
                startTime, endTime);
        final int taskId = TAAPIClient.TASK_PUT_SCHEDULING_CALENDAR;
        final APICallbacks wrapCallback = new APICallbacks() {
            @Override
            public void onRequestSuccess(int taskId, HashMap<String, String> headers, Object response) {
                final TAEmployeeScheduling.SchedulingApiModel responseBodyParams = new TAEmployeeScheduling.SchedulingApiModel(calendarDate, shiftScheduleId);
                // This cast depends on TAEmployeeSchedulingPutResponse.class being the response
                // type passed to put below; a different class there would throw ClassCastException
                // here.
                TAEmployeeSchedulingPutResponse putResponse = (TAEmployeeSchedulingPutResponse) response;
                responseBodyParams.update(putResponse.getData());
                callback.onRequestSuccess(taskId, headers, responseBodyParams);
            }

            @Override
            public void onRequestFailure(int taskId, int statusCode, String message) {
                callback.onRequestFailure(taskId, statusCode, message);
            }

            @Override
            public void onRequestNetworkFailure(int taskId) {
                callback.onRequestNetworkFailure(taskId);
            }
        };
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("EmployeeCalendars", "shiftSchedule");
        put(context, uriBuilder, permissionCodes, bodyParams, taskId, wrapCallback, TAEmployeeSchedulingPutResponse.class);
    }

    /**
     * Updates the work time of an existing calendar entry. On success the given taCalendar's shift
     * schedule is updated in place from the response data, and taCalendar itself is passed to the
     * callback, so callers holding that object see the change.
     */
    @Deprecated
    public void putSchedulingCalendar(Context context, final APICallbacks callback,
                                      final TASchedulingCalendar.TACalendar taCalendar, Date startTime,
                                      Date endTime, List<String> permissionCodes) {
        final TAEmployeeScheduling.SchedulingApiModel bodyParams = new TAEmployeeScheduling.SchedulingApiModel(taCalendar.getCalendarDate(), startTime, endTime);
        final int taskId = TAAPIClient.TASK_PUT_SCHEDULING_CALENDAR_WORK_TIME;
        final APICallbacks wrapCallback = new APICallbacks() {
            @Override
            public void onRequestSuccess(int taskId, HashMap<String, String> headers, Object response) {
                TAEmployeeSchedulingPutResponse putResponse = (TAEmployeeSchedulingPutResponse) response;
                TAEmployeeScheduling.SchedulingApiModel responseBodyParams = putResponse.getData();
                // This changes the caller's own object, so getShiftSchedule() must return a
                // non-null schedule when the response arrives.
                taCalendar.getShiftSchedule().updateWorkTimeAndStatus(responseBodyParams);

                callback.onRequestSuccess(taskId, headers, taCalendar);
            }

            @Override
            public void onRequestFailure(int taskId, int statusCode, String message) {
                callback.onRequestFailure(taskId, statusCode, message);
            }

            @Override
            public void onRequestNetworkFailure(int taskId) {
                callback.onRequestNetworkFailure(taskId);
            }
        };
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("EmployeeCalendars", "workTime");
        put(context, uriBuilder, permissionCodes, bodyParams, taskId, wrapCallback, TAEmployeeSchedulingPutResponse.class);
    }

    /**
     * Queries one department's attendance for a date formatted with DATE_SLASH, using the caller's
     * permission list for the headers. The hook copies date and departmentId onto the result so
     * the callback can match it to the request.
     */
    public void getDepartmentAttendance(Context context, APICallbacks callback, Date date,
                                        String departmentId, List<String> permissionCodes) {
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("checkinRecords", "Department")
                .appendQueryParameter("date", date, DateFormatterUtils.Formatter.DATE_SLASH)
                .appendQueryParameter("departmentId", departmentId);
        get(context, uriBuilder, permissionCodes, new SimpleResponseHandlerAdapter<TADepartmentAttendanceResponse>(
                TADepartmentAttendanceResponse.class, TAAPIClient.TASK_GET_DEPARTMENT_ATTENDANCE, callback) {
            @Override
            protected void hookOnResponseSuccess(TADepartmentAttendanceResponse response) {
                // getData() must be non-null on a successful response, because setDate is called
                // on it directly.
                TADepartmentAttendance departmentAttendanceResult = response.getData();
                departmentAttendanceResult.setDate(date);
                departmentAttendanceResult.setDeptId(departmentId);
            }
        });
    }

    /**
     * Lists departments with their employees under the caller's permission codes. A stock handler
     * is used because nothing needs to be copied onto the response.
     */
    public void getDepartmentEmployees(Context context, APICallbacks callback, List<String> permissionCodes) {
        UriBuilder uriBuilder = UriBuilder.newInstance()
                .appendEncodedPath("Departments", "schedulingWithEmployees");
        get(context, uriBuilder, permissionCodes, TAAPIClient.TASK_GET_DEPARTMENT_EMPLOYEES, callback,
                TADepartmentsResponse.class);
    }
}
