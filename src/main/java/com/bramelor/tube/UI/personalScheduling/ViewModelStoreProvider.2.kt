package com.bramelor.tube.ui.personalScheduling

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns the [ViewModelStore] of the lazily resolved [owner].
 */
internal class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    /**
     * Reading owner.value here delays resolving the owner until the store is first needed.
     */
    override fun invoke(): ViewModelStore = owner.value.getViewModelStore()
}
