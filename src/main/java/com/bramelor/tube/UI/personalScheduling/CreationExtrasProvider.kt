/*
 * Supplies the CreationExtras used to build a view model. A caller-supplied producer wins, and the
 * owner is consulted only when that producer is absent or returns null.
 */
package com.bramelor.tube.ui.personalScheduling

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(extrasProducer: Function0<CreationExtras?>?, ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    val extrasProducer: Function0<CreationExtras?>? = extrasProducer
    val ownerDelegate: Lazy<ViewModelStoreOwner> = ownerDelegate
    override operator fun invoke(): CreationExtras {
        var invoke: CreationExtras? =
            extrasProducer?.invoke()
        if (invoke == null) {
            // The lazy owner is first resolved here, so it is never touched when the producer
            // already returned extras.
            val value: ViewModelStoreOwner = ownerDelegate.value
            invoke =
                if (value is HasDefaultViewModelProviderFactory) value.defaultViewModelCreationExtras else CreationExtras.Empty
        }
        return invoke
    }
}
