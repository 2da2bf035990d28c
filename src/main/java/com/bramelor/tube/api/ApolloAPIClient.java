/*
 * Builds Retrofit instances, each on a fresh OkHttpClient. The client's interceptor puts the given
 * header map on every request. Before sending, it also logs the method and URL to ReportManager
 * and the Apollo tracker. The only shared state is the static timeout, which is read each time a
 * client is built.
 */
package com.bramelor.tube.api;

import com.bramelor.tube.TubeAppKt;
import com.bramelor.tube.utils.ReportManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 重新提供 Retrofit Instance
 */
@Deprecated
public class ApolloAPIClient {

    /**
     * Seconds used for both connect and read timeouts; it is static, so one value applies to every
     * client built after it is set.
     */
    private static int timeout = 20;

    public ApolloAPIClient() {
        super();
    }

    /**
     * Overwrites the shared static timeout, so creating any instance changes all later
     * createRetrofit and createJSONRetrofit clients; for example, new ApolloAPIClient(30) makes
     * later clients wait 30 seconds, while clients already built keep the old value.
     */
    public ApolloAPIClient(int iTimeout) {
        super();
        timeout = iTimeout;
    }

    /**
     * No converter or call adapter is added, so services built from this are limited to Retrofit's
     * built-in types such as Call<ResponseBody>.
     */
    public static Retrofit createRetrofit(String baseUrl, HashMap<String, String> headers) {
        OkHttpClient client = getNewHttpClient(headers);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .build();
    }

    /**
     * Gson and RxJava2 factories let service methods return Single or Observable of deserialized
     * models, as FDService does.
     */
    public static Retrofit createJSONRetrofit(String baseUrl, HashMap<String, String> headers) {
        OkHttpClient client = getNewHttpClient(headers);

        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(client)
                .build();
    }

    /**
     * Each call builds a new client with its own pool and header map. The cache is off, and
     * connect and read timeouts use the shared timeout value, in seconds.
     */
    private static OkHttpClient getNewHttpClient(HashMap<String, String> headers) {
        return new OkHttpClient.Builder()
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .cache(null)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // headers() replaces every header already on the request with the map
                        // instead of merging with it.
                        Request request = chain.request().newBuilder().headers(Headers.of(headers)).build(); // create a new request with added header(s)
                        // Logged as "[GET] <url> [start]"; both log calls run before proceed, so a
                        // request is recorded even when it then fails.
                        ReportManager.getInstance().reportLog(String.format("[%s] ", request.method()) + request.url().toString() + " [start]");
                        TubeAppKt.getApolloTracker().logTrace(ApolloAPIClient.class, "API", String.format("[%s] ", request.method()) + request.url() + " [start]");
                        return chain.proceed(request); // then proceed with the new request.
                    }
                })
                .build();
    }
}
