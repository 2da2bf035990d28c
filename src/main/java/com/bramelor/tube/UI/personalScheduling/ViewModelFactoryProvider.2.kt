package com.bramelor.tube.ui.personalScheduling

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Uses the owner's default factory if it has one, else the fragment's default factory.
 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    /**
     * An owner without HasDefaultViewModelProviderFactory, such as a plain ViewModelStoreOwner,
     * falls back to the fragment's own factory.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (owner.value as? HasDefaultViewModelProviderFactory)?.getDefaultViewModelProviderFactory()
            ?: fragment.getDefaultViewModelProviderFactory()
}
