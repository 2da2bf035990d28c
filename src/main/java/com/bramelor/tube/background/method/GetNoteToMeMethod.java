/*
 * Fetches the notes received by the current user under the "Note" function code, runs
 * GsonSetValue(0) on each and delivers them as a List with the run's start time. The request is
 * made only when Utils.isOwnedAuthorization grants "Note". HTTP failures go to onFailed with the
 * server's message; network failures go to onNetworkFailed.
 */
package com.bramelor.tube.background.method;

import android.content.Context;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.PostNote;
import com.bramelor.tube.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GetNoteToMeMethod extends APIMethod {
    private int mPage;

    public GetNoteToMeMethod(Context context, boolean needDialog, APICallbacks listener, int page) {
        super(context, needDialog, listener);
        mPage = page;
    }

    public GetNoteToMeMethod(Context context) {
        super(context);
    }

    @Override
    protected void hookRun(final long currentTime) {
        // authorize
        if (!Utils.isOwnedAuthorization(Arrays.asList("Note"))) {
            // Returning here calls none of onSucceed, onFailed or onNetworkFailed, so the listener
            // gets no callback for this run.
            return;
        }

        // The same "Note" function code used for the authorization check is sent with the request.
        SimpleAPIClient.getInstance().get(mContext, PostNote.ReceivedPostNotes.class, Arrays.asList("Note"),
                new SimpleAPIClient.RequestCallback<PostNote.ReceivedPostNotes>() {
                    @Override
                    public void onRequestSuccess(PostNote.ReceivedPostNotes data) {
                        List<PostNote> list = new ArrayList<>();
                        for (PostNote postNote : data) {
                            // Passes 0, where GetNoteFromMeMethod passes 1 to the same model
                            // method for sent notes.
                            postNote.GsonSetValue(0);
                            list.add(postNote);
                        }
                        // Notes keep the response's order, and currentTime is the value hookRun
                        // received.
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
        return APIClient.TASK_GET_POST_TO_ME;
    }
}
