/*
 * Concrete envelope using the plain meta type, plus factories that build an
 * ObjectHttpResponseHandler. The handler parses the reply into a BackendResponse subclass and
 * forwards the outcome to an APICallbacks, tagged with the caller's task number. A parsed reply
 * that is not isSuccess, a failure body and a parse error all end in onRequestFailure, while
 * network failures go to onRequestNetworkFailure.
 */
package com.bramelor.httpclient.model;

import com.bramelor.httpclient.handler.ObjectHttpResponseHandler;
import com.bramelor.httpclient.utils.APICallbacks;

import java.io.Serializable;
import java.util.HashMap;

public class BaseBackendResponse<T> extends BackendResponse<T, BaseBackendResponseMeta> implements Serializable {

    public static class IntegerBackendResponse extends BaseBackendResponse<Integer> {
    }




    public static final ObjectHttpResponseHandler<BackendResponse> getBackendResponse(final int task, final APICallbacks callback) {
        // Defaults the target class to BaseBackendResponse.
        return getBackendResponse( task, callback, BaseBackendResponse.class);
    }



    public static final <T extends BackendResponse> ObjectHttpResponseHandler getBackendResponse(final int task, final APICallbacks callback, final Class<T> responseClass) {
        return new ObjectHttpResponseHandler<T>(responseClass) {
            @Override
            public void onSuccess(HashMap<String, String> headers, T entity) {
                // Every callback checks for a null callback, so a null APICallbacks silently
                // discards the result.
                if (callback == null) {
                    return;
                }
                if (entity.isSuccess()) {
                    callback.onRequestSuccess(task, headers, entity);
                } else {
                    callback.onRequestFailure(task, entity.getStatusCode(), entity.getErrorMessag());
                }
            }

            @Override
            protected void onFailure(int statusCode, T entity) {
                // An error body parsed as the envelope is reduced to its Error.Detail text, or to
                // an empty string if there is none.
                onFailure(statusCode,entity.getErrorMessag());
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
                if (callback != null) {
                    callback.onRequestFailure(task,statusCode,errorMessage);
                }
            }
            @Override
            protected void onNetworkFailure(){
                if(callback!=null){
                    callback.onRequestNetworkFailure(task);
                }
            }
        };
    }
}
