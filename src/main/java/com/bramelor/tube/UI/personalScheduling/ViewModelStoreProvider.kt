/*
 * Returns the ViewModelStore of the lazily held owner, which forces that owner to be resolved on
 * the first call.
 */
package com.bramelor.tube.ui.personalScheduling

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    val ownerDelegate: Lazy<ViewModelStoreOwner> = ownerDelegate
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
