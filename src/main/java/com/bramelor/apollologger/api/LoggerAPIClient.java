/*
 * Builds a Retrofit client for the given base URL. Each call gets a new OkHttpClient, RxJava2 call
 * adapters and Gson JSON conversion.
 */
package com.bramelor.apollologger.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoggerAPIClient {

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so callers must pass one.
     */
    public Retrofit createClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
