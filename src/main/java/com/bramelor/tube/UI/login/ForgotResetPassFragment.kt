/*
 * Runs the last step of a password reset. The user types a new password twice, the input is
 * checked on the device, and the view model is asked to update the password using the user name,
 * sd and verified code from the navigation arguments. The view model reports back through lambdas
 * that onCreateView hands to it, covering loading, failure and success, so these must be set
 * before any request is sent. On success the loading dialog closes and a message dialog appears
 * whose listener leads to the login activity.
 */
package com.bramelor.tube.ui.login

import android.app.ProgressDialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.R
import com.bramelor.tube.databinding.AcFragmentForgotResetPassBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.showNavigationBar
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.Utils
import com.bramelor.tube.utils.isValidPass

class ForgotResetPassFragment : Fragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: AcFragmentForgotResetPassBinding

    private val viewModel: ForgotResetPassViewModel by viewModels()
    /**
     * Kept so that showLoadDialog can reuse a dialog that is still showing and hideLoadDialog can
     * dismiss it; it is not set back to null after dismissal.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Read lazily from the fragment's arguments on first use, which happens only once the reset
     * button passes every check.
     */
    private val args: ForgotResetPassFragmentArgs by navArgs()

    /**
     * Written only through the view model's setNewPass and setConfirmNewPass callbacks; the reset
     * button reads the edit fields, not these.
     */
    var newPass: String = ""
    var confirmNewPass: String = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.showNavigationBar()

        // Each callback closes over this fragment, so the view model can drive dialogs and read
        // string resources without holding a Context.
        viewModel.showForgotFailedDialog = { msg -> showForgotFailedDialog(msg) }
        viewModel.showloading = { showLoadDialog(R.string.SH_Load, false) }
        viewModel.hideloading = { hideLoadDialog() }
        viewModel.getString = { id -> getString(id) }
        viewModel.setNewPass = { newPass = it }
        viewModel.setConfirmNewPass = { confirmNewPass = it }
        // Success path: loading is hidden first so the progress dialog does not stay over the
        // success message.
        viewModel.backToLogin = {
            hideLoadDialog()
            showSuccessDialog(viewModel.getString(R.string.AH_ChangePasswordMsg02))
        }

        binding = AcFragmentForgotResetPassBinding.inflate(inflater, container, false).apply {
            viewModel = this@ForgotResetPassFragment.viewModel
            // Lets data-bound views observe the view model's LiveData for as long as the
            // fragment's view exists.
            lifecycleOwner = viewLifecycleOwner

            clLogin.setOnTouchListener { v, _ ->
                v.requestFocus()
                v.hideKeyboard()
                // Returning false leaves the touch unconsumed, so the layout still handles it
                // after focus moves and the keyboard closes.
                false
            }

            btnForgotResetPass.setOnClickListener {
                // Both fields are trimmed before every check and before sending, so " abcdefgh "
                // counts as the 8-character password "abcdefgh".
                val passwd = editNewPassword.text.toString().trim()

                if (passwd == "" ) {
                    showForgotFailedDialog(getString(R.string.AH_PasswordLimit))
                    return@setOnClickListener
                }

                // Eight characters is the minimum; shorter input gets the same limit message as
                // empty input.
                if (passwd.length < 8) {
                    showForgotFailedDialog(getString(R.string.AH_PasswordLimit))
                    return@setOnClickListener
                }

                if (editConfirmNewPass.text.toString().trim() == "") {
                    showForgotFailedDialog(getString(R.string.AH_PasswordLimit))
                    return@setOnClickListener
                }

                else if (passwd != editConfirmNewPass.text.toString().trim()) {
                    // Checks run in order and the first failure wins: "abc12345" with confirmation
                    // "abc12346" passes the length and non-empty checks, then stops here with the
                    // different-password message.
                    showForgotFailedDialog(getString(R.string.AH_DifferentPassword))
                    return@setOnClickListener
                }

                // Only input that passed every earlier check reaches isValidPass; a false result
                // shows the general limit message.
                if (!isValidPass(passwd, editConfirmNewPass.text.toString().trim())) {
                    showForgotFailedDialog(getString(R.string.AH_PasswordLimit))
                    return@setOnClickListener
                }

                else{
                    // Send request
                    viewModel?.doUpdatePass(
                        args.userName,
                        args.sd,
                        args.verifiedCode,
                        passwd,
                        editConfirmNewPass.text.toString().trim()
                    )
                }
            }

            btnBack.setOnClickListener {
                // popBackStack returns false when there is nothing to pop, and in that case the
                // activity is finished instead.
                if(!findNavController().popBackStack()){
                    activity?.finish()
                }
            }

            imgShowPasswd.setOnClickListener {
                hideShowPassword(imgShowPasswd, editNewPassword)
            }

            imgShowConfirmPasswd.setOnClickListener {
                hideShowPassword(imgShowConfirmPasswd, editConfirmNewPass)
            }
        }

        GA.view("ForgotResetPassFragment", "ForgotResetPassFragment")
        return binding.root
    }

    private fun hideShowPassword(imgEye: AppCompatImageView, edPasswd: AppCompatEditText) {
        context?.let {
            // The cursor end is saved before the transformation method is swapped and restored
            // afterwards, so toggling visibility keeps the caret where it was.
            val position = edPasswd.selectionEnd

            // The tag records the current state: any value other than "close_eye", including no
            // tag at all, is treated as visible and switches the field to masked text.
            if (imgEye.tag == "close_eye") {
                imgEye.tag = "open_eye"
                imgEye.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_eye_open))
                edPasswd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                edPasswd.setSelection(position)
            } else {
                imgEye.tag = "close_eye"
                imgEye.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_eye_close))
                edPasswd.transformationMethod = PasswordTransformationMethod.getInstance()
                edPasswd.setSelection(position)
            }
        }
    }

    protected fun showLoadDialog(messageId: Int, cancelable: Boolean) {
        // If a dialog is already on screen, only its message changes, so repeated showloading
        // calls do not stack dialogs.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.setMessage(getString(messageId))
        } else {
            mProgressDialog = DialogUtils.newProgressDialog(context, messageId, cancelable)
            mProgressDialog!!.show()
        }
    }

    fun hideLoadDialog() {
        // Does nothing when no dialog was created or it is already dismissed.
        if (mProgressDialog != null && mProgressDialog!!.isShowing) {
            mProgressDialog!!.dismiss()
        }
    }

    private fun showSuccessDialog(msg: String) {
        view?.hideKeyboard()
        // The dialog's listener hands the current activity to Utils.toLoginActivity, which ends
        // this reset flow.
        DialogUtils.showMessageOnlyDialog(context, msg) { _, _ ->
            Utils.toLoginActivity(activity)
        }
    }


    internal fun showForgotFailedDialog(msg: String) {
        // The empty listener means closing a failure dialog leaves the user on this screen to
        // correct the input.
        DialogUtils.showMessageOnlyDialog(context, msg) { _, _ -> }
    }

}
