/*
 * Lets Retrofit service methods return a Flow. get inspects the declared return type and chooses
 * an adapter: Flow<Response<Foo>> gets ResponseCallAdapter, and any other Flow<Foo> gets
 * BodyCallAdapter. ResponseCallAdapter turns each Call into a cold flow. When the flow is
 * collected, it enqueues the call, suspends until Retrofit's callback fires, and emits the result
 * once. Cancelling the collector cancels the call.
 */
package com.bramelor.tube.api.adapter

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts `Flow<Response<T>>` (every response, successful or not) and `Flow<T>` (the body only, see
 * [BodyCallAdapter]) service methods.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null tells Retrofit this factory skips the type, so the next registered factory is
        // asked.
        if (getRawType(returnType) != Flow::class.java) return null
        check(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo> or Flow<out Foo>" }
        // Takes the upper bound, so Flow<out User> and Flow<User> both yield User.
        val flowType = getParameterUpperBound(0, returnType)
        if (getRawType(flowType) == Response::class.java) {
            check(flowType is ParameterizedType) { "Response must be parameterized as Response<Foo> or Response<out Foo>" }
            // Flow<Response<User>> yields responseType User, which is the type the converter
            // parses.
            return ResponseCallAdapter<Any>(getParameterUpperBound(0, flowType))
        }
        return BodyCallAdapter<Any>(flowType)
    }
}

/**
 * Enqueue flow [Call] to resume with the whole [Response], whatever its status. Only a failed
 * call (no response at all) is thrown.
 */
internal class ResponseCallAdapter<T : Any>(
    private val responseType: Type
) : CallAdapter<T, Flow<Response<T>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Flow<Response<T>> {
        return flow {
            emit(
                suspendCancellableCoroutine { continuation ->
                    request(call, continuation)
                }
            )
        }
    }

    private fun request(call: Call<T>, continuation: CancellableContinuation<Response<T>>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Non-2xx responses land here too, so collectors must check isSuccessful
                // themselves.
                continuation.resume(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
        continuation.invokeOnCancellation { call.cancel() }
    }
}
