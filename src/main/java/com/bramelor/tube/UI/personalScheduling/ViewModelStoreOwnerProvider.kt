/*
 * Calls the producer and casts its result to ViewModelStoreOwner, so a result that is null or of
 * another type makes the cast throw.
 */
package com.bramelor.tube.ui.personalScheduling

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(ownerProducer: Function0<Any?>) : Function0<ViewModelStoreOwner> {
    val ownerProducer: Function0<Any?> = ownerProducer
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
