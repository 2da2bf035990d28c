package com.bramelor.tube.api.newsCenter;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Built by APIServiceSupportFactory.createFromTubeUrl, whose Retrofit has no converter, so the
 * attachment comes back as a raw body.
 */
public interface NewsCenterService {

    /**
     * 下載公告附件
     */
    @GET
    Call<ResponseBody> downloadAttachment(@Url String url);
}
