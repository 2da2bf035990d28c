/*
 * Turns both success and failure bodies into objects of the class given to the constructor, using
 * GsonHelper, and passes them to typed callbacks. Both paths parse the message text the same way.
 * A parse exception is logged, sent to ExceptionTracker and reported through onFailure(int,
 * String) with the exception message, so a subclass then sees a string error instead of an entity.
 */
package com.bramelor.httpclient.handler;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.GsonHelper;
import com.bramelor.baselibrary.utils.Logger;
import com.bramelor.httpclient.utils.HttpResponse;

import java.util.HashMap;

/**
 * 回傳物件的Handler基礎工具。會自動將ResponseBody解析成物件。省去解析錯誤的狀況。
 */
public abstract class ObjectHttpResponseHandler<T> extends HttpResponseHandler {

    private final Class<T> entityType; //解析回傳內容所用的類別。

    public ObjectHttpResponseHandler(Class<T> entityType) {
        this.entityType = entityType;
    }


    @Override
    public final void onSuccess(HttpResponse response, String result) {

        //回傳成功但沒有內容時，不進行解析。
        if (result.isEmpty()) {
            onSuccess(response.getHeaders(), null);
            return;
        }
        T entity;
        try {
            entity = GsonHelper.fromJson(result, entityType);
        } catch (Exception e) {
            Logger.exception(e);
            ExceptionTracker.logHandledException(e);
            onFailure(response.getHttpStatusCode(), e.getMessage());
            return;
        }
        onSuccess(response.getHeaders(), entity);

    }


    protected abstract void onSuccess(HashMap<String, String> headers, T entity);

    @Override
    protected final void onFailure(HttpResponse response) {
        // Failures are checked in a fixed order: a throwable wins, then an empty body, then a
        // parsed error entity. Only a body that parses reaches onFailure(int, T).
        if (response.getThrowable() != null) {
            onFailure(response.getHttpStatusCode(), response.getThrowable().getMessage());
            return;
        }

        if (response.getMessage().isEmpty()) {
            onFailure(response.getHttpStatusCode(), response.getMessage());
            return;
        }

        T entity;
        try {
            entity = GsonHelper.fromJson(response.getMessage(), entityType);
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
            Logger.exception(e);
            onFailure(response.getHttpStatusCode(), e.getMessage());
            return;
        }
        onFailure(response.getHttpStatusCode(), entity);
    }

    //當Handler執行後，如果遇到 Throwable不為null 或 Message 為 "" ，回傳狀態碼與錯誤訊息。
    protected abstract void onFailure(int statusCode, String errorMessage);

    protected abstract void onFailure(int statusCode, T entity);


}
