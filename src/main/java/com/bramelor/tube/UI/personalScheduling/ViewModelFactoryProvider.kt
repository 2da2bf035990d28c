/*
 * Chooses the view model factory: the lazy owner's default factory if the owner provides one,
 * otherwise the fragment's own default factory.
 */
package com.bramelor.tube.ui.personalScheduling

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelFactoryProvider(fragment: Fragment,
                               ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> {
    val fragment: Fragment = fragment
    val ownerDelegate: Lazy<ViewModelStoreOwner> = ownerDelegate
    override operator fun invoke(): ViewModelProvider.Factory {
        var defaultViewModelProviderFactory: ViewModelProvider.Factory? = null
        // The lazy owner is resolved on the first factory request, not when this object is built.
        val value: ViewModelStoreOwner = ownerDelegate.value
        if (value is HasDefaultViewModelProviderFactory) defaultViewModelProviderFactory =
            value.defaultViewModelProviderFactory
        // This also covers an owner that is not HasDefaultViewModelProviderFactory, since that
        // case leaves the variable null.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = fragment.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory
    }
}
