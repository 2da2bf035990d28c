/*
 * Shows a screen where the user chooses between the COM and CN Azure types before login, binding
 * AzureViewModel into the layout and registering click traces. The fragment replaces the view
 * model's empty next-button callback, so navigation and saving the choice happen here. After the
 * view is created, the stored location is pushed into the view model to preselect an icon.
 */
package com.bramelor.tube.ui.login.azure

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.TubeApp
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.databinding.AzureFragmentBinding
import com.bramelor.tube.utils.GA

class AzureFragment : Fragment() {
    companion object {
        // The auth app secret depends on the stored Azure location
        fun getAuthAppSecret() : String{
            // Only TYPE_AZURE_PCHOME selects the first string; COM, CN, an empty value or anything
            // else gets the second.
            return when(TubeApp.preferencesHelper.azureLocation){
                TYPE_AZURE_PCHOME -> "PCHOME_APP_SECRET_PLACEHOLDER"
                else -> "DEFAULT_APP_SECRET_PLACEHOLDER"
            }
        }

        const val TYPE_AZURE_COM = "type_azure_com"
        const val TYPE_AZURE_CN = "type_azure_cn"
        const val TYPE_AZURE_PCHOME = "type_azure_pchome"
    }

    /**
     * The view model is scoped to this fragment, so the selection survives configuration changes
     * but not leaving the screen.
     */
    private val viewModel by viewModels<AzureViewModel>()
    private lateinit var binding : AzureFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AzureFragmentBinding.inflate(inflater,container,false).also { binding ->
            binding.viewModel = viewModel
            // Using the view's lifecycle stops layout LiveData updates when the view is destroyed,
            // even while the fragment instance lives on.
            binding.lifecycleOwner = viewLifecycleOwner
            apolloTracker.addClickTrace(binding::class.java, binding.azureFragmentComIconImageView, " .COM")
            apolloTracker.addClickTrace(binding::class.java, binding.azureFragmentCnIconImageView, " .CN")
            apolloTracker.addClickTrace(binding::class.java, binding.azureFragmentNextButton, " NEXT")
            this.binding = binding
            // An empty stored location goes forward to the login screen, while a stored one pops
            // back to the previous screen. The new location is saved after navigating. It becomes
            // COM exactly when the COM check image is visible and CN otherwise, so the choice is
            // read from the view rather than from azureType.
            viewModel.onClickNextButton = {
                if (TextUtils.isEmpty(TubeApp.preferencesHelper.azureLocation))
                    findNavController().navigate(AzureFragmentDirections.actionAzureFragmentToLoginFragment())
                else
                    findNavController().popBackStack()
                TubeApp.preferencesHelper.azureLocation =
                    if (binding.azureFragmentComCheckImageView.visibility == View.VISIBLE) TYPE_AZURE_COM else TYPE_AZURE_CN
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A stored empty location becomes COM inside setIconSelect, so with nothing saved the COM
        // icon shows as selected.
        viewModel.setIconSelect(TubeApp.preferencesHelper.azureLocation)
        GA.view("AzureFragment", "AzureFragment")
    }
}
