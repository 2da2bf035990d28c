package com.bramelor.tube.ui.personalScheduling

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Wraps the caller-supplied `ownerProducer` and returns its result as a [ViewModelStoreOwner].
 */
internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer on every invoke and does not cache its result.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
