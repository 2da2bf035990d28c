package com.bramelor.tube.api.httpClient

import com.bramelor.tube.DEFAULT_CONNECTION_TIME_OUT_IN_SECONDS
import com.bramelor.tube.DEFAULT_READ_TIME_OUT_IN_SECONDS
import com.bramelor.tube.TubeApp
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.utils.LanguageManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Every request is traced, as ApolloAPIClient does, before it is sent.
 */
private val traceInterceptor = Interceptor { chain ->
    val request = chain.request()
    apolloTracker.logTrace("HttpClient", "API", "[${request.method}] ${request.url} [start]")
    chain.proceed(request)
}

/**
 * Adds the stored access token and the current language, as Utils.getHeaders does. An
 * Authorization header that the call sets itself is kept.
 */
private val authorizationInterceptor = Interceptor { chain ->
    val request = chain.request()
    val builder = request.newBuilder()
    if (request.header("Authorization") == null) {
        builder.header("Authorization", TubeApp.preferencesHelper.accessToken)
    }
    LanguageManager.getInstance().currentLanguage?.let {
        builder.header("Accept-Language", it.code)
    }
    chain.proceed(builder.build())
}

private fun baseBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
    .connectTimeout(DEFAULT_CONNECTION_TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
    .readTimeout(DEFAULT_READ_TIME_OUT_IN_SECONDS, TimeUnit.SECONDS)
    .addInterceptor(traceInterceptor)

/**
 * Signed-in calls to the HR services.
 */
val apolloClient: OkHttpClient by lazy { baseBuilder().addInterceptor(authorizationInterceptor).build() }

/**
 * Sign-in calls: they carry their own credentials, so no stored token is added.
 */
val authClient: OkHttpClient by lazy { baseBuilder().build() }

/**
 * Portal calls such as the token refresh, which sends the current token.
 */
val portalClient: OkHttpClient by lazy { baseBuilder().addInterceptor(authorizationInterceptor).build() }
