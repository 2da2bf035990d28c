/*
 * Cast helpers that log through Timber when the value is not a T and then cast anyway, so a
 * failing cast is logged before it throws.
 */
package com.bramelor.tube.ui.common.extensions

import timber.log.Timber
import kotlin.reflect.KClass

/** 強行轉型，無法轉型為 T 時記錄錯誤 */
inline fun <reified T> Any?.`as`(isDebug: Boolean = false, isLogErrorOnStandardOutput: Boolean = false): T {
    // Debug mode skips the check and the log.
    if (isDebug) return this as T
    if ((this as? T) == null) {
        val msg = "Object cast failed, object: $this expect: ${T::class}"
        Timber.e(msg)
        if (isLogErrorOnStandardOutput)
            println(msg)
    }
    return this as T
}

inline fun <reified T : Any> Any?.`as`(t: KClass<T>): T {
    if ((this as? T) == null) {
        val msg = "Object cast failed, object: $this expect: ${T::class}"
        Timber.e(msg)
    }
    return this as T
}
