/*
 * Loads the news-center list through the shared SimpleAPIClient, runs GsonSetValue on each item
 * and hands them to onSucceed as a List with the run's start time. HTTP failures go to onFailed
 * with the server's message, and network failures go to onNetworkFailed.
 */
package com.bramelor.tube.background.method;

import android.content.Context;

import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.model.BaseNews;

import java.util.ArrayList;
import java.util.List;

public class GetNewsCenterListMethod extends APIMethod {

    public GetNewsCenterListMethod(Context context, APICallbacks callbacks) {
        super(context, false, callbacks);
        // Replaces rather than extends the base key, so every instance built by this constructor
        // uses the same key.
        mMethodDatabaseKey = GetNewsCenterListMethod.class + ".getNewCenterList";
    }

    public GetNewsCenterListMethod(Context context) {
        super(context);
    }

    @Override
    public void hookRun(final long currentTime) {
        SimpleAPIClient.getInstance().get(mContext, BaseNews.BaseNewsList.class, new SimpleAPIClient.RequestCallback<BaseNews.BaseNewsList>() {
            @Override
            public void onRequestSuccess(BaseNews.BaseNewsList data) {
                List<BaseNews> list = new ArrayList<>();
                // Copies each item into a new ArrayList after GsonSetValue, keeping the server's
                // order.
                for (BaseNews news : data) {
                    news.GsonSetValue();
                    list.add(news);
                }
                // currentTime is the value hookRun received, passed through unchanged.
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
        return APIClient.TASK_GET_LIST;
    }
}
