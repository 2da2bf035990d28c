/*
 * Sends a user name and verification code to the auth API and reports the result only through
 * callback properties that the screen assigns. It calls showloading first, and every path then
 * ends with hideloading plus either the failure dialog or navigation to password reset.
 */
package com.bramelor.tube.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.R
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.data.model.login.SetForgotPassVerifyCodeData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ForgotVerifyCodeViewModel : ViewModel() {
    /**
     * This and getString are lateinit, so both must be assigned before doCheckVerifyCode reaches a
     * failure path, or reading them throws UninitializedPropertyAccessException.
     */
    lateinit var showForgotFailedDialog: (String) -> Unit
    var showloading: () -> Unit = {}
    var hideloading: () -> Unit = {}
    var gotoResetPassword: (String) -> Unit = {}
    lateinit var getString: (Int) -> String
    var setVerifidCode: (String) -> Unit = {}

    fun doCheckVerifyCode(userName: String ,verifyCode: String) {
        showloading()
        authApiService.checkSetForgotPassVerifyCode(SetForgotPassVerifyCodeData(userName, verifyCode))
            .onApiFailed {
                hideloading()
                // An error detail from the server wins, and a null detail falls back to the
                // wrong-code text.
                showForgotFailedDialog(it.error.detail ?: getString(R.string.AH_EnterVerificationCodeWrong))
            }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                // Only an empty body means the code was accepted
                if (it != "") {
                    // Any non-empty body counts as failure and shows a fixed message, not the body
                    // text.
                    hideloading()
                    showForgotFailedDialog(getString(R.string.SH_Nocompanyemail))
                }
                else {
                    setVerifidCode(verifyCode)
                    gotoResetPassword(verifyCode)
                    hideloading()
                }
            }
            .launchInWithDefaultErrorHandler(
                viewModelScope,
                {
                    hideloading()
                    showForgotFailedDialog(getString(R.string.AH_EnterVerificationCodeWrong))
                }
            )
    }
}
