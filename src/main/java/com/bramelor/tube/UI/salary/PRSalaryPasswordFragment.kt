/*
 * Shows a password screen that guards salary details, with an optional FIDO route beside it. The
 * view model is built from the salarySummary navigation argument. In onViewCreated it is given
 * callbacks, so its results come back as calls that dismiss the loading dialog and then either
 * open the detail screen or show a message. Both routes end the same way on success: this screen
 * is popped before the detail screen is pushed. A failure whose status matches
 * TENTH_PASSWORD_ERROR logs the user out instead of only showing the message.
 */
package com.bramelor.tube.ui.salary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.BaseFragment
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.databinding.FragmentPrSalaryPasswordBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.viewBinding
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.Utils
import com.bramelor.tube.utils.fido.FidoUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PRSalaryPasswordFragment : BaseFragment() {
    
    private val binding by viewBinding(FragmentPrSalaryPasswordBinding::inflate)
    private val args by navArgs<PRSalaryPasswordFragmentArgs>()

    /**
     * The view model receives args.salarySummary as its parameter, so it can be created only once
     * the fragment's navigation arguments are present.
     */
    private val viewModel: SalaryViewModel by viewModel { parametersOf(args.salarySummary) }
    
    private var retryCnt = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Setting the view model and the view lifecycle owner lets the layout's binding
        // expressions use the view model, with updates tied to the view's lifecycle rather than
        // the fragment's.
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tracker.addClickTrace(binding.javaClass, binding.btnSalaryPwConfirm, binding.btnSalaryPwConfirm.text)

        binding.textForgot.setOnClickListener {
            findNavController().navigateForward(R.id.salaryForgotPassFragment, null, true, true, true)
        }

        // The FIDO entry is shown only when the preference flag is set and a stored user name is
        // non-empty. Otherwise it stays hidden and the FIDO panel cannot be opened from here.
        if (TubeApp.preferencesHelper.getHasFido() && TubeApp.preferencesHelper.getFidoUserName() != "") {
            binding.relativeFidoLogin.visibility = View.VISIBLE

            binding.relativeFidoLogin.setOnClickListener {
                // linearPass and linearFido act as two alternative panels, and each toggle shows
                // one while hiding the other.
                binding.linearPass.visibility = View.GONE
                binding.linearFido.visibility = View.VISIBLE
            }
        } else {
            binding.relativeFidoLogin.visibility = View.GONE
        }

        binding.textSwitchPassword.setOnClickListener {
            binding.linearPass.visibility = View.VISIBLE
            binding.linearFido.visibility = View.GONE
        }

        // The loading dialog is shown before the FIDO flow starts, and both of actFidoSalaryAuth's
        // callbacks dismiss it.
        binding.btnSalaryFidoConfirm.setOnClickListener {
            retryCnt = 0
            showLoadDialog()
            actFidoSalaryAuth()
        }

        // The view model calls back through these function fields, and each handler below that
        // ends a request dismisses the loading dialog first.
        viewModel.showLoadDialog = ::showLoadDialog

        viewModel.showPasswordWrongDialog = {
            DialogUtils.showMessageDialog(context, R.string.SH_Message, R.string.SH_EnterPasswordWrong, R.string.SH_Confirm, null)
        }

        // The password screen is popped before navigating, so going back from the detail screen
        // skips it. The callback value `it` becomes the detail screen's argument.
        viewModel.onFetchSalarySuccess = {
            dismissLoadDialog()
            findNavController().popBackStack()
            findNavController().navigateForward(R.id.salaryDetailFragment, SalaryDetailFragmentArgs(it).toBundle())
        }

        viewModel.onFetchSalaryFail = {
            if (it.status == TENTH_PASSWORD_ERROR) {
                dismissLoadDialog()

                // 10次密碼錯誤時，直接登出
                Utils.logout(activity, false)

                // The session is already logged out when this dialog appears, and confirming it
                // moves to the login activity.
                DialogUtils.showMessageDialog(context, R.string.SH_Message, it.detail ?: getString(R.string.SH_SystemUnableOperate), R.string.SH_Confirm) { _, _ ->

                    Utils.toLoginActivity(activity)
                }
            } else {
                dismissLoadDialog()
                DialogUtils.showMessageDialog(context, R.string.SH_Message, it.detail ?: getString(R.string.SH_SystemUnableOperate), R.string.SH_Confirm, null)
            }
        }
    }

    override fun hookOnResume() {
        setTitle(R.string.SH_PasswordProtection)

        GA.view("PRSalaryPasswordFragment", "PRSalaryPasswordFragment")
    }

    override fun onPause() {
        super.onPause()

        // The keyboard is hidden when the fragment pauses, so it does not stay open over the next
        // screen after navigation.
        view?.hideKeyboard()
    }

    /**
     * Starts FIDO authentication for the current salary summary. Both callbacks wrap their work in
     * runOnUiThread, so dialog and navigation calls run on the main thread whichever thread
     * FidoUtil calls back on.
     */
    fun actFidoSalaryAuth() {

        FidoUtil.flowFidoAuthSalary(viewModel.salarySummary,
            { fidoReg ->

                requireActivity().runOnUiThread {
                    dismissLoadDialog()

                    findNavController().popBackStack()
                    // As on the password route, this screen is popped first, and fidoReg becomes
                    // the detail screen's argument.
                    findNavController().navigateForward(R.id.salaryDetailFragment, SalaryDetailFragmentArgs(fidoReg).toBundle())
                }
            },
            {

                requireActivity().runOnUiThread {
                    dismissLoadDialog()

                    // Every FIDO failure shows the same fixed SH_Fido_RegisterDisabled message,
                    // and no error detail from the flow is used.
                    DialogUtils.showMessageDialog(context, R.string.SH_Message, getString(R.string.SH_Fido_RegisterDisabled), R.string.SH_Confirm, null)
                }
            })
    }
    
    companion object {
        // 密碼錯誤十次
        const val TENTH_PASSWORD_ERROR = "SH_ChangePasswordError"
    }
}
