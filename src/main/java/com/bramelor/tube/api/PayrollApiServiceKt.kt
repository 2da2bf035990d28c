/*
 * Builds the Retrofit client for PayrollApiService from the pyUrl base URL.
 */
package com.bramelor.tube.api

import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.api.adapter.FlowCallAdapterFactory
import com.bramelor.tube.api.converter.defaultGsonConverterFactory
import com.bramelor.tube.api.httpClient.apolloClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Each read builds a new client on the shared apollo HTTP client, and it uses the default Gson
 * converter rather than the pt one used by the fido and pt services.
 */
val payrollApiService: PayrollApiService get() =
    Retrofit.Builder()
        .baseUrl(ApolloUrl().pyUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(defaultGsonConverterFactory)
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .client(apolloClient)
        .build().create(PayrollApiService::class.java)
