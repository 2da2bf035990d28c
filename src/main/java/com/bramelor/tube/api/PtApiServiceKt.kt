/*
 * Builds the Retrofit client for PtApiService from the ptUrl base URL.
 */
package com.bramelor.tube.api

import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.api.adapter.FlowCallAdapterFactory
import com.bramelor.tube.api.converter.ptGsonConverterFactory
import com.bramelor.tube.api.httpClient.apolloClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Each read builds a new client on the shared apollo HTTP client with the pt Gson converter;
 * scalars are registered first, so String payloads skip Gson.
 */
val ptApiService: PtApiService get() =
    Retrofit.Builder()
        .baseUrl(ApolloUrl().ptUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(ptGsonConverterFactory)
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .client(apolloClient)
        .build().create(PtApiService::class.java)
