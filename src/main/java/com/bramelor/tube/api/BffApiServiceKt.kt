/*
 * Builds the BffApiService proxy against bffUrl using apolloClient. A PascalCase response
 * converter is registered between the scalars and Gson converters.
 */
@file:JvmName("BffApiServiceKt")

package com.bramelor.tube.api

import com.bramelor.tube.ApolloUrl
import com.bramelor.tube.api.adapter.FlowCallAdapterFactory
import com.bramelor.tube.api.converter.ptGsonConverterFactory
import com.bramelor.tube.api.converter.ptPascalCaseResponseConverterFactory
import com.bramelor.tube.api.httpClient.apolloClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal val bffApiService get() = Retrofit.Builder()
  .baseUrl(ApolloUrl().bffUrl.let { if (it.endsWith("/")) it else "$it/" }) // Retrofit 的 baseUrl 需以 "/" 結尾
  .addConverterFactory(ScalarsConverterFactory.create())
  .addConverterFactory(ptPascalCaseResponseConverterFactory)
  .addConverterFactory(ptGsonConverterFactory)
  .addCallAdapterFactory(FlowCallAdapterFactory())
  .client(apolloClient)
  .build()
  .create(BffApiService::class.java)
