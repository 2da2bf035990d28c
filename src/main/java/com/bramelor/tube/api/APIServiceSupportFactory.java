/*
 * Builds service objects for the network layer. The two Retrofit services target the URL from
 * ApolloUrl and get a new Retrofit and OkHttpClient on every call. The Foundation service wraps a
 * Context and Fragment and uses no Retrofit at all.
 */
package com.bramelor.tube.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.ApolloUrl;
import com.bramelor.tube.api.foundation.FDService;
import com.bramelor.tube.api.foundation.FoundationAPIService;
import com.bramelor.tube.api.foundation.FoundationSupportAPIService;
import com.bramelor.tube.api.newsCenter.NewsCenterService;
import com.bramelor.tube.utils.Utils;

import java.util.HashMap;
import java.util.List;

@Deprecated
public class APIServiceSupportFactory {

    /**
     * Uses the plain Retrofit from createRetrofit, which has no converter or call adapter, unlike
     * the JSON Retrofit that FDService gets here.
     */
    public static NewsCenterService createFromTubeUrl(Context context) {
        return ApolloAPIClient.createRetrofit(new ApolloUrl().getApolloUrl(), Utils.getHeaders(context))
                .create(NewsCenterService.class);
    }

    /**
     * Headers are built from fdRequiredParams through Utils.getHeaders and then handed to
     * createFDService.
     */
    public static FDService createFDServiceFunctionCode(Context context, List<String> fdRequiredParams) {
        return createFDService(Utils.getHeaders(fdRequiredParams));
    }

    public static FDService createFDService(HashMap<String, String> headers) {
        return ApolloAPIClient.createJSONRetrofit(new ApolloUrl().getApolloUrl(), headers)
                .create(FDService.class);
    }

    public static FoundationAPIService createFoundationService(Context context, Fragment fragment) {
        return new FoundationSupportAPIService(context, fragment);
    }
}
