/*
 * Fetches a single announcement through SimpleAPIClient and reports it as TASK_GET_ANNOUNCEMENT.
 * The request's success, failure and network-failure callbacks map onto the APIMethod hooks, so
 * the listener is skipped once the method is interrupted.
 */
package com.bramelor.tube.background.method;

import android.content.Context;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.Announcement;

import java.util.Arrays;

/**
 * Loads one announcement by id. The news type ("announcement" or "deptannouncement") picks the
 * function code that is sent.
 */
@Deprecated
public class GetAnnouncementMethod extends APIMethod {

    private String mAnnouncementId;
    private String mType;

    /**
     * Uses the no-dialog base constructor.
     */
    public GetAnnouncementMethod(Context context, String announcementId, String type, APICallbacks listener) {
        super(context, listener);
        mAnnouncementId = announcementId;
        mType = type;
    }

    @Override
    protected void hookRun(final long currentTime) {
        // The comparison ignores case and is called on the constant, so a null type falls through
        // to AnnouncementEmp.
        String functionCode = Announcement.DEPT_ANNOUNCEMENT.equalsIgnoreCase(mType) ? "DepartmentNewsEmp" : "AnnouncementEmp";
        // The announcement id goes as the last argument, after the callback.
        SimpleAPIClient.getInstance().get(mContext, Announcement.class, Arrays.asList(functionCode),
                new SimpleAPIClient.RequestCallback<Announcement>() {
                    @Override
                    public void onRequestSuccess(Announcement data) {
                        // The listener gets what GsonSetValue returns, not the parsed object
                        // itself.
                        onSucceed(data.GsonSetValue(), currentTime);
                    }

                    @Override
                    public void onRequestFailure(int statusCode, SimpleAPIClient.ErrorResponse errorResponse) {
                        onFailed(statusCode, errorResponse.getErrorMessage());
                    }

                    @Override
                    public void onRequestNetworkFailure() {
                        onNetworkFailed();
                    }
                }, mAnnouncementId);
    }

    @Override
    protected int getTask() {
        return APIClient.TASK_GET_ANNOUNCEMENT;
    }
}
