/*
 * Builds the login screen and connects it to two view models scoped to the host activity. Before
 * inflating, it assigns the LoginViewModel callbacks to this fragment's methods, so login results
 * come back as dialogs, navigation or a company selection. These assignments must happen before
 * any login starts, because most of those callbacks are lateinit. The stored hasFido flag decides
 * whether the account/password panel or the FIDO panel is shown first, and moveIndicator switches
 * between them later. The password path validates the fields and calls login, while the FIDO path
 * builds an encoded token and calls fidoLogin; both end in the same callbacks.
 */
package com.bramelor.tube.ui.login

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.apolloTracker
import com.bramelor.tube.data.model.login.LoginResponse
import com.bramelor.tube.databinding.AcFragmentLoginBinding
import com.bramelor.tube.ui.common.extensions.hideKeyboard
import com.bramelor.tube.ui.common.extensions.navigateForward
import com.bramelor.tube.ui.common.extensions.showNavigationBar
import com.bramelor.tube.ui.login.azure.AzureFragment
import com.bramelor.tube.ui.login.forceUpdatePassword.ForceUpdatePasswordFragmentArgs
import com.bramelor.tube.ui.login.thirdCompany.LoginType
import com.bramelor.tube.ui.login.thirdCompany.ThirdLoginFragmentArgs
import com.bramelor.tube.utils.AccountUtils
import com.bramelor.tube.utils.DialogUtils
import com.bramelor.tube.utils.GA
import com.bramelor.tube.utils.ReportManager
import com.bramelor.tube.utils.ShockAnimatorHelper
import com.bramelor.tube.utils.fido.DoAuthenticaionReq
import com.bramelor.tube.utils.fido.FidoUtil

const val OPEN_EYE = "open_eye"

const val CLOSE_EYE = "close_eye"

class LoginFragment : Fragment() {

    private lateinit var binding: AcFragmentLoginBinding
    /**
     * Both view models are scoped to the activity, so they outlive this fragment's view. Their
     * callbacks are reassigned on each onCreateView to point at the current fragment.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    private val loginCommonViewModel: LoginCommonViewModel by activityViewModels()
    private val shockAnimatorHelper: ShockAnimatorHelper by lazy { ShockAnimatorHelper() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.also {
            it.showNavigationBar()
        }

        // Read once per view creation and used below to prefill the inputs.
        val companyCode = TubeApp.preferencesHelper.companyCode

        val account = TubeApp.preferencesHelper.account

        viewModel.showUserLimitADLogin = this::showUserLimitADLogin
        viewModel.showLoginFailedDialog = this::showLoginFailedDialog
        viewModel.showForceUpdatePasswordFragment = this::showForceUpdatePasswordFragment
        viewModel.loginSuccess = this::onLoginSuccess
        viewModel.loginFailed = this::onLoginFailed
        // Progress display is handed to the shared LoginCommonViewModel, with the login-waiting
        // message.
        viewModel.showProgressDialog = {
            loginCommonViewModel.showProgressDialog(R.string.AH_LoginWaitting)
        }
        viewModel.hideProgressDialog = {
            loginCommonViewModel.hideProgressDialog()
        }
        // Lets the view model resolve string resources, which it needs for its network error
        // message.
        viewModel.getString = this::getString
        // Replaced with a no-op while this screen builds its view.
        loginCommonViewModel.showLoginFragment = {
        }

        binding = AcFragmentLoginBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.loginCommonViewModel = loginCommonViewModel
            // Needed so the binding observes LiveData only while the view lifecycle is active.
            it.lifecycleOwner = viewLifecycleOwner
        }
        // Tapping empty space moves focus to the root and hides the keyboard. Returning false
        // leaves the touch unconsumed, so other handling still happens.
        binding.clLogin.setOnTouchListener { v, _ ->
            v.requestFocus()
            v.hideKeyboard()
            false
        }

        binding.btnAccount.setOnClickListener { moveIndicator(false) }
        binding.btnFido.setOnClickListener { moveIndicator(true) }

        // segmented layout
        if (TubeApp.preferencesHelper.hasFido) {
            // With FIDO available, the segment tabs appear and the FIDO panel is shown first.
            // Otherwise the tabs are hidden and only the account panel is shown.
            binding.segmentLayout.visibility = View.VISIBLE
            binding.loginInput.clLogin.visibility = View.GONE
            binding.fidoInput.clFidoLogin.visibility = View.VISIBLE
        } else {
            binding.segmentLayout.visibility = View.GONE
            binding.loginInput.clLogin.visibility = View.VISIBLE
            binding.fidoInput.clFidoLogin.visibility = View.GONE
        }

        // account login layout
        // prefill company & account inputs
        binding.loginInput.also {
            // An empty stored company leaves the field blank and enables the hint animation. The
            // account field below works the same way.
            if (companyCode.isNotEmpty()) {
                it.etCompany.setText(companyCode)
            } else {
                it.tilLoginCompany.isHintAnimationEnabled = true
            }
            if (account.isNotEmpty()) {
                it.etAccount.setText(account)
                // A prefilled account is reported right away, before any login attempt.
                ReportManager.getInstance().initUserInfo(AccountUtils.getUserAccountForApi())
            } else {
                it.tilLoginAccount.isHintAnimationEnabled = true
            }

            // Done or Enter only hides the keyboard and does not start login. keyEvent is null
            // when the action comes from the IME, and returning false lets the default editor
            // action run.
            it.etPassword.setOnEditorActionListener { textView, actionId, keyEvent ->
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                    keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    textView.hideKeyboard()
                }
                false
            }
            it.imgShowPasswd.setOnClickListener { _ ->
                hideShowPassword(it.imgShowPasswd, it.etPassword)
            }

            it.btnLogin.setOnClickListener(::onLoginButtonClick)

            val txtEnv = it.txtEnv

            val azureLocation = TubeApp.preferencesHelper.azureLocation
            // Shows the part after the last underscore, so "type_azure_com" gives "com". With no
            // underscore, lastIndexOf returns -1, the start index becomes 0, and the whole value
            // is shown.
            val str = azureLocation.substring(azureLocation.lastIndexOf("_") + 1)
            txtEnv.text = str
            it.txtChangeAzure.setOnClickListener {
                findNavController().navigateForward(R.id.azureFragment, null, true, true, true)
            }

            // Forgot password
            it.textForgot.setOnClickListener {
                GA.click("LoginFragment_btnForgot")
                findNavController().navigateForward(
                    R.id.forgotFragment,
                    null, true, true, true
                )
            }

            // Each identity-provider icon logs its click and then opens the third-party login
            // screen with its LoginType.
            it.imgLoginInputMicrosoft.setOnClickListener {
                GA.click("LoginFragment_btnMicrosoft")
                toThirdParty(LoginType.MICROSOFT)
            }
            it.imgLoginInputGoogle.setOnClickListener {
                GA.click("LoginFragment_btnGoogle")
                toThirdParty(LoginType.GOOGLE)
            }
            it.imgLoginInputOkta.setOnClickListener {
                GA.click("LoginFragment_btnOkta")
                toThirdParty(LoginType.OKTA)
            }
            it.imgLoginInputAws.setOnClickListener {
                GA.click("LoginFragment_btnAWS")
                toThirdParty(LoginType.AWS)
            }
            // Registers click traces with fixed labels for these views.
            apolloTracker.addClickTrace(it::class.java, it.btnLogin, "登入")
            apolloTracker.addClickTrace(it::class.java, it.txtChangeAzure, "更換網域位置")
            apolloTracker.addClickTrace(it::class.java, it.imgLoginInputMicrosoft, "AD 登入 Microsoft")
            apolloTracker.addClickTrace(it::class.java, it.imgLoginInputGoogle, "AD 登入 Google")
            apolloTracker.addClickTrace(it::class.java, it.imgLoginInputOkta, "AD 登入 Okta")
        }


        // fido login layout
        binding.fidoInput.also { b ->
            b.btnFidoLogin.setOnClickListener {
                // The stored FIDO user name is trimmed only for this emptiness check. A blank name
                // means there is no FIDO registration, so a toast is shown instead of starting
                // authentication.
                val fidoUserName = TubeApp.preferencesHelper.fidoUserName.trim()
                if (fidoUserName == "") {
                    Toast.makeText(context, R.string.SH_RegisterNow, Toast.LENGTH_LONG).show()
                } else {
                    // The first callback receives the authenticator output, which must parse as a
                    // JSON array, or asJsonArray throws. The second callback shows the
                    // registration-disabled message.
                    FidoUtil.flowFidoAuthLogin(
                        { input ->

                            val request = FidoUtil.prepreBodyHeader()
                            // The request combines the prepared header, fixed platform and method
                            // strings, the device model, the stored FIDO user name and the parsed
                            // authenticator data.
                            val json =
                                DoAuthenticaionReq(
                                    request,
                                    "Android",
                                    "biometry",
                                    Build.MODEL,
                                    TubeApp.preferencesHelper.fidoUserName,
                                    JsonParser.parseString(input).asJsonArray
                                )
                            // The request is serialized to JSON and then Base64-encoded; the
                            // result is the fidoAuthToken that fidoLogin sends.
                            val res = Gson().toJson(json)
                            val base = FidoUtil.encodeToBase64(res)

                            (binding.viewModel as LoginViewModel).fidoLogin(AzureFragment.getAuthAppSecret(), base)
                        },
                        {
                            Toast.makeText(
                                context,
                                getString(R.string.SH_Fido_RegisterDisabled),
                                Toast.LENGTH_LONG
                            ).show()
                        })
                }
            }
        }

        GA.view("LoginFragment", "LoginFragment")
        return binding.root
    }

    /**
     * Toggles password visibility, using the icon's tag as its state. Only the tag "close_eye"
     * switches the field to plain text; any other tag, including none, switches it to masked.
     */
    private fun hideShowPassword(imgEye: AppCompatImageView, edPasswd: AppCompatEditText) {
        // Does nothing when the fragment is not attached to a context.
        val c = context ?: return
        // The cursor position is saved here and restored after the transformation method changes.
        val selection = edPasswd.selectionEnd
        if (imgEye.tag == "close_eye") {

            imgEye.tag = "open_eye"
            imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    c,
                    R.drawable.ic_eye_open
                )
            )
            edPasswd.transformationMethod =
                HideReturnsTransformationMethod.getInstance()


        } else {

            imgEye.tag = "close_eye"
            imgEye.setImageDrawable(
                ContextCompat.getDrawable(
                    c,
                    R.drawable.ic_eye_close
                )
            )
            edPasswd.transformationMethod = PasswordTransformationMethod.getInstance()
        }

        edPasswd.setSelection(selection)
    }

    /**
     * Opens the third-party login screen, passing the provider type as navigation arguments.
     */
    private fun toThirdParty(type: LoginType) {
        findNavController().navigateForward(
            R.id.thirdLoginFragment,
            ThirdLoginFragmentArgs(type).toBundle(),
            true, true
        )
    }

    /**
     * Before logging in, adjusts the stored Azure location from the typed company code. A
     * lowercased code found in the PCHome list selects "type_azure_pchome". Any other code changes
     * a stored "type_azure_pchome" back to "type_azure_com" and keeps other stored values. For
     * example, stored "type_azure_pchome" with company "Acme" gives "type_azure_com".
     */
    private fun onLoginButtonClick(view: View) {
        view.hideKeyboard()

        GA.click("LoginFragment_btnLogin")

        val azureLocation = TubeApp.preferencesHelper.azureLocation

        if (viewModel.isPcHome(binding.loginInput.etCompany.text.toString().lowercase())) {
            TubeApp.preferencesHelper.azureLocation = "type_azure_pchome"
        } else {
            if (azureLocation == "type_azure_pchome") {
                TubeApp.preferencesHelper.azureLocation = "type_azure_com"
            } else {
                TubeApp.preferencesHelper.azureLocation = azureLocation
            }
        }

        binding.loginInput.also {

            // The API account is the company and account joined with a dash, such as "acme-jdoe".
            // It is reported before validation, so even invalid attempts update the reported user.
            val userAccount =
                "${it.etCompany.editableText}-${it.etAccount.editableText}"

            ReportManager.getInstance().initUserInfo(userAccount)
            // All three fields must be non-empty; otherwise the panel shakes and no request is
            // sent.
            if (viewModel.isInputDataFormatValid(
                    it.etCompany.text,
                    it.etAccount.text,
                    it.etPassword.text
                )
            ) {


                val authAppSecret = AzureFragment.getAuthAppSecret()
                viewModel.login(
                    authAppSecret,
                    userAccount,
                    binding.loginInput.etPassword.editableText.toString()
                )
            } else {
                shockAnimatorHelper.start(binding.loginInput.clLogin)
            }
        }
    }

    /**
     * Saves the typed company code and account exactly as entered, then passes the response code
     * and legacy job list to the shared view model. FIDO logins also end here, so they save
     * whatever the fields currently hold.
     */
    private fun onLoginSuccess(loginResponse: LoginResponse) {

        TubeApp.preferencesHelper.also { prefs ->
            prefs.companyCode = binding.loginInput.etCompany.text.toString()
            prefs.account = binding.loginInput.etAccount.text.toString() // username
        }
        loginCommonViewModel.selectCompany(loginResponse.code, loginResponse.legacyJobInfo)
    }

    /**
     * Shows the server or network message and clears the password, so the next attempt needs it
     * typed again.
     */
    private fun onLoginFailed(errorMessage: String) {
        DialogUtils.showMessageOnlyDialog(context, errorMessage, null)
        binding.loginInput.etPassword.setText("")
    }

    /**
     * Shown when the response has no code or no job info.
     */
    private fun showLoginFailedDialog() {
        DialogUtils.showMessageOnlyDialog(context, R.string.AH_DataWrong) { _: DialogInterface, _: Int -> }
    }

    /**
     * Shown when the user status requires AD login.
     */
    private fun showUserLimitADLogin() {
        DialogUtils.showMessageOnlyDialog(context, R.string.SH_PlsUseAdAccountLogin) { _: DialogInterface, _: Int -> }
    }

    /**
     * Passes the access token, the response code and whether userStatus is 0 (unactivated) to the
     * password update screen.
     */
    private fun showForceUpdatePasswordFragment(it: LoginResponse) {
        findNavController().navigateForward(
            R.id.forceUpdatePasswordFragment,
            ForceUpdatePasswordFragmentArgs(
                it.accessToken, it.code,
                viewModel.isUnactivatedUser(it.userStatus)
            ).toBundle(),
            true, true, true
        )
    }

    /**
     * Clones the segment layout's constraints and reattaches the indicator's start and end to the
     * chosen button, moving it under that button. It also swaps which login panel is visible and
     * greys out the other button's text.
     */
    fun moveIndicator(toFido: Boolean) {
        val set = ConstraintSet()
        set.clone(binding.segmentLayout)
        if (toFido) {
            set.connect(R.id.indicator, ConstraintSet.START, R.id.btnFido, ConstraintSet.START)
            set.connect(R.id.indicator, ConstraintSet.END, R.id.btnFido, ConstraintSet.END)

            binding.loginInput.clLogin.visibility = View.GONE
            binding.fidoInput.clFidoLogin.visibility = View.VISIBLE
        } else {
            set.connect(R.id.indicator, ConstraintSet.START, R.id.btnAccount, ConstraintSet.START)
            set.connect(R.id.indicator, ConstraintSet.END, R.id.btnAccount, ConstraintSet.END)

            binding.loginInput.clLogin.visibility = View.VISIBLE
            binding.fidoInput.clFidoLogin.visibility = View.GONE
        }
        // Must run before applyTo so the constraint change animates instead of jumping.
        TransitionManager.beginDelayedTransition(binding.segmentLayout, AutoTransition())
        set.applyTo(binding.segmentLayout)

        binding.btnAccount.setTextColor(if (toFido) Color.GRAY else Color.BLACK)
        binding.btnFido.setTextColor(if (toFido) Color.BLACK else Color.GRAY)
    }
}
