/*
 * Builds the Retrofit client for PortalApiService from the portal base URL.
 */
package com.bramelor.tube.api

import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.api.adapter.FlowCallAdapterFactory
import com.bramelor.tube.api.converter.NullOnEmptyConverterFactory
import com.bramelor.tube.api.converter.defaultGsonConverterFactory
import com.bramelor.tube.api.httpClient.portalClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * NullOnEmptyConverterFactory is registered first, so Retrofit offers it each body type before
 * scalars and Gson; the HTTP client is portalClient, not the apollo client the other services
 * share.
 */
val portalApiService: PortalApiService get() =
    Retrofit.Builder()
        .baseUrl(ApolloUrl().portalUrl)
        .addConverterFactory(NullOnEmptyConverterFactory())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(defaultGsonConverterFactory)
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .client(portalClient)
        .build().create(PortalApiService::class.java)
