package com.bramelor.tube.ui.common

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a [FragmentViewBindingDelegate] for this fragment from a [ViewBinding] factory,
 * such as a binding's static inflate method.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (LayoutInflater) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)
