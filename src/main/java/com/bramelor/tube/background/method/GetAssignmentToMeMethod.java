/*
 * Fetches the assignments others gave me and reports them under TASK_GET_TO_ME. The constructor
 * chosen sets which request hookRun makes: built with an id it loads that one assignment, and
 * built with a page it loads the whole list. Each path parses through SimpleAPIClient using the
 * AssignmentTask function code. Each marks results with TYPE_TO_ME before handing them to the
 * APIMethod hooks.
 */
package com.bramelor.tube.background.method;

import android.content.Context;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.Assignment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the assignments given to me (a list), or one of them when built with its id.
 */
public class GetAssignmentToMeMethod extends APIMethod {
    private int mPage;
    private String mAssignmentId;

    public GetAssignmentToMeMethod(Context context, boolean needDialog, APICallbacks listener, int page) {
        super(context, needDialog, listener);
        mPage = page;
    }

    /**
     * No dialog here; a non-null mAssignmentId is what sends hookRun down the single-item path.
     */
    public GetAssignmentToMeMethod(Context context, String assignmentId, APICallbacks listener) {
        super(context, listener);
        mAssignmentId = assignmentId;
    }

    @Override
    protected void hookRun(final long currentTime) {
        // The page constructor never sets the id, so it stays null and the list request runs.
        if (mAssignmentId != null) {
            // The request carries the text before the first underscore: 42_x is sent as 42, and an
            // id without one is sent unchanged.
            SimpleAPIClient.getInstance().get(mContext, Assignment.ToMeAssignment.class, Arrays.asList("AssignmentTask"),
                    new SimpleAPIClient.RequestCallback<Assignment.ToMeAssignment>() {
                        @Override
                        public void onRequestSuccess(Assignment.ToMeAssignment data) {
                            // the detail keeps the server's id, which its status and message requests carry
                            data.GsonSetValue(Assignment.TYPE_TO_ME).fixAssignmentId();
                            // Passes the parsed object on, not the value the chained calls return.
                            onSucceed(data, currentTime);
                        }

                        @Override
                        public void onRequestFailure(int statusCode, SimpleAPIClient.ErrorResponse errorResponse) {
                            onFailed(statusCode, errorResponse.getErrorMessage());
                        }

                        @Override
                        public void onRequestNetworkFailure() {
                            onNetworkFailed();
                        }
                    }, mAssignmentId.split("_")[0]); // a listed id carries "_<type>" (Assignment.getFakedId)
            // Stops here so that the list request is not made as well.
            return;
        }

        SimpleAPIClient.getInstance().get(mContext, Assignment.ToMeAssignments.class, Arrays.asList("AssignmentTask"),
                new SimpleAPIClient.RequestCallback<Assignment.ToMeAssignments>() {
                    @Override
                    public void onRequestSuccess(Assignment.ToMeAssignments data) {
                        // Copies the parsed collection into a List<Assignment> after
                        // GsonSetValue(TYPE_TO_ME) runs on each entry; an empty response still
                        // reports an empty list.
                        List<Assignment> list = new ArrayList<>();
                        for (Assignment assignment : data) {
                            assignment.GsonSetValue(Assignment.TYPE_TO_ME);
                            list.add(assignment);
                        }
                        onSucceed(list, currentTime);
                    }

                    @Override
                    public void onRequestFailure(int statusCode, SimpleAPIClient.ErrorResponse errorResponse) {
                        onFailed(statusCode, errorResponse.getErrorMessage());
                    }

                    @Override
                    public void onRequestNetworkFailure() {
                        onNetworkFailed();
                    }
                });
    }

    @Override
    protected int getTask() {
        return APIClient.TASK_GET_TO_ME;
    }
}
