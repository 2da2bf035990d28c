package com.bramelor.tube.ui.login

import retrofit2.Response

/**
 * The body of a successful response; null for an error response, as body() gives.
 */
fun <T> Response<T>.getOrNull(): T? = body()
