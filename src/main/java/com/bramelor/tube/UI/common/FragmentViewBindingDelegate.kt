package com.bramelor.tube.ui.common

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Creates a [FragmentViewBindingDelegate] for this fragment from a [ViewBinding] factory,
 * such as a binding's static inflate method.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (LayoutInflater) -> T
) = FragmentViewBindingDelegate(this, viewBindingFactory)

/**
 * Makes the binding on first read with the fragment's layout inflater and drops it when the
 * fragment's view is destroyed, so the next view gets a new one.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    val viewBindingFactory: (LayoutInflater) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: viewBindingFactory(thisRef.layoutInflater).also { binding = it }
    }
}
