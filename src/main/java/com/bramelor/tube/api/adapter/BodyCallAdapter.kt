/*
 * Adapts a Retrofit Call into a cold Flow that emits the response body once. adapt wraps request
 * in suspendCancellableCoroutine, and request enqueues the call. Retrofit's callback then resumes
 * the suspended coroutine with either the body or an error, and cancelling the collector cancels
 * the HTTP call.
 */
package com.bramelor.tube.api.adapter

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueue flow [Call] to only resume with [Response.body] result.
 */
internal class BodyCallAdapter<T : Any>(
    private val responseType: Type
) : CallAdapter<T, Flow<T>> {
    /**
     * Retrofit uses this type to pick the converter that parses the body into T.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<T>): Flow<T> {
        // Nothing is sent until the flow is collected. The flow then completes after its single
        // emission, or the resumed exception is thrown to the collector.
        return flow {
            emit(
                suspendCancellableCoroutine { continuation ->
                    request(call, continuation)
                }
            )
        }
    }

    private fun request(call: Call<T>, continuation: CancellableContinuation<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A null body, as Retrofit gives for a non-2xx response, makes !! throw
                // NullPointerException, which reaches the collector instead of a value.
                try {
                    // 如果body解析不到就会直接丟exception
                    continuation.resume(response.body()!!)
                } catch (e: Exception) {
                    continuation.resumeWithException(e)
                }
            }

            // Transport failures such as I/O errors are rethrown in the collecting coroutine.
            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
        // This ties coroutine cancellation to the request, so a collector that stops waiting also
        // aborts the network call.
        continuation.invokeOnCancellation { call.cancel() }
    }
}
