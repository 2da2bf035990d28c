/*
 * Builds the AuthApiService proxy against authUrl using authClient. Because it is a getter, each
 * read creates a new Retrofit instance, and raw String bodies reach callers unparsed.
 */
@file:JvmName("AuthApiServiceKt")

package com.bramelor.tube.api

import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.api.adapter.FlowCallAdapterFactory
import com.bramelor.tube.api.converter.defaultGsonConverterFactory
import com.bramelor.tube.api.httpClient.authClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal val authApiService: AuthApiService
  get() = Retrofit.Builder()
    .baseUrl(ApolloUrl().authUrl)
    .addConverterFactory(ScalarsConverterFactory.create())
    .addConverterFactory(defaultGsonConverterFactory)
    .addCallAdapterFactory(FlowCallAdapterFactory())
    .client(authClient)
    .build()
    .create(AuthApiService::class.java)
