/*
 * Builds Retrofit proxies for ApolloApiService against two base URLs, both sharing apolloClient, a
 * Flow call adapter and the same converters. Scalars is registered before Gson, and Retrofit uses
 * the first converter that accepts a type, so String bodies come back as raw text and other types
 * are parsed by Gson.
 */
@file:JvmName("ApolloApiServiceKt")

package com.bramelor.tube.api

import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.api.adapter.FlowCallAdapterFactory
import com.bramelor.tube.api.converter.defaultGsonConverterFactory
import com.bramelor.tube.api.httpClient.apolloClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * A getter rather than an initializer: each read builds a new Retrofit instance and service proxy.
 */
internal val apolloApiService: ApolloApiService
  get() = Retrofit.Builder()
    .baseUrl(ApolloUrl().apolloUrl)
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(defaultGsonConverterFactory)
    .addCallAdapterFactory(FlowCallAdapterFactory())
    .client(apolloClient)
    .build()
    .create(ApolloApiService::class.java)

/**
 * Same setup as apolloApiService, but the interface's paths resolve against comMainUrl.
 */
internal val apolloFDApiService: ApolloApiService
  get() = Retrofit.Builder()
    .baseUrl(ApolloUrl().comMainUrl)
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(defaultGsonConverterFactory)
    .addCallAdapterFactory(FlowCallAdapterFactory())
    .client(apolloClient)
    .build()
    .create(ApolloApiService::class.java)
