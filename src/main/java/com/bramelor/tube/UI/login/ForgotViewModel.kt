/*
 * Runs the forgot-password flow: a click requests a verification code for the joined
 * company-employee code, and an empty-string reply chains into posting for an SD value, which is
 * handed to the UI before navigating to verification. The UI reaches this view model only through
 * its function-typed fields, so it must assign them, the lateinit ones before any request. Loading
 * is shown once at the start and hidden on each failure branch or after navigation.
 */
package com.bramelor.tube.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.R
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onLoginApiFailed
import com.bramelor.tube.utils.LanguageManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ForgotViewModel : ViewModel() {
    var showloading: () -> Unit = {}
    var hideloading: () -> Unit = {}
    /**
     * Must be set before a request fails, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showForgotFailedDialog: (
        string: String,
    ) -> Unit

    var setUsername: (username: String?) -> Unit = {}
    lateinit var getString: (resId: Int) -> String

    var gotoVerifyCode: (SD: String) -> Unit = {}
    var setSDValue: (SD: String?) -> Unit = {}

    fun doForgotClick(companyCode: String, employeeCode: String) {
        showloading()
        authApiService
            .sendForgotPassVerifyCode("${companyCode}-${employeeCode}", LanguageManager.getInstance().currentLanguage.code)
            .onLoginApiFailed {
                hideloading()
                showForgotFailedDialog(getString(R.string.SH_Nocompanyemail))
            }
            .map {
                it.body()
            }
            .filterNotNull()
            .onEach {
                // An empty body means the code was sent; any other string is treated as company
                // not found.
                if (it == "") {
                    //收到驗證碼
                    setUsername("$companyCode-$employeeCode")
                    // Loading stays visible here; postSdValue hides it once it finishes.
                    postSdValue()
                } else {
                    //查無公司
                    hideloading()
                    showForgotFailedDialog(getString(R.string.SH_Nocompanyemail))
                }
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                hideloading()
                showForgotFailedDialog(getString(R.string.SH_InternetUnstable))
            }
    }

    fun postSdValue(token: String? = null) {
        authApiService
            .postSdValue(token)
            .onLoginApiFailed {
                hideloading()
                // Shows the server's error description instead of a fixed resource string.
                showForgotFailedDialog(it.errorDescription)
            }
            .map {
                it.body()
            }
            .filterNotNull()
            .onEach {
                setSDValue(it.sd)
                gotoVerifyCode(it.sd)
                hideloading()
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                hideloading()
                showForgotFailedDialog(getString(R.string.SH_InternetUnstable))
            }
    }
}
