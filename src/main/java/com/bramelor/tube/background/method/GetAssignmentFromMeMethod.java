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
 * Loads the assignments I gave (a list), or one of them when built with its id.
 */
public class GetAssignmentFromMeMethod extends APIMethod {
    private int mPage;
    private String mAssignmentId;

    public GetAssignmentFromMeMethod(Context context, boolean needDialog, APICallbacks listener, int page) {
        super(context, needDialog, listener);
        mPage = page;
    }

    /**
     * Uses the no-dialog constructor; a non-null mAssignmentId is what makes hookRun fetch one
     * item.
     */
    public GetAssignmentFromMeMethod(Context context, String assignmentId, APICallbacks listener) {
        super(context, listener);
        mAssignmentId = assignmentId;
    }

    @Override
    protected void hookRun(final long currentTime) {
        // A null id, as the page constructor leaves it, selects the list request below.
        if (mAssignmentId != null) {
            // Only the part before the first underscore is sent, so an id like 42_x becomes 42 and
            // an id with no underscore goes whole.
            SimpleAPIClient.getInstance().get(mContext, Assignment.FromMeAssignment.class, Arrays.asList("AssignmentTask"),
                    new SimpleAPIClient.RequestCallback<Assignment.FromMeAssignment>() {
                        @Override
                        public void onRequestSuccess(Assignment.FromMeAssignment data) {
                            // the detail keeps the server's id, which its status and message requests carry
                            data.GsonSetValue(Assignment.TYPE_FROM_ME).fixAssignmentId();
                            // The parsed object itself is passed on, not the value the chained
                            // calls return.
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
            // Ends here so the list request is not also sent.
            return;
        }

        SimpleAPIClient.getInstance().get(mContext, Assignment.FromMeAssignments.class, Arrays.asList("AssignmentTask"),
                new SimpleAPIClient.RequestCallback<Assignment.FromMeAssignments>() {
                    @Override
                    public void onRequestSuccess(Assignment.FromMeAssignments data) {
                        // The parsed collection is copied into a plain List<Assignment> after
                        // GsonSetValue(TYPE_FROM_ME) runs on each item; an empty response yields
                        // an empty list.
                        List<Assignment> list = new ArrayList<>();
                        for (Assignment assignment : data) {
                            assignment.GsonSetValue(Assignment.TYPE_FROM_ME);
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
        return APIClient.TASK_GET_FROM_ME;
    }
}
