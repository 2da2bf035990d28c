/*
 * Wraps MutableLiveData so that each value set reaches observers only once: setValue raises a
 * pending flag, and every wrapped observer must clear that flag before it passes the value on.
 */
package com.bramelor.tube.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        hasActiveObservers()

        // Observe the internal MutableLiveData
        super.observe(owner, Observer {
            // compareAndSet lets only the first wrapped observer that runs take the value, and an
            // observer that subscribes again gets no replay of an already consumed value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Emits a null value, for events that carry no data.
     */
    fun call() {
        setValue(null)
    }
}
