/*
 * Static facade that starts the app's older data requests. Most methods wrap their arguments and
 * the caller's APICallbacks in a request object and pass it to BackgroundThread.handleState. The
 * two delete methods instead go through SimpleAPIClient and turn its typed callback into
 * APICallbacks calls. Every result reaches the caller tagged with one of the TASK_ integer codes,
 * so a single callback can tell requests apart. getNewsWithId chains two steps: it derives a task
 * code from the category, loads the full news list, and then filters that list down to one entry.
 */
package com.bramelor.tube.controller;

import android.content.Context;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.background.BackgroundThread;
import com.bramelor.tube.background.method.GetAnnouncementMethod;
import com.bramelor.tube.background.method.GetAssignmentFromMeMethod;
import com.bramelor.tube.background.method.GetAssignmentToMeMethod;
import com.bramelor.tube.background.method.GetEmployeeByIdMethod;
import com.bramelor.tube.background.method.GetNewsCenterListMethod;
import com.bramelor.tube.background.method.GetNoteFromMeMethod;
import com.bramelor.tube.background.method.GetNoteToMeMethod;
import com.bramelor.tube.background.method.GetOrderingMethod;
import com.bramelor.tube.model.BaseNews;
import com.bramelor.tube.model.PostNote;

import java.util.ArrayList;
import java.util.HashMap;

@Deprecated
public class APIClient {
    /**
     * Task codes are sent as the first argument of every APICallbacks method. The values are
     * distinct but not contiguous. In this class only the announcement, with-product, list and two
     * delete codes are actually sent.
     */
    public static final int TASK_POST_LOGIN = 0;
    public static final int TASK_GET_MYDATA = 2;
    public static final int TASK_GET_EMPLOYEE_BY_ID = 7;
    public static final int TASK_GET_ALL_FIELD = 12;
    public static final int TASK_GET_LIST = 13;
    public static final int TASK_GET_ANNOUNCEMENT = 16;
    public static final int TASK_DELETE_REGISTRATION = 18;
    public static final int TASK_PUT_ENTROLLMENT = 19;
    public static final int TASK_GET_FROM_ME = 21;
    public static final int TASK_GET_TO_ME = 22;
    public static final int TASK_GET_MY_TEAM = 28;
    public static final int TASK_GET_POSITION_DEPARTMENT = 29;
    public static final int TASK_POST_USER_REGISTRATION = 30;
    public static final int TASK_DELETE_USER_REGISTRATION = 31;
    public static final int TASK_GET_POST_TO_ME = 34;
    public static final int TASK_GET_MY_POST = 35;
    public static final int TASK_DELETE_POST_TO_ME = 37;
    public static final int TASK_DELETE_MY_POST = 38;
    public static final int TASK_GET_WITH_PRODUCT = 41;
    public static final int TASK_POST_ORDER = 43;
    public static final int TASK_REFRESH_TOKEN = 44;
    public static final int TASK_POST_PASS_ORDER = 58;
    public static final int TASK_POST_CANCEL_ORDER = 59;
    public static final int TASK_GET_FILESTREAM = 60;
    public static final int TASK_GET_CHECK_TICKET = 62;
    public static final int TASK_GET_USER_INFO = 63;
    public static final int TASK_POST_UPDATE_PASSWORD = 64;
    /**
     * Created on the first getInstance call and reused after that. The instance holds no fields,
     * so each call is independent.
     */
    private static APIClient mInstance;

    /**
     * Protected, so callers get the shared instance through getInstance, while subclasses can
     * still construct one.
     */
    protected APIClient() {
    }

    public static APIClient getInstance() {
        if (null == mInstance) {
            mInstance = new APIClient();
        }
        return mInstance;
    }

    /**
     * The employee id and callback are handed to the request object unchanged. The result arrives
     * later through the callback, not as a return value.
     */
    public void getEmployeeById(Context context, String employeeId, APICallbacks callback) {
        GetEmployeeByIdMethod get = new GetEmployeeByIdMethod(context, employeeId, callback);
        BackgroundThread.handleState(get);
    }

    /**
     * Chooses the task code before the request starts. The category match ignores case. For
     * example, "DeptAnnouncement" gives TASK_GET_ANNOUNCEMENT (16), "Ordering" gives
     * TASK_GET_WITH_PRODUCT (41), and null, "" or any other text gives TASK_GET_LIST (13).
     */
    public void getNewsWithId(Context context, String category, final String id, final APICallbacks callback) {
        // Final so the anonymous callback below can capture it and report it on all three result
        // paths.
        final int _task;
        if (category != null && !category.isEmpty()) {
            if (category.equalsIgnoreCase("announcement") ||
                    category.equalsIgnoreCase("deptannouncement")) {
                _task = TASK_GET_ANNOUNCEMENT;
            } else if (category.equalsIgnoreCase("ordering")) {
                _task = TASK_GET_WITH_PRODUCT;
            } else {
                _task = TASK_GET_LIST;
            }
        } else {
            _task = TASK_GET_LIST;
        }
        // loads the whole news list and picks the entry with the requested id
        GetNewsCenterListMethod get = new GetNewsCenterListMethod(context, new APICallbacks() {
            @Override
            public void onRequestSuccess(int task, HashMap<String, String> headers, Object data) {
                // The list request is expected to deliver an ArrayList of BaseNews. The scan stops
                // at the first entry whose id equals the requested one, so any later duplicates
                // are never returned.
                ArrayList<BaseNews> queriesResponse = (ArrayList<BaseNews>) data;
                for (BaseNews target : queriesResponse) {
                    if (target.getId().equals(id)) {
                        callback.onRequestSuccess(_task, headers, target);
                        return;
                    }
                }
                // Reached when nothing matches, including an empty list. The server answered, but
                // the caller receives a synthetic 404 with the category-derived task code.
                callback.onRequestFailure(_task, 404, "Can't find target");
            }

            @Override
            public void onRequestFailure(int task, int statusCode, String responseString) {
                // The inner request's own task code is discarded and _task is reported instead.
                // This keeps failures consistent with the code used on success.
                callback.onRequestFailure(_task, statusCode, responseString);
            }

            @Override
            public void onRequestNetworkFailure(int task) {
                callback.onRequestNetworkFailure(_task);
            }
        });
        // Only the list request is queued here. The caller's callback fires later, from inside the
        // wrapper above.
        BackgroundThread.handleState(get);
    }

    /**
     * Still usable. It sends category and id straight to the announcement request without fetching
     * the list first.
     */
    @Deprecated
    public void getAnnouncement(Context context, String category, String id, APICallbacks callback) {
        GetAnnouncementMethod get = new GetAnnouncementMethod(context, category, id, callback);
        BackgroundThread.handleState(get);
    }

    /**
     * Paged variant: isFirstPage and the page index go to the request object. The filter overload
     * below builds the same request type from a filter string instead.
     */
    public void getFromMe(Context context, int index, APICallbacks callback, boolean isFirstPage) {
        GetAssignmentFromMeMethod get = new GetAssignmentFromMeMethod(context, isFirstPage, callback, index);
        BackgroundThread.handleState(get);
    }

    public void getFromMe(Context context, String filter, APICallbacks callback) {
        GetAssignmentFromMeMethod get = new GetAssignmentFromMeMethod(context, filter, callback);
        BackgroundThread.handleState(get);
    }

    /**
     * Mirrors getFromMe for assignments addressed to the user, with the same paged and filtered
     * overloads.
     */
    public void getToMe(Context context, int index, APICallbacks callback, boolean isFirstPage) {
        GetAssignmentToMeMethod get = new GetAssignmentToMeMethod(context, isFirstPage, callback, index);
        BackgroundThread.handleState(get);
    }

    public void getToMe(Context context, String filter, APICallbacks callback) {
        GetAssignmentToMeMethod get = new GetAssignmentToMeMethod(context, filter, callback);
        BackgroundThread.handleState(get);
    }

    //region Notes
    public void getNewsCenterList(Context context, APICallbacks callback) {
        GetNewsCenterListMethod get = new GetNewsCenterListMethod(context, callback);
        BackgroundThread.handleState(get);
    }

    /**
     * The days value is passed through unchanged as the request's range in days. isFirstPage is
     * passed along with it.
     */
    public void getPostToMe(Context context, int days, APICallbacks callback, boolean isFirstPage) {
        GetNoteToMeMethod get = new GetNoteToMeMethod(context, isFirstPage, callback, days);
        BackgroundThread.handleState(get);
    }

    public void getMyPost(Context context, int days, APICallbacks callback, boolean isFirstPage) {
        GetNoteFromMeMethod get = new GetNoteFromMeMethod(context, isFirstPage, callback, days);
        BackgroundThread.handleState(get);
    }

    /**
     * The deletion targets the received-notes resource identified by id. The callback may be null:
     * each branch then returns without doing anything, so a caller can fire and forget.
     */
    public void deletePostToMe(Context context, final String id, final APICallbacks callback) {
        SimpleAPIClient
                .getInstance()
                .delete(context, PostNote.ReceivedPostNotes.class, new SimpleAPIClient.RequestCallback<SimpleAPIClient.EmptyResponse>() {
                    @Override
                    public void onRequestSuccess(SimpleAPIClient.EmptyResponse response) {
                        if(callback == null) {
                            return;
                        }
                        // Headers are always null here, and the deleted id is passed as the data.
                        // The caller can use it to drop the matching item from its own list.
                        callback.onRequestSuccess(TASK_DELETE_POST_TO_ME, null, id);
                    }

                    @Override
                    public void onRequestFailure(int statusCode, SimpleAPIClient.ErrorResponse errorResponse) {
                        if(callback == null) {
                            return;
                        }
                        // The server's typed error is flattened to its message string, because
                        // APICallbacks carries only a status code and text.
                        callback.onRequestFailure(TASK_DELETE_POST_TO_ME, statusCode, errorResponse.getErrorMessage());
                    }

                    @Override
                    public void onRequestNetworkFailure() {
                        if(callback == null) {
                            return;
                        }
                        callback.onRequestNetworkFailure(TASK_DELETE_POST_TO_ME);
                    }
                }, id);
    }

    /**
     * Same adapter as deletePostToMe, but it targets the sent-notes resource and reports
     * TASK_DELETE_MY_POST on all three paths.
     */
    public void deleteMyPost(Context context, final String id, final APICallbacks callback) {
        SimpleAPIClient
                .getInstance()
                .delete(context, PostNote.SentPostNotes.class, new SimpleAPIClient.RequestCallback<SimpleAPIClient.EmptyResponse>() {
                    @Override
                    public void onRequestSuccess(SimpleAPIClient.EmptyResponse response) {
                        if(callback == null) {
                            return;
                        }
                        callback.onRequestSuccess(TASK_DELETE_MY_POST, null, id);
                    }

                    @Override
                    public void onRequestFailure(int statusCode, SimpleAPIClient.ErrorResponse errorResponse) {
                        if(callback == null) {
                            return;
                        }
                        callback.onRequestFailure(TASK_DELETE_MY_POST, statusCode, errorResponse.getErrorMessage());
                    }

                    @Override
                    public void onRequestNetworkFailure() {
                        if(callback == null) {
                            return;
                        }
                        callback.onRequestNetworkFailure(TASK_DELETE_MY_POST);
                    }
                }, id);
    }
    // endregion

    @Deprecated
    public void getWithProduct(Context context, String id, APICallbacks callback) {
        // Looks up a single ordering entry by id directly, whereas getNewsWithId reaches ordering
        // entries through the news list.
        GetOrderingMethod get = new GetOrderingMethod(context, id, callback);
        BackgroundThread.handleState(get);
    }

}
