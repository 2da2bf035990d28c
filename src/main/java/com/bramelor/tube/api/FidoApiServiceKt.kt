/*
 * Builds the Retrofit client for FidoApiService from the fido base URL, the shared apollo HTTP
 * client, the Flow call adapter and the pt Gson converter.
 */
package com.bramelor.tube.api

import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.api.adapter.FlowCallAdapterFactory
import com.bramelor.tube.api.converter.ptGsonConverterFactory
import com.bramelor.tube.api.httpClient.apolloClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * This is a getter, so each read builds a new Retrofit instance and proxy; scalars come first, so
 * String and primitive bodies never reach Gson.
 */
val fidoApiService: FidoApiService get() =
    Retrofit.Builder()
        .baseUrl(ApolloUrl().fidoUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(ptGsonConverterFactory)
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .client(apolloClient)
        .build().create(FidoApiService::class.java)
