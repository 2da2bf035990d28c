package com.bramelor.tube.ui.personalScheduling

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

/**
 * Uses the extras from [extrasProducer] if present, else the owner's default extras,
 * else [CreationExtras.Empty].
 */
internal class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    /**
     * A missing producer or a null result falls through, and an owner with no default factory
     * yields Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.getDefaultViewModelCreationExtras()
            ?: CreationExtras.Empty
}
