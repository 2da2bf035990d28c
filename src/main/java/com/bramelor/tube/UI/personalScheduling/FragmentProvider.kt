/*
 * Hands back the fragment it was given on every call, so it can serve as a Function0 producer.
 */
package com.bramelor.tube.ui.personalScheduling

import androidx.fragment.app.Fragment

class FragmentProvider(fragment: Fragment) : Function0<Fragment> {
    val fragment: Fragment = fragment
    override operator fun invoke(): Fragment {
        return fragment
    }
}
