/*
 * Checks a forgot-password verification code for a user and reports the outcome through callbacks
 * that the hosting screen assigns. doCheckVerifyCode shows loading, sends the user name and code,
 * and routes the response. Login API errors show the server's description. A non-empty body shows
 * a no-company-email message, and an empty body stores the code and opens password reset.
 */
package com.bramelor.tube.ui.salary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.R
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.data.model.login.LoginErrorResponse
import com.bramelor.tube.data.model.login.SetForgotPassVerifyCodeData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onLoginApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SalaryForgotVerifyCodeViewModel: ViewModel() {

    /**
     * Both lateinit callbacks must be assigned before doCheckVerifyCode runs, or the failure and
     * non-empty-body paths throw UninitializedPropertyAccessException.
     */
    lateinit var getString: (Int) -> String

    lateinit var showForgotFailedDialog : (String) -> Unit
    var showloading : () -> Unit = {}
    var hideloading : () -> Unit = {}
    /**
     * These default to no-ops, so unassigned navigation or loading callbacks silently do nothing.
     */
    var gotoResetPassword : (String) -> Unit = { verifycode -> }
    var setVerifidCode : (String) -> Unit = { verifycode -> }

    fun doCheckVerifyCode (userName: String, verifyCode: String) {
        showloading()
        authApiService.checkSetForgotPassVerifyCode(SetForgotPassVerifyCodeData(userName,verifyCode))
            .onLoginApiFailed { response: LoginErrorResponse ->
                hideloading()
                showForgotFailedDialog(response.errorDescription)
            }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                // A non-empty body means the account has no company e-mail
                if(it != "") {
                    hideloading()
                    showForgotFailedDialog(getString(R.string.SH_Nocompanyemail))
                }else {
                    // Only an empty body counts as success, and the code passed on is the caller's
                    // input, not a value from the response.
                    setVerifidCode(verifyCode)
                    gotoResetPassword(verifyCode)
                    hideloading()
                }
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                // Any other error in the flow is shown as a wrong verification code, whatever its
                // cause.
                hideloading()
                showForgotFailedDialog(getString(R.string.AH_EnterVerificationCodeWrong))
            }
    }
}
