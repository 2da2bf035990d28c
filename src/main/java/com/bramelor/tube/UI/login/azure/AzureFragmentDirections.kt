/*
 * Supplies the navigation action from this screen to the login screen without arguments; the
 * private constructor leaves only the companion factory usable.
 */
package com.bramelor.tube.ui.login.azure

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bramelor.tube.R

class AzureFragmentDirections private constructor() {
    companion object {
        fun actionAzureFragmentToLoginFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_azureFragment_to_loginFragment)
    }
}
