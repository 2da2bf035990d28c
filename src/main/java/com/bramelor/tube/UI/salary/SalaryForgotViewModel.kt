/*
 * Drives a forgot-password request for a host screen that supplies the loading, navigation and
 * dialog callbacks. doForgotClick asks for a verification code, and an empty reply body chains
 * into postSdValue, which fetches an sd value, stores it and navigates with it. Loading is shown
 * once at the start and hidden on each failure or when the chain ends.
 */
package com.bramelor.tube.ui.salary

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

class SalaryForgotViewModel : ViewModel() {
    var showloading: () -> Unit = {}
    var hideloading: () -> Unit = {}
    var gotoVerifyCode: (String) -> Unit = {}
    var setSDValue: (String) -> Unit = {}
    var setUsername: (String) -> Unit = {}
    /**
     * Must be assigned before any failure path runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showForgotFailedDialog: (String) -> Unit
    lateinit var getString: (resId: Int) -> String

    fun doForgotClick(companyCode: String, employeeCode: String) {
        showloading()
        // Codes "AB" and "42" give username "AB-42", which is also what setUsername later
        // receives.
        val username = "$companyCode-$employeeCode"
        val language = LanguageManager.getInstance().currentLanguage.code

        authApiService.sendForgotPassVerifyCode(userName = username, lang = language)
            .onLoginApiFailed { response ->
                hideloading()
                showForgotFailedDialog(getString(R.string.SH_Nocompanyemail))
            }.map {
                it.body()
            }.filterNotNull().onEach {
                // A non-empty body means no company e-mail is on file
                if (it != "") {
                    hideloading()
                    showForgotFailedDialog(getString(R.string.SH_Nocompanyemail))
                } else {
                    setUsername(username)
                    // Loading stays visible across both requests and is hidden inside postSdValue;
                    // the token defaults to null here.
                    postSdValue()
                }
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                hideloading()
                showForgotFailedDialog(getString(R.string.SH_InternetUnstable))
            }
    }

    fun postSdValue(token: String? = null) {
        authApiService.postSdValue(token)
            .onLoginApiFailed { response ->
                hideloading()
                showForgotFailedDialog(response.errorDescription)
            }.map {
                it.body()
            }.filterNotNull().onEach { response ->
                setSDValue(response.sd)
                gotoVerifyCode(response.sd)
                // Loading is hidden only after the sd value is stored and navigation has been
                // triggered.
                hideloading()
            }.launchInWithDefaultErrorHandler(viewModelScope) {
                hideloading()
                showForgotFailedDialog(getString(R.string.SH_InternetUnstable))
            }
    }
}
