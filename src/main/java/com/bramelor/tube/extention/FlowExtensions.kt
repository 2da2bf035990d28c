/*
 * Bridges Kotlin flows into LiveData, launches them with error reporting, and filters flows of
 * Retrofit responses so that only successful ones pass downstream. Each of the three failure
 * operators wraps the upstream in a new flow. For an unsuccessful response it reads the error body
 * on the IO dispatcher, parses it with the shared Gson instance into an error model and hands that
 * to a callback, so failed responses are never emitted. The login variant sends read or parse
 * failures to a callback, while the other two rethrow them. A flow started with
 * launchInWithDefaultErrorHandler then reports those failures through onError.
 */
package com.bramelor.tube.extention

import androidx.lifecycle.MutableLiveData
import com.bramelor.baselibrary.utils.Logger
import com.bramelor.tube.api.converter.defaultGson
import com.bramelor.tube.api.errorHandler.defaultMessageCoroutineExceptionHandler
import com.bramelor.tube.data.model.api.BffErrorResponse
import com.bramelor.tube.data.model.api.GeneralErrorResponse
import com.bramelor.tube.data.model.login.LoginErrorResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.plus
import retrofit2.Response

/**
 * Suspends until the flow completes, assigning every value; LiveData's value setter must run on
 * the main thread, so the collecting coroutine has to be there too.
 */
suspend fun <T> Flow<T>.toLiveData(liveData: MutableLiveData<T>) = collect {
    liveData.value = it
}

fun <T> Flow<T>.launchInWithDefaultErrorHandler(scope: CoroutineScope, onError: (message: String) -> Unit = { }): Job {
    // catch only sees upstream exceptions, and message.toString() gives "null" for one without a
    // message; exceptions thrown downstream or inside onError fall to the scope's handler instead.
    return catch {
        Logger.w("launchInWithDefaultErrorHandler catch", "caught $it with suppressed ${it.suppressed.contentToString()}")
        onError(it.message.toString())
    }.launchIn(scope + defaultMessageCoroutineExceptionHandler { _, exceptionMsg ->
        onError(exceptionMsg)
    })
}

/**
 * The same as the extension form, for callers that pass the flow as the first argument.
 */
@JvmName("launchFlowInWithDefaultErrorHandler")
fun <T> launchInWithDefaultErrorHandler(flow: Flow<T>, scope: CoroutineScope, onError: (message: String) -> Unit): Job =
    flow.launchInWithDefaultErrorHandler(scope, onError)

/**
 * Any failure reading or parsing the error body goes to doOnException and collection continues
 * with the next response.
 */
fun <T : Response<*>> Flow<T>.onLoginApiFailed(
    doOnException: (exception: Throwable) -> Unit = { },
    doOnApiFailed: suspend (LoginErrorResponse) -> Unit
): Flow<T> =
    flow {
        collect {
            if (it.isSuccessful) {
                emit(it)
            } else {
                runCatching {
                    // The body is read on the IO dispatcher because reading may block.
                    val errorString = withContext(Dispatchers.IO) {
                        it.errorBody()?.string()
                    }
                    defaultGson.fromJson(errorString, LoginErrorResponse::class.java)
                }.run {
                    onSuccess {
                        doOnApiFailed(it)
                    }
                    this.exceptionOrNull()?.let { doOnException(it) }
                }
            }
        }
    }

fun <T : Response<*>> Flow<T>.onApiFailed(
    doOnApiFailed: suspend (GeneralErrorResponse) -> Unit
): Flow<T> =
    flow {
        collect {
            if (it.isSuccessful) {
                emit(it)
            } else {
                runCatching {
                    val errorString = withContext(Dispatchers.IO) {
                        it.errorBody()?.string()
                    }
                    defaultGson.fromJson(errorString, GeneralErrorResponse::class.java)
                }.run {
                    onSuccess {
                        doOnApiFailed(it)
                    }
                    // Rethrowing ends the whole flow with the parse error, unlike the login
                    // variant, which keeps collecting.
                    this.exceptionOrNull()?.let { e -> e.printStackTrace(); throw e }
                }
            }
        }
    }

fun <T : Response<*>> Flow<T>.onBffApiFailed(
    doOnApiFailed: suspend (BffErrorResponse) -> Unit
): Flow<T> =
    flow {
        collect {
            if (it.isSuccessful) {
                emit(it)
            } else {
                runCatching {
                    val errorString = withContext(Dispatchers.IO) {
                        it.errorBody()?.string()
                    }
                    defaultGson.fromJson(errorString, BffErrorResponse::class.java)
                }.run {
                    onSuccess {
                        doOnApiFailed(it)
                    }
                    this.exceptionOrNull()?.let { e -> e.printStackTrace(); throw e }
                }
            }
        }
    }

/**
 * Each value reaches the LiveData and onSuccess before the downstream collector receives it.
 */
fun <T> Flow<T>.onEveryEachToLiveData(liveData: MutableLiveData<T>, onSuccess: () -> Unit = {}): Flow<T> =
    let { flow ->
        flow {
            flow.collect {
                liveData.value = it
                onSuccess()
                emit(it)
            }
        }
    }
