/*
 * Subclasses receive either the unwrapped data or a status and a message. Failures of the Single
 * itself are mapped onto the same onError(int, String).
 */
package com.bramelor.tube.api.handler;

import com.bramelor.httpclient.model.BaseBackendResponse;
import com.bramelor.httpclient.model.ErrorBackendResponse;
import com.bramelor.tube.api.ResponseUtil;

import io.reactivex.observers.DisposableSingleObserver;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Unwraps a backend response: a success with a body gives its Data, anything else gives the
 * HTTP status and the backend's error Detail.
 */
public abstract class MayoDisposableSingleObserver<T> extends DisposableSingleObserver<Response<BaseBackendResponse<T>>> {

    public abstract void onSuccessResult(T data);

    public abstract void onError(int status, String errorMsg);

    @Override
    public void onSuccess(Response<BaseBackendResponse<T>> response) {
        if (response.isSuccessful() && response.body() != null) {
            onSuccessResult(response.body().getData());
            return;
        }
        ErrorBackendResponse error = ResponseUtil.GetErrorResponse(response);
        // With no parsable error body, the HTTP reason phrase is used instead.
        onError(response.code(), error == null ? response.message() : error.getErrorMessag());
    }

    @Override
    public void onError(Throwable e) {
        // An HttpException carries the status of a non-2xx response.
        if (e instanceof HttpException) {
            onError(((HttpException) e).code(), e.getMessage());
        } else {
            // -1 marks a failure with no HTTP status, such as a network error.
            onError(-1, e.getMessage());
        }
    }
}
