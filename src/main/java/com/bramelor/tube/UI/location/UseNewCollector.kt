package com.bramelor.tube.ui.location

import com.bramelor.tube.data.model.api.GeneralSuccessResponse2
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/** Emits the data of each response body, or null when the body is missing. */
class UseNewCollector(private val unsafeFlow: FlowCollector<Boolean?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values must be Retrofit Responses. Non-2xx bodies are null and emit null, and data must
        // be a Boolean.
        val response = (value as Response<*>).body() as GeneralSuccessResponse2<Boolean?>?
        unsafeFlow.emit(response?.data as Boolean?)
    }
}
