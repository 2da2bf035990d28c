/*
 * Fetches one Ordering by id under the "OrderEmp" function code. The id is sent with the request
 * and then given to the model's GsonSetValue before the object is delivered with the run's start
 * time. HTTP failures go to onFailed with the server's message; network failures go to
 * onNetworkFailed.
 */
package com.bramelor.tube.background.method;

import android.content.Context;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.Ordering;

import java.util.Arrays;

@Deprecated
public class GetOrderingMethod extends APIMethod {

    private String mOrderId;

    public GetOrderingMethod(Context context, String applyId, APICallbacks listener) {
        super(context, listener);
        // The applyId argument becomes the order id used both in the request and in GsonSetValue.
        mOrderId = applyId;
    }

    @Override
    protected void hookRun(final long currentTime) {
        SimpleAPIClient.getInstance().get(mContext, Ordering.class, Arrays.asList("OrderEmp"),
                mOrderId, new SimpleAPIClient.RequestCallback<Ordering>() {
                    @Override
                    public void onRequestSuccess(Ordering data) {
                        // The id is passed again because the model receives it here, not from the
                        // response data.
                        data.GsonSetValue(mOrderId);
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
                });
    }

    @Override
    protected int getTask() {
        return APIClient.TASK_GET_WITH_PRODUCT;
    }
}
