/*
 * Collects a code in a second input field, has the view model check it, and on success navigates
 * to the reset-password screen with the incoming sd and userName plus the code the view model
 * reported. The view model holds no fragment reference: onCreateView installs callback lambdas on
 * it for loading, failure dialogs, string lookup, storing the code and navigating. These must be
 * in place before any button press reaches doCheckVerifyCode.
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
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.R
import com.bramelor.tube.databinding.FragmentSalaryForgotVerifyCodeBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.extensions.showNavigationBar
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA

class SalaryForgotVerifyCodeFragment : Fragment() {
    private lateinit var binding: FragmentSalaryForgotVerifyCodeBinding
    private var viewModel: SalaryForgotVerifyCodeViewModel = SalaryForgotVerifyCodeViewModel()
    /**
     * Set only by the setVerifidCode callback and read by gotoResetPassword, so the view model
     * must report the code before navigating, or the initial value is passed on.
     */
    var verifiedCode = ""

    // 取得啟動 Fragment 時的資訊
    private val args: SalaryForgotVerifyCodeFragmentArgs by navArgs()
    /**
     * A single dialog is reused, so repeated loading calls update one dialog rather than stacking
     * several.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.showNavigationBar()
        viewModel.showForgotFailedDialog = { msg -> showForgotFailedDialog(msg) }
        viewModel.showloading = { showLoadDialog(R.string.SH_Load, false) }
        viewModel.hideloading = { hideLoadDialog() }
        viewModel.gotoResetPassword = {
            findNavController().navigateForward(
                R.id.salaryForgotResetPassFragment,
                SalaryForgotResetPassFragmentArgs(args.sd, args.userName, verifiedCode).toBundle())
        }
        viewModel.setVerifidCode = {
            verifiedCode = it
        }
        viewModel.getString = { getString(it) }
        binding = FragmentSalaryForgotVerifyCodeBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@SalaryForgotVerifyCodeFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
            // Touching the background clears focus from the fields and hides the keyboard;
            // returning false leaves the touch unconsumed.
            this.clLogin.setOnTouchListener { it, _ ->
                it.requestFocus()
                it.hideKeyboard()
                false
            }

            this.editCompanyCode.setText(args.userName)

            this.btnForgotVerifyCode.setOnClickListener {
                // Hiding the hint first clears an earlier error; a blank or whitespace-only code
                // shows it again and stops before any check.
                this.txtEmplyEmployeeCodeHint.visibility = View.INVISIBLE
                if (this.editEmployeeCode.text.toString().trim() == "") {
                    this.txtEmplyEmployeeCodeHint.visibility = View.VISIBLE
                    return@setOnClickListener
                }
                this.viewModel?.doCheckVerifyCode(this.editCompanyCode.text.toString().trim(), this.editEmployeeCode.text.toString().trim())
            }

            this.btnBack.setOnClickListener {
                findNavController().popBackStack()
            }
        }
        GA.view("SalaryForgotVerifyCodeFragment", "SalaryForgotVerifyCodeFragment")
        return binding.root
    }

    /**
     * A dialog that is already showing only gets its new message, so cancelable applies only when
     * a dialog is created.
     */
    protected fun showLoadDialog(messageId: Int, cancelable: Boolean) {
        if (mProgressDialog != null && mProgressDialog!!.isShowing()) {
            mProgressDialog!!.setMessage(getString(messageId))
        } else {
            mProgressDialog = DialogUtils.newProgressDialog(context, messageId, cancelable)
            mProgressDialog!!.show()
        }
    }

    fun hideLoadDialog() {
        if (mProgressDialog != null && mProgressDialog!!.isShowing()) {
            mProgressDialog!!.dismiss()
        }
    }

    private fun showInputErrorDialog() {
        DialogUtils.showMessageOnlyDialog(context, R.string.AH_DataWrong,
            DialogInterface.OnClickListener { _, _ ->
            })
    }

    /**
     * The listener does nothing, so pressing the button only closes the dialog.
     */
    internal fun showForgotFailedDialog(msg : String){
        DialogUtils.showMessageOnlyDialog(context, msg,
            DialogInterface.OnClickListener { _, _ ->
            })
    }
}
