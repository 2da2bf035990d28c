package com.bramelor.tube.ui.login.verifyAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.login.VerifyAccountData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.onEach

class VerifyAccountViewModel: ViewModel() {

    /**
     * Both callbacks must be assigned before verifyAccount runs, or the lateinit access throws.
     */
    lateinit var onSuccess:()->Unit
    lateinit var onFailed:()->Unit
    var showProgressDialog:()->Unit = {}
    var hideProgressDialog:()->Unit = {}

    fun verifyAccount(verifyCode: String) {
        showProgressDialog()
        launchInWithDefaultErrorHandler(apolloApiService.verifyAccount(
            VerifyAccountData(
                verifyCode
            )
        ).onApiFailed {
            onFailed()
        }.onEach {
            onSuccess()
        }, viewModelScope){
            onFailed()
        }
    }

}
