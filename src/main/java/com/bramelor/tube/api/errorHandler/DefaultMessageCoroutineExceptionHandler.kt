package com.bramelor.tube.api.errorHandler

import com.bramelor.apollologger.tracker.ExceptionTracker
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

/**
 * Logs the exception and hands its message (the text "null" when it has none) to onMessage.
 */
inline fun defaultMessageCoroutineExceptionHandler(
    crossinline onMessage: (context: CoroutineContext, exceptionMsg: String) -> Unit
): CoroutineExceptionHandler = CoroutineExceptionHandler { context, throwable ->
    ExceptionTracker.logHandledException(throwable)
    onMessage(context, throwable.message.toString())
}
