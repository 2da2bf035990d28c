/*
 * Runs the screen where the user enters a code for a forgotten password and passes the check to
 * ForgotVerifyCodeViewModel. onCreateView first gives the view model lambdas for showing and
 * hiding the loading dialog, showing a failure message, resolving strings, storing the verified
 * code and navigating on. It then binds the layout. The view model reports back only through these
 * lambdas. The reset-password screen receives sd and userName from this screen's arguments, plus
 * the verifiedCode that the view model stored earlier through setVerifidCode.
 */
package com.bramelor.tube.ui.login

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.R
import com.bramelor.tube.databinding.AcFragmentForgotVerifyCodeBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.extensions.showNavigationBar
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA

class ForgotVerifyCodeFragment : Fragment() {
    private lateinit var binding: AcFragmentForgotVerifyCodeBinding
    private val args: ForgotVerifyCodeFragmentArgs by navArgs()
    var verifiedCode = ""
    private var mProgressDialog: ProgressDialog? = null
    private val viewModel: ForgotVerifyCodeViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.showNavigationBar()
        viewModel.showForgotFailedDialog = ::showForgotFailedDialog
        viewModel.showloading = {
            showLoadDialog(R.string.SH_Load, false)
        }
        viewModel.hideloading = { hideLoadDialog() }
        // verifiedCode is read only when this lambda runs. The view model must call setVerifidCode
        // first, or the reset screen gets the initial empty string.
        viewModel.gotoResetPassword = {
            findNavController().navigateForward(
                R.id.forgotResetPassFragment,
                ForgotResetPassFragmentArgs(args.sd, args.userName, verifiedCode).toBundle())
        }
        viewModel.setVerifidCode = { code: String -> verifiedCode = code}
        viewModel.getString = { id: Int -> getString(id) }
        binding = AcFragmentForgotVerifyCodeBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Touching the background takes the focus and hides the keyboard
        binding.clLogin.setOnTouchListener { view, event ->
            view.requestFocus()
            view.hideKeyboard()
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // runs after the focus and keyboard change.
            false
        }
        // This prefilled field is what doCheckVerifyCode gets as its first argument, so the user
        // can change the name before the check.
        binding.editCompanyCode.setText(args.userName)
        binding.btnForgotVerifyCode.setOnClickListener {
            // The hint is reset on every click, so it only stays visible for the current attempt.
            // For example, an input of "  " trims to "", which shows the hint and sends no
            // request.
            binding.txtEmplyEmployeeCodeHint.visibility = View.INVISIBLE

            if ("" == binding.editEmployeeCode.text.toString().trim()) {
                binding.txtEmplyEmployeeCodeHint.visibility = View.VISIBLE
                return@setOnClickListener
            }
            binding.viewModel?.doCheckVerifyCode(binding.editCompanyCode.text.toString().trim(), binding.editEmployeeCode.text.toString().trim())
        }

        binding.btnBack.setOnClickListener {
            val navigationController = findNavController()

            // popBackStack returns false when there is nothing to pop. Finishing the activity then
            // makes back still leave the screen.
            if (!navigationController.popBackStack()) {
                activity?.finish()
            }
        }
        GA.view("ForgotVerifyCodeFragment","ForgotVerifyCodeFragment")
        return binding.root
    }

    /**
     * A dialog that is already showing is reused by only changing its message, so repeated
     * showloading calls never stack dialogs. Otherwise a new dialog replaces the stored reference
     * and is shown.
     */
    protected fun showLoadDialog(messageId: Int, cancelable: Boolean) {
        if (null != mProgressDialog) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.setMessage(getString(messageId))
                return
            }
        }
        mProgressDialog = DialogUtils.newProgressDialog(context,
            messageId,
            cancelable)
        mProgressDialog!!.show()
    }

    /**
     * This does nothing when no dialog exists or it is already hidden. The reference is kept, so a
     * later showLoadDialog builds a fresh one.
     */
    fun hideLoadDialog() {
        if (null != mProgressDialog) {
            if (mProgressDialog!!.isShowing) {
                mProgressDialog!!.dismiss()
            }
        }
    }

    private fun showInputErrorDialog() {
        DialogUtils.showMessageOnlyDialog(context, R.string.AH_DataWrong) { _, _ ->

        }
    }

    internal fun showForgotFailedDialog(msg: String) {
        // Shows the text as given by the view model, with a click handler that does nothing beyond
        // closing.
        DialogUtils.showMessageOnlyDialog(context, msg) { _, _ ->

        }
    }

}
