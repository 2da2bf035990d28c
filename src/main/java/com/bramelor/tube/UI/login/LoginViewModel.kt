/*
 * Runs password and FIDO logins and reports each outcome through callback properties that the
 * login fragment assigns. Both paths sign a POST to /Token with a timestamp in seconds and the
 * secret, send the request, and then share one pipeline. API failures and other errors go to
 * loginFailed, and empty bodies are dropped. Each received body is routed by status to the AD
 * dialog, the invalid-data dialog, the password update screen or loginSuccess. Requests run in
 * viewModelScope, so they are cancelled when the view model is cleared.
 */
package com.bramelor.tube.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.httpclient.utils.ApiVerificationHelper
import com.bramelor.tube.R
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.data.model.login.JobInfo
import com.bramelor.tube.data.model.login.LoginResponse
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onLoginApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.URLEncoder

private const val STATUS_ACTIVATED = 1

private const val STATUS_UNACTIVATED = 0

private const val STATUS_PASSWORD_RESET = 2

private const val STATUS_FORCE_AD_LOGIN = 8

class LoginViewModel : ViewModel() {


    /**
     * These lateinit callbacks must be assigned before a login result arrives, or accessing them
     * throws.
     */
    lateinit var showLoginFailedDialog: () -> Unit

    /**
     * The progress callbacks default to no-ops, so login still runs if none are assigned.
     */
    var showProgressDialog: () -> Unit = {}
    var hideProgressDialog: () -> Unit = {}

    lateinit var loginSuccess: (loginResponse: LoginResponse) -> Unit
    lateinit var loginFailed: (errorMessage: String) -> Unit

    lateinit var showUserLimitADLogin: () -> Unit
    lateinit var showForceUpdatePasswordFragment: (loginResponse: LoginResponse) -> Unit

    lateinit var getString: (resId: Int) -> String

    fun isInputDataFormatValid(
        code: CharSequence?,
        account: CharSequence?,
        password: CharSequence?
    ): Boolean {
        // True only when all three are non-null and non-empty. Whitespace counts as content, so "
        // " passes.
        return !code.isNullOrEmpty() && !account.isNullOrEmpty() && !password.isNullOrEmpty()
    }

    /**
     * Exact match, so callers must lowercase first: "PCHome" fails, but "pchome" matches.
     */
    fun isPcHome(companyCode: String) = listOf("pchometest", "pchometestii", "pchome", "pchomepilot").contains(companyCode)

    fun login(secret: String, accountForApi: String, password: String) {
        showProgressDialog()
        // Seconds, not milliseconds: 12345 ms gives 12. The same value goes into both the hash and
        // the request.
        val timeStamp = System.currentTimeMillis() / 1000
        val hash = ApiVerificationHelper.ApiVerificationHash("POST", "/Token", timeStamp, secret)

        authApiService
            .login(timeStamp, hash, accountForApi, password, "password")
            .onLoginApiFailed {
                hideProgressDialog()
                loginFailed(it.errorDescription)
            }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                hideProgressDialog()

                // The order matters. Status 8 wins even when the code or job info is missing, and
                // a missing code wins over the password-status check. After that, any status other
                // than 1, including 0, opens the password update screen. Only status 1 with a code
                // and jobs succeeds.
                when {
                    isNeedToADLogin(it.userStatus) -> {
                        showUserLimitADLogin()
                    }
                    isInvalid(it.code, it.getJobInfo()) -> {
                        showLoginFailedDialog()
                    }
                    isNeedToUpdatePassword(it.userStatus) -> {
                        showForceUpdatePasswordFragment(it)
                    }
                    else -> {
                        loginSuccess(it)
                    }
                }
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                // The error block given to launchInWithDefaultErrorHandler hides progress and
                // reports an unstable connection.
                hideProgressDialog()
                loginFailed(getString(R.string.SH_InternetUnstable))
            }
    }

    fun fidoLogin(secret: String, fidoAuthToken: String) {
        showProgressDialog()
        val timeStamp = System.currentTimeMillis() / 1000
        val hash = ApiVerificationHelper.ApiVerificationHash("POST", "/Token", timeStamp, secret)
        // Built from the saved company code and account, not from the text fields, so FIDO logs in
        // with the last saved login.
        val fullAccount = "${TubeApp.preferencesHelper.companyCode}-${TubeApp.preferencesHelper.account}"

        // The body is form-encoded by hand, with each value URL-encoded in UTF-8, so "acme-j doe"
        // becomes "acme-j+doe".
        authApiService
            .fidoLogin(
                timeStamp,
                hash,
                "username=${URLEncoder.encode(fullAccount, "UTF-8")}&fidoAuthToken=${URLEncoder.encode(fidoAuthToken, "UTF-8")}&grant_type=uaf"
                    .toRequestBody()
            )
            .onLoginApiFailed {
                hideProgressDialog()
                loginFailed(it.errorDescription)
            }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                hideProgressDialog()

                when {
                    isNeedToADLogin(it.userStatus) -> {
                        showUserLimitADLogin()
                    }
                    isInvalid(it.code, it.getJobInfo()) -> {
                        showLoginFailedDialog()
                    }
                    isNeedToUpdatePassword(it.userStatus) -> {
                        showForceUpdatePasswordFragment(it)
                    }
                    else -> {
                        loginSuccess(it)
                    }
                }
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                hideProgressDialog()
                loginFailed(getString(R.string.SH_InternetUnstable))
            }
    }

    /**
     * True when the code is null or empty, or when the job list is null or empty.
     */
    fun isInvalid(code: String?, jobInfo: List<JobInfo>?): Boolean {
        return code.isNullOrEmpty() || jobInfo.isNullOrEmpty()
    }

    /**
     * Any status other than 1, such as 0 or 2, requires a password update.
     */
    fun isNeedToUpdatePassword(userStatus: Int) = userStatus != 1

    /**
     * Only status 8 forces AD login.
     */
    fun isNeedToADLogin(userStatus: Int): Boolean {
        return userStatus == 8
    }

    /**
     * The validate of the user status.
     * 0 : unactivated user.
     */
    fun isUnactivatedUser(userStatus: Int) = userStatus == 0
}
