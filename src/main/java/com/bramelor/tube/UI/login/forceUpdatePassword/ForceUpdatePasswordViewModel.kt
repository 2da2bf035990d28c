/*
 * Sends the forced password update request and reports how it ended through four callback
 * properties, which the screen must assign before calling updatePassword. The request is signed
 * with a hash of the method, path, timestamp in seconds and secret, and it carries the token as a
 * bearer header. On each outcome the progress dialog is hidden before the success or failure
 * callback runs. It also validates password strength and checks that the confirmation matches.
 */
package com.bramelor.tube.ui.login.forceUpdatePassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.httpclient.utils.ApiVerificationHelper
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.data.model.api.GeneralErrorResponse
import com.bramelor.tube.data.model.login.UpdatePasswordData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.onEach

class ForceUpdatePasswordViewModel : ViewModel() {
    // whether update password succeed or not
    var updateSuccess: () -> Unit = { }
    var updateFailed: () -> Unit = { }
    var showProgressDialog: () -> Unit = { }
    var hideProgressDialog: () -> Unit = { }
    fun updatePassword(
        secret: String,
        password: String,
        code: String,
        token: String
    ) {
        showProgressDialog()
        // The same seconds value goes into both the hash and the request, so both sides can
        // compute the hash from matching inputs.
        val currentTime = System.currentTimeMillis() / 1000
        // The path is part of the hash input.
        val path = "/api/accountapi/ActiveHRM"
        val hash = ApiVerificationHelper.ApiVerificationHash("POST", path, currentTime, secret)
        val updatePasswordInput = UpdatePasswordData(code, password)
        val authorization = "Bearer $token"
        authApiService.updatePassword(
            authorization, currentTime, hash, updatePasswordInput
        ).onApiFailed { _: GeneralErrorResponse ->
            hideProgressDialog()
            // API failures and unexpected errors both end in updateFailed, so the screen cannot
            // tell them apart.
            updateFailed()
        }.onEach {
            hideProgressDialog()
            updateSuccess()
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            // handles unexpected errors
            hideProgressDialog()
            updateFailed()
        }
    }

    /**
     * validate current password input, we have to satisfy the following regex validate pattern
     */
    fun isPasswordValid(password: String): Boolean = password.matches(Regex(PASSWORD_VALIDATE_REGRESS))

    /**
     * compareTo returning 0 means exact, case-sensitive equality: "Abc12345" and "abc12345" do not
     * match.
     */
    fun isPasswordSameWithConfirm(pw: String, confirm: String): Boolean = pw.compareTo(confirm) == 0

    companion object {
        /**
         * Needs at least one digit, one lowercase and one uppercase letter, no whitespace, and at
         * least 8 characters: "Passw0rd" passes, while "password1" fails for lack of an uppercase
         * letter.
         */
        private const val PASSWORD_VALIDATE_REGRESS =
            "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=\\S+$).{8,}$"
    }
}
