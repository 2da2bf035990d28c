/*
 * Screen that forces a user to set a new password: it checks the new and confirm fields, then has
 * the activity-scoped ForceUpdatePasswordViewModel submit the change using the code and access
 * token from the navigation arguments. onCreateView first puts callbacks onto the view model, so
 * the result comes back to onUpdateSuccess or onUpdateFailed, and progress display is routed to
 * the shared LoginCommonViewModel. After a success, a third-company login hands control to
 * checkThird; without one, a dialog leads to logout. Each eye icon switches its field between
 * masked and plain text, keeping its state in the icon's tag.
 */
package com.bramelor.tube.ui.login.forceUpdatePassword

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.bramelor.tube.R
import com.bramelor.tube.databinding.AcFragmentForceUpdatePasswdBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.login.LoginCommonViewModel
import com.bramelor.tube.ui.login.azure.AzureFragment
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.ShockAnimatorHelper
import com.bramelor.tube.utils.Utils

class ForceUpdatePasswordFragment : Fragment() {
    /**
     * Set only at the end of onCreateView, and read by the validation helpers. Calling them before
     * that point throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AcFragmentForceUpdatePasswdBinding

    private val viewModel by activityViewModels<ForceUpdatePasswordViewModel>()
    private val args by navArgs<ForceUpdatePasswordFragmentArgs>()
    private val loginCommonViewModel by activityViewModels<LoginCommonViewModel>()

    private val shockAnimatorHelper = ShockAnimatorHelper()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models outlive this fragment, so these lambdas are replaced each time a view
        // is created and hold a reference to the current fragment instance.
        viewModel.updateSuccess = this::onUpdateSuccess
        viewModel.updateFailed = this::onUpdateFailed
        viewModel.showProgressDialog = {
            loginCommonViewModel.showProgressDialog(R.string.SH_Load)
        }
        viewModel.hideProgressDialog = {
            loginCommonViewModel.hideProgressDialog()
        }

        val binding = AcFragmentForceUpdatePasswdBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.isUnactivatedUser = args.isUnactivatedUser
        binding.thirdCompany = args.thirdCompany
        // Returning false leaves the touch unconsumed, so children still get it after the keyboard
        // is hidden.
        binding.root.setOnTouchListener { view, _ ->
            view.hideKeyboard()
            false
        }

        // Rule feedback updates only when the field loses focus: the limit text turns the hint
        // colour while the password is invalid and stays grey once it passes.
        binding.etNewPassword.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                return@setOnFocusChangeListener
            }

            binding.txtUpdatePasswordLimit.setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (isInputPasswordLegal()) R.color.color_text_blk_777777 else R.color.login_account_hint
                )
            )
        }


        binding.imgShowNewPasswd.setOnClickListener {
            hideShowPassword(binding.imgShowNewPasswd, binding.etNewPassword)
        }

        binding.etConfirmNewPassword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                v.hideKeyboard()
            }
            // Returning false lets the editor run its default handling for the action as well.
            false
        }

        binding.imgShowConfirmPasswd.setOnClickListener {
            hideShowPassword(binding.imgShowConfirmPasswd, binding.etConfirmNewPassword)
        }

        binding.btnUpdatePassword.setOnClickListener {
            binding.etNewPassword.clearFocus()
            binding.etConfirmNewPassword.clearFocus()
            it.hideKeyboard()

            // Checks run in this order: empty, fails the rule, differs from the confirm field. The
            // first two shake the input block, and a mismatch shows a dialog instead. Only input
            // that passes all three reaches updatePassword.
            val editTextTextFromActivity = binding.etNewPassword.text
            if (editTextTextFromActivity == null || editTextTextFromActivity.isEmpty()) {
                shockAnimatorHelper.start(binding.clUpdatePasswordInputContent)
                return@setOnClickListener
            }

            if (!isInputPasswordLegal()) {
                shockAnimatorHelper.start(binding.clUpdatePasswordInputContent)
                return@setOnClickListener
            }

            if (!isPasswordTheSame()) {
                DialogUtils.showMessageOnlyDialog(activity, R.string.AH_DifferentPassword, null)
                return@setOnClickListener
            }

            // The app secret comes first, followed by the new password, the code and the access
            // token taken from the navigation arguments.
            viewModel.updatePassword(
                AzureFragment.getAuthAppSecret(),
                binding.etNewPassword.text.toString(),
                args.code,
                args.accessToken
            )
        }

        // The field is filled only after every listener is attached. The listeners use the local
        // binding, not this field.
        this.binding = binding
        GA.view("ForceUpdatePasswordFragment", "ForceUpdatePasswordFragment")
        return binding.root
    }

    private fun isInputPasswordLegal(): Boolean {
        return viewModel.isPasswordValid(
            binding.etNewPassword.text.toString()
        )
    }

    private fun isPasswordTheSame(): Boolean {
        return viewModel.isPasswordSameWithConfirm(
            binding.etNewPassword.text.toString(), binding.etConfirmNewPassword.text.toString()
        )
    }

    private fun hideShowPassword(imgEye: AppCompatImageView, edPassword: AppCompatEditText) {
        val context = context ?: return
        // Changing transformationMethod can move the cursor, so its position is saved here and
        // restored at the end.
        val selectionEnd = edPassword.selectionEnd
        // Any tag other than "close_eye", including no tag at all, takes the masking branch. So
        // the first tap on an untagged icon masks the field.
        if (imgEye.tag == "close_eye") {
            imgEye.tag = "open_eye"
            imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_eye_open
                )
            )
            edPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            imgEye.tag = "close_eye"
            imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_eye_close
                )
            )
            edPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        edPassword.setSelection(selectionEnd)
    }

    private fun onUpdateSuccess() {
        // With a third company, the code and the result of updatePasswordComplete go to
        // checkThird, and no dialog is shown.
        if (args.thirdCompany != null) {
            loginCommonViewModel.checkThird(
                args.code,
                args.thirdCompany?.updatePasswordComplete()
            )
        } else {
            // The logout runs from the dialog's button callback, not right away.
            DialogUtils.showMessageOnlyDialog(context, R.string.AH_ChangePasswordMsg02) { _, _ ->
                Utils.logout(activity)
            }
        }
    }

    private fun onUpdateFailed() {
        // The failure dialog's confirm button has no action, so the user stays on this screen and
        // can try again.
        DialogUtils.showMessageDialog(
            context,
            R.string.SH_Message,
            R.string.SH_ChangePasswordFailed,
            R.string.SH_Confirm,
            null
        )
    }
}
