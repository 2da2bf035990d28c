/*
 * Retrofit declaration of the log upload: a multipart POST to AppLog/Upload, relative to the
 * client's base URL, with headers from the caller.
 */
package com.bramelor.apollologger.api.upload;

import com.bramelor.apollologger.api.mappingModel.ReportBackResult;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface LoggerUploadService {

    @POST("AppLog/Upload")
    Observable<ReportBackResult> uploadLog(@HeaderMap Map<String, String> headers, @Body MultipartBody body);
}
