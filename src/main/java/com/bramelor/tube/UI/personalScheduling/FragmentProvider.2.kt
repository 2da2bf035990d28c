package com.bramelor.tube.ui.personalScheduling

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the owner for a `viewModels` delegate.
 */
internal class FragmentProvider(private val viewModelsFragment: Fragment) :
    Function0<Fragment> {
    /**
     * Returns the same fragment every time, so the fragment owns the store.
     */
    override fun invoke(): Fragment = viewModelsFragment
}
