/*
 * Submits a password-reset request and reports the outcome through callback properties that the
 * hosting screen assigns. doUpdatePass shows loading and builds SetPasswordData for
 * authApiService.setPassword, then collects the result in viewModelScope. Each failure path hides
 * loading before showing a dialog. getString and showForgotFailedDialog are lateinit, so they must
 * be assigned before any failure or non-empty response arrives.
 */
package com.bramelor.tube.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.R
import com.bramelor.tube.api.authApiService
import com.bramelor.tube.data.model.login.SetPasswordData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ForgotResetPassViewModel : ViewModel() {

    /**
     * Defaults are no-ops, so callbacks the screen leaves unassigned do nothing.
     */
    var showloading : () -> Unit = {}
    var hideloading : () -> Unit = {}
    var setNewPass = { newPass : String -> }
    var setConfirmNewPass = { newPass : String -> }
    var backToLogin = {}

    lateinit var getString : (Int) -> String
    lateinit var showForgotFailedDialog : (String) -> Unit

    /**
     * sd goes last into SetPasswordData, after confirmNewPass, not in parameter order.
     */
    fun doUpdatePass(userName : String,sd : String, verifiedCode : String, newPass : String, confirmNewPass : String){
        showloading()
        launchInWithDefaultErrorHandler(
            authApiService.setPassword(
                SetPasswordData(
                    userName,
                    verifiedCode,
                    newPass,
                    confirmNewPass,
                    sd
                )
            ).onApiFailed{
                hideloading()
                // Uses the server's error detail when present, otherwise the unstable-internet
                // message.
                showForgotFailedDialog(it.error.detail?:getString(R.string.SH_InternetUnstable))
            }.map { it.body() }.onEach { if (it == null) hideloading() }.filterNotNull().onEach {
                // A non-empty body counts as failure and shows the no-company-email message. Only
                // an empty body returns to login. Null bodies only hide the loading dialog and are
                // then dropped by filterNotNull.
                if(it != ""){
                    hideloading()
                    showForgotFailedDialog(getString(R.string.SH_Nocompanyemail))
                }else{
                    backToLogin()
                }

            },viewModelScope){
                // The trailing block passed to launchInWithDefaultErrorHandler also ends with the
                // unstable-internet message.
                hideloading()
                showForgotFailedDialog(getString(R.string.SH_InternetUnstable))
            }
        }
    }
