/*
 * Shows a screen where the user enters an account verification code, with a privacy agreement
 * checkbox when the navigation argument asks for it. onCreateView first routes the screen view
 * model's callbacks to the activity-scoped LoginCommonViewModel, which owns the progress dialog
 * and, on success, fetches the company skin. It then inflates the layout and wires the controls.
 * Confirm checks the input locally and either calls verifyAccount or shakes the input area. Cancel
 * and the back button both clear login data and return to the login screen.
 */
package com.bramelor.tube.ui.login.verifyAccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.R
import com.bramelor.tube.databinding.AcFragmentVerifyAccountBinding
import com.bramelor.tube.ui.common.PrivacyAgreementActivity
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.login.LoginCommonViewModel
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.ShockAnimatorHelper
import com.bramelor.tube.utils.Utils

class VerifyAccountFragment : Fragment() {
    private lateinit var binding: AcFragmentVerifyAccountBinding
    private val viewModel: VerifyAccountViewModel by viewModels()
    private val args: VerifyAccountFragmentArgs by navArgs()
    private val loginCommonViewModel by activityViewModels<LoginCommonViewModel>()
    /**
     * Shakes the input container when confirm is pressed with input that does not pass the check.
     */
    private val shockAnimatorHelper=ShockAnimatorHelper()

    var privacyStatus: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These callbacks are assigned before any click handler can start verification. Both the
        // success and failure paths hide the progress dialog before doing anything else.
        viewModel.onSuccess = {
            viewModel.hideProgressDialog.invoke()
            loginCommonViewModel.fetchCompanySkin()
        }
        viewModel.onFailed = {
            viewModel.hideProgressDialog.invoke()
            DialogUtils.showMessageOnlyDialog(context, R.string.AH_DataWrong,null)
        }
        viewModel.showProgressDialog =
            { loginCommonViewModel.showProgressDialog(R.string.SH_Load) }
        viewModel.hideProgressDialog = { loginCommonViewModel.hideProgressDialog() }

        binding = AcFragmentVerifyAccountBinding.inflate(inflater, container, false)
        // Set from the navigation argument on every view creation: the privacy checkbox is shown
        // and required only when the company asks for the agreement.
        privacyStatus = args.isShowPrivacy
        binding.isShowPrivacy = args.isShowPrivacy

        // Any touch on the background hides the keyboard. Returning false leaves the touch
        // unconsumed, so other handling of it still happens.
        binding.root.setOnTouchListener { v, _ ->
            v.hideKeyboard()
            false
        }

        binding.txtVerifyAccountPrivacyAgreement.setOnClickListener {
            startActivity(Intent(context, PrivacyAgreementActivity::class.java))
            // Gives the privacy agreement screen a slide-in transition.
            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        }
        // The hint names the account's id type in the user's language, taken from the shared login
        // state.
        binding.txtAccountVerifyHint.text = getString(
            R.string.SH_PleaseEnterYour,
            loginCommonViewModel.userInfo.idTypeNameByUserLanguage
        )

        binding.btnVerifyAccountCancel.setOnClickListener {
            Utils.clearLoginData(activity)
            findNavController().navigateForward(R.id.loginFragment, null, true)
        }

        binding.btnVerifyAccountConfirm.setOnClickListener {
            it.hideKeyboard()
            // Examples: with privacyStatus false and code "1234", verification starts; with
            // privacyStatus true, the box unchecked and code "1234", the input shakes; an empty
            // code always shakes.
            if (
                (binding.cbVerifyAccountPrivacy.isChecked || !privacyStatus)
                &&
                binding.etVerifyAccountCode.text.toString().isNotEmpty()
            ) {
                viewModel.verifyAccount(binding.etVerifyAccountCode.text.toString())
            } else {
                shockAnimatorHelper.start(binding.clLoginVerifyInputContent)
            }
        }
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // While it is active, back does the same as the cancel button.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            binding.btnVerifyAccountCancel.performClick()
        }
        GA.view("VerifyAccountFragment", "VerifyAccountFragment")
        return binding.root
    }
}
