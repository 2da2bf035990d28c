/*
 * Runs a forgot-password form for salary access: it checks that both codes are filled in, passes
 * them to SalaryForgotViewModel, and shows loading, errors or the next screen through lambdas it
 * installs on that view model. The view model reports the sd and user name values through setter
 * lambdas, and gotoVerifyCode forwards them as navigation arguments, so those setters must run
 * before navigation. All lambdas are wired in onCreateView before the binding is inflated.
 */
package com.bramelor.tube.ui.salary

import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bramelor.tube.R
import com.bramelor.tube.databinding.FragmentSalaryForgotPassBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.extensions.showNavigationBar
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA

/**
 * Forgot password screen: company code + employee code request verification code.
 */
open class SalaryForgotFragment : Fragment() {
    private lateinit var binding: FragmentSalaryForgotPassBinding
    /**
     * Constructed directly with the fragment, so a recreated fragment gets a new instance.
     */
    private var viewModel = SalaryForgotViewModel()
    private var progressDialog: ProgressDialog? = null
    /**
     * userName and sd are filled only by the view model's setter lambdas, and null becomes an
     * empty string.
     */
    var userName =""
    var sd = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        activity?.showNavigationBar()

        viewModel.showForgotFailedDialog = ::showForgotFailedDialog
        viewModel.showloading = { showLoadDialog(R.string.SH_Load, false) }
        viewModel.hideloading = { hideLoadDialog() }
        // Reads sd and userName when it is called, so it sends whatever the setters stored last.
        viewModel.gotoVerifyCode = {
            val args = SalaryForgotVerifyCodeFragmentArgs(sd=sd,userName=userName).toBundle()
            findNavController().navigateForward(
                R.id.salaryForgotVerifyCodeFragment,
                args
            )
        }
        viewModel.getString = { this.getString(it) }
        viewModel.setSDValue = { value ->
            sd =value ?: ""
        }
        viewModel.setUsername = { value ->
            userName = value?:""
        }

        binding = FragmentSalaryForgotPassBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Touching the background moves focus there and hides the keyboard; returning false lets
        // the touch go on to other handlers.
        binding.clLogin.setOnTouchListener { v, _ ->
            v.requestFocus()
            v.hideKeyboard()
            false
        }

        binding.btnForgotPassword.setOnClickListener {
            // Both hints are reset first so only the first empty field's hint shows; the company
            // code is checked before the employee code, and the view model is called only when
            // both are filled in.
            binding.txtEmplyCompanyCodeHint.visibility = View.INVISIBLE
            binding.txtEmplyEmployeeCodeHint.visibility = View.INVISIBLE
            when {
                binding.editCompanyCode.text.toString().trim() == "" ->
                    binding.txtEmplyCompanyCodeHint.visibility = View.VISIBLE
                binding.editEmployeeCode.text.toString().trim() == "" ->
                    binding.txtEmplyEmployeeCodeHint.visibility = View.VISIBLE
                else -> binding.viewModel?.doForgotClick(
                    binding.editCompanyCode.text.toString().trim(),
                    binding.editEmployeeCode.text.toString().trim()
                )
            }
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        GA.view("SalaryForgotFragment", "SalaryForgotFragment")
        return binding.root
    }

    protected fun showLoadDialog(messageId: Int, cancelable: Boolean) {
        // A dialog that is already showing is reused by changing its message, so repeated loading
        // calls never stack dialogs.
        if (progressDialog != null && progressDialog!!.isShowing()) {
            progressDialog!!.setMessage(getString(messageId))
            return
        }
        progressDialog = DialogUtils.newProgressDialog(context, messageId, cancelable)
        progressDialog!!.show()
    }

    fun hideLoadDialog() {
        // Dismisses only a dialog that is showing, and keeps the reference for the next
        // showLoadDialog check.
        if (progressDialog != null && progressDialog!!.isShowing()) {
            progressDialog!!.dismiss()
        }
    }

    private fun showInputErrorDialog() {
        DialogUtils.showMessageOnlyDialog(
            context,
            R.string.AH_DataWrong,
            DialogInterface.OnClickListener { _, _ -> })
    }

    /**
     * Shows the view model's failure message with an empty click listener.
     */
    internal fun showForgotFailedDialog(msg: String) {
        DialogUtils.showMessageOnlyDialog(
            context,
            msg,
            DialogInterface.OnClickListener { _, _ -> })
    }
}
