/*
 * Returns the fragment's arguments Bundle on demand and throws IllegalStateException naming the
 * fragment when none were set, so callers never receive null.
 */
package com.bramelor.tube.ui.personalScheduling

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(fragment: Fragment) : Function0<Bundle> {
    val fragment: Fragment = fragment
    override operator fun invoke(): Bundle {
        val arguments: Bundle? = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw java.lang.IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
