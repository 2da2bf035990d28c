/*
 * Drives a password reset: doUpdatePass sends the username, sd, verification code and both new
 * passwords to authApiService.setPassword and reacts to the returned flow. Outcomes reach the
 * screen only through the callback properties the screen assigns, and getString and
 * showForgotFailedDialog are lateinit, so both must be set before any failure path runs.
 */
package com.bramelor.tube.ui.salary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.R
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.data.model.login.SetPasswordData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onLoginApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SalaryForgotResetPassViewModel : ViewModel() {
    lateinit var getString: (stringResId: Int) -> String
    lateinit var showForgotFailedDialog: (String) -> Unit

    var showloading: () -> Unit = {}
    var hideloading: () -> Unit = {}
    var setNewPass: (String) -> Unit = {}
    var setConfirmNewPass: (String) -> Unit = {}
    var backToLogin: () -> Unit = {}

    fun doUpdatePass(
        userName: String,
        sd: String,
        verifiedCode: String,
        newPass: String,
        confirmNewPass: String
    ) {
        showloading()
        val setPassword = authApiService.setPassword(
            SetPasswordData(
                userName,
                verifiedCode,
                newPass,
                confirmNewPass,
                sd
            )
        )
        // API failures hide the loading indicator and show the server's error description; other
        // emissions are mapped to their response body.
        val doUpdatePassMapFlow = setPassword.onLoginApiFailed {
            hideloading()
            showForgotFailedDialog(it.errorDescription)
        }.map { it.body() }

        doUpdatePassMapFlow
                .filterNotNull()
                .onEach { error ->
                    // An empty response body means the password was reset
                    if (error == "") {
                        backToLogin()
                    } else {
                        hideloading()
                        // Any non-empty body shows a fixed string resource, not the body text.
                        showForgotFailedDialog(getString(R.string.SH_Nocompanyemail))
                    }
                }.launchInWithDefaultErrorHandler(viewModelScope) {
                // Errors reaching the default handler are reported as an unstable connection.
                hideloading()
                showForgotFailedDialog(getString(R.string.SH_InternetUnstable))
            }
    }
}
