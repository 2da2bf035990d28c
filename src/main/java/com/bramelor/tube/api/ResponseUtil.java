package com.bramelor.tube.api;

import com.google.gson.Gson;
import com.bramelor.httpclient.model.ErrorBackendResponse;

import retrofit2.HttpException;
import retrofit2.Response;

public class ResponseUtil {

    /**
     * 將 exception 的錯誤訊息轉換為 自訂 Model
     *
     * @param e  HttpException exception
     */
    public static <T> ErrorBackendResponse GetErrorResponse(HttpException e) {
        Gson gson = new Gson();
        // Precondition: the exception carries a response with an error body. Otherwise this throws
        // instead of returning null.
        return gson.fromJson(e.response().errorBody().charStream(), ErrorBackendResponse.class);
    }

    /**
     * 將 response 的錯誤訊息轉換為 自訂 Model
     * @param response  Response
     */
    public static <T> ErrorBackendResponse GetErrorResponse(Response<T> response) {
        Gson gson = new Gson();
        // A successful response has no error body, so the result is null for it.
        if (response.errorBody()==null) {
           return null;
        }
        return gson.fromJson(response.errorBody().charStream(), ErrorBackendResponse.class);
    }

}
