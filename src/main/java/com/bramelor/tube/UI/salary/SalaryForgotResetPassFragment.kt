/*
 * Lets the user set a new password after a forgot-password verification step. The fragment first
 * assigns its callbacks to SalaryForgotResetPassViewModel, then inflates the binding and checks
 * the two password fields locally. Only when every check passes does it send the user name, sd and
 * verified code from its navigation arguments, together with both passwords, to doUpdatePass. The
 * view model answers through those callbacks, which show or hide a shared ProgressDialog or show
 * message dialogs. backToLogin hides the loader and shows a success dialog whose button moves to
 * the login activity.
 */
package com.bramelor.tube.ui.salary

import android.app.ProgressDialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.R
import com.bramelor.tube.databinding.FragmentSalaryForgotResetPassBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.showNavigationBar
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.Utils
import com.bramelor.tube.utils.isValidPass

class SalaryForgotResetPassFragment : Fragment(){

    private lateinit var binding: com.bramelor.tube.databinding.FragmentSalaryForgotResetPassBinding
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Created with the fragment instance rather than obtained from a provider, so each new
     * fragment instance starts with its own view model.
     */
    private var viewModel = SalaryForgotResetPassViewModel()
    private val args: SalaryForgotResetPassFragmentArgs by navArgs()
    /**
     * Written by the view model through the setNewPass and setConfirmNewPass callbacks assigned
     * below.
     */
    var newPass = ""
    var confirmNewPass = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        activity?.showNavigationBar()

        // The view model reaches the fragment only through these function properties, so they are
        // assigned before the layout can trigger doUpdatePass.
        viewModel.showForgotFailedDialog = ::showForgotFailedDialog
        viewModel.showloading = { showLoadDialog(R.string.SH_Load, false) }
        viewModel.hideloading = { hideLoadDialog() }
        viewModel.getString = this::getString
        viewModel.setNewPass = {
            newPass = it
        }
        viewModel.setConfirmNewPass = {
            confirmNewPass = it
        }
        viewModel.backToLogin = {
            hideLoadDialog()
            showSuccessDialog(viewModel.getString(R.string.AH_ChangePasswordMsg02))
        }

        binding = FragmentSalaryForgotResetPassBinding.inflate(inflater, container, false)
        binding.apply {
            this.viewModel = this@SalaryForgotResetPassFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            // requestFocus pulls focus off the edit texts before the keyboard is hidden, and
            // returning false leaves the touch unconsumed so child views still receive it.
            clLogin.setOnTouchListener { view, motionEvent ->
                view.requestFocus()
                view.hideKeyboard()
                return@setOnTouchListener false
            }
            btnForgotResetPass.setOnClickListener {
                val strPass = editNewPassword.text.toString().trim()
                // The first matching branch wins and both fields are trimmed first; e.g. new
                // "abc12345" with confirm "abc12346" passes the empty, length and confirm-empty
                // checks and stops at the mismatch with AH_DifferentPassword, while "" or
                // "abc1234" (7 chars) gets AH_PasswordLimit.
                when {
                    strPass == "" -> {
                        showForgotFailedDialog(getString(R.string.AH_PasswordLimit))
                    }
                    strPass.length < 8 -> {
                        showForgotFailedDialog(getString(R.string.AH_PasswordLimit))
                    }
                    editConfirmNewPass.text.toString().trim() == "" -> {
                        showForgotFailedDialog(getString(R.string.AH_PasswordLimit))
                    }
                    strPass != editConfirmNewPass.text.toString().trim() -> {
                        showForgotFailedDialog(getString(R.string.AH_DifferentPassword))
                    }
                    // Reached only when both trimmed values are equal and at least 8 characters
                    // long; isValidPass adds whatever further rule it applies.
                    !isValidPass(strPass, editConfirmNewPass.text.toString().trim()) -> {
                        showForgotFailedDialog(getString(R.string.AH_PasswordLimit))
                    }
                    else -> {
                        // Inside apply this resolves to the binding's nullable viewModel property
                        // set above, so the safe call skips the request if it is null.
                        viewModel?.doUpdatePass(
                            args.userName,
                            args.sd,
                            args.verifiedCode,
                            strPass,
                            editConfirmNewPass.text.toString().trim())
                    }
                }
            }

            btnBack.setOnClickListener {
                findNavController().popBackStack()
            }

            imgShowPasswd.setOnClickListener {
                hideShowPassword(imgShowPasswd, editNewPassword)
            }

            imgShowConfirmPasswd.setOnClickListener {
                hideShowPassword(imgShowConfirmPasswd, editConfirmNewPass)
            }

        }

        // GA相關
        GA.view("SalaryForgotResetPassFragment", "SalaryForgotResetPassFragment")

        return binding.root
    }

    /**
     * A tag of "close_eye" means the text is masked and is switched to plain text; any other tag,
     * including none, leads to masking. selectionEnd is read before the transformation method
     * changes and restored afterwards, so the cursor does not jump.
     */
    private fun hideShowPassword(
        imgEye: AppCompatImageView,
        edPasswd: AppCompatEditText
    ) {
        // Does nothing while the fragment has no context.
        context?.let { cxt ->
            when (val selectionStart = edPasswd.selectionEnd) {
                else -> when {
                    imgEye.tag == "close_eye" -> {
                        imgEye.tag = "open_eye"
                        imgEye.setImageDrawable(
                            ContextCompat.getDrawable(
                                cxt,
                                R.drawable.ic_eye_open
                            )
                        )
                        edPasswd.transformationMethod =
                            HideReturnsTransformationMethod.getInstance()
                        edPasswd.setSelection(selectionStart)
                    }
                    else -> {
                        imgEye.tag = "close_eye"
                        imgEye.setImageDrawable(
                            ContextCompat.getDrawable(
                                cxt,
                                R.drawable.ic_eye_close
                            )
                        )
                        edPasswd.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                        edPasswd.setSelection(selectionStart)
                    }
                }
            }
        }
    }

    /**
     * If a dialog is already showing, only its message is replaced, so repeated loading calls
     * never stack dialogs; otherwise a new one replaces the stored reference.
     */
    protected fun showLoadDialog(messageId: Int, cancelable: Boolean) {
        if (mProgressDialog != null && mProgressDialog?.isShowing == true) {
            mProgressDialog?.setMessage(getString(messageId))
        } else {
            mProgressDialog = DialogUtils.newProgressDialog(context, messageId, cancelable)
            mProgressDialog!!.show()
        }
    }

    /**
     * Dismisses only a dialog that is showing; the reference is kept for reuse by showLoadDialog.
     */
    fun hideLoadDialog(){
        if (mProgressDialog != null && mProgressDialog?.isShowing == true)
            mProgressDialog?.dismiss()

    }

    /**
     * Closes the keyboard before the dialog appears; pressing the dialog's button leaves for the
     * login activity.
     */
    private fun showSuccessDialog(msg: String) {
        view?.hideKeyboard()
        DialogUtils.showMessageOnlyDialog(context, msg) { _, _ ->
            Utils.toLoginActivity(activity)
        }
    }

    /**
     * The button only closes the dialog, leaving the user on this screen to edit the fields.
     */
    fun showForgotFailedDialog(msg: String) {
        DialogUtils.showMessageOnlyDialog(context, msg) { _, _ -> }
    }

}
