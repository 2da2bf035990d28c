package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** Emits the data of each response body, or null when the body is missing. */
class UseLocationTypeCollector(private val unsafeFlow: FlowCollector<String?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values must be Retrofit Responses. Non-2xx bodies are null and emit null, and data must
        // be a String.
        val response = (value as Response<*>).body() as GeneralSuccessResponse<String?>?
        unsafeFlow.emit(response?.data as String?)
    }
}
