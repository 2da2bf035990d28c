/*
 * Drives the announcement registration screen. The view model is built with the announcement taken
 * from the navigation arguments, and the form RecyclerView is bound to it. Buttons add a form,
 * cancel or send. Sending must pass three checks in the fragment, then registerForm in the view
 * model reports back through callbacks that show or dismiss the load dialog and show the outcome.
 * The consent checkbox is also set from the answer of a separate agreement activity, matched by a
 * request code.
 */
package com.bramelor.tube.ui.newsCenter.announcement.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.RegistrationAgreeActivity
import com.bramelor.tube.databinding.FragmentNdRegistrationBinding
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Registration for a company or department announcement: the current user's form first, then one
 * form per dependent.
 */
class NDRegistrationFragment : BaseFragment() {

    companion object {
        /**
         * Matched in onActivityResult to tell the agreement activity's answer apart from other
         * results.
         */
        private const val REQUEST_CODE_REGISTRATION_AGREE = 1
    }

    private val binding by viewBinding(FragmentNdRegistrationBinding::inflate)

    private val args: NDRegistrationFragmentArgs by navArgs()

    /**
     * Koin passes the announcement from the navigation arguments into the view model's
     * constructor.
     */
    private val viewModel by viewModel<NDRegistrationViewModel> { parametersOf(args.announcement) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, not onCreateView, so it is not repeated when only the view is rebuilt;
        // the two lambdas show and dismiss the load dialog.
        viewModel.onCreate({ showLoadDialog() }, { dismissLoadDialog() })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter is set before the first binding pass, which submits the form list to it.
        binding.recyclerNdRegistrationForm.adapter =
            NDRegistrationAdapter(viewModel.announcement.needDependentsData) { index ->
                viewModel.removeFormByIndex(index)
            }
        binding.viewmodel = viewModel
        // Needed so the LiveData used by the layout's expressions updates with the view's
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.txtRegistrationFormTos.setOnClickListener {
            GA.click("NDRegistrationFragment_GotoRegistrationAgree_click")
            startActivityForResult(
                Intent(activity, RegistrationAgreeActivity::class.java),
                REQUEST_CODE_REGISTRATION_AGREE
            )
        }
        binding.btnRegistrationFormAddFamily.setOnClickListener {
            viewModel.addForm()
        }
        binding.btnRegistrationFormCancel.setOnClickListener {
            // Leaves the screen without sending anything.
            findNavController().popBackStack()
        }
        binding.btnRegistrationFormSend.setOnClickListener {
            // Consent first, then at least one form, then each form's required fields.
            if (!binding.cbRegistrationFormTosAgree.isChecked) {
                Toast.makeText(activity, R.string.FD_PersonalInformation03, Toast.LENGTH_LONG).show()
            } else if (viewModel.formList.value.isNullOrEmpty()) {
                Toast.makeText(activity, R.string.FD_RegisterNumber, Toast.LENGTH_SHORT).show()
            } else if (!Utils.showNetworkFailedToastIfOffline(activity)) {
                register()
            }
        }
        return binding.root
    }

    private fun register() {
        // The view model chooses which callback runs. showDialogFillData shows a confirm dialog
        // and leaves the load dialog alone. onSuccess and onFailed each dismiss the load dialog
        // that onSendRequest showed, and a success pops back once its dialog is confirmed.
        viewModel.registerForm(
            showDialogFillData = {
                Utils.showSingleDialog(activity, R.string.SH_Confirm, R.string.SH_NoRequiredData, null)
            },
            onSendRequest = { showLoadDialog() },
            onSuccess = {
                dismissLoadDialog()
                Utils.showSingleDialog(activity, R.string.SH_Confirm, R.string.SH_SuccessfullySubmitted) { _, _ ->
                    findNavController().popBackStack()
                }
            },
            onFailed = { message ->
                dismissLoadDialog()
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result codes other than OK or CANCELED leave the checkbox as it is.
        if (requestCode == REQUEST_CODE_REGISTRATION_AGREE) {
            if (resultCode == Activity.RESULT_OK) binding.cbRegistrationFormTosAgree.isChecked = true
            if (resultCode == Activity.RESULT_CANCELED) binding.cbRegistrationFormTosAgree.isChecked = false
        }
    }

    override fun hookOnResume() {
        // Runs on each resume of the base fragment's hook: it sets the title and logs a screen
        // view.
        setTitle(R.string.FD_DeptAnnouncement)
        GA.view("NDRegistrationFragment", "NDRegistrationFragment")
    }
}
