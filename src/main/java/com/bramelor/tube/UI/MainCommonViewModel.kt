/*
 * Runs startup requests for users whose module string contains "TA". Each request is a flow that
 * unwraps the response body's data and is started in viewModelScope. The latest clocked history
 * goes to the saveLatestClockedHistory callback, while timescales and company parameters are
 * stored in TubeApp.preferencesHelper. Token refreshing is passed on to TokenUtil.
 */
package com.bramelor.tube.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.TubeApp
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.api.ptApiService
import com.bramelor.tube.data.model.api.CompanyParametersRequest
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import com.bramelor.tube.ta.model.response.TAEmployeeLatestClockedHistory
import com.bramelor.tube.utils.TokenUtil
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MainCommonViewModel : ViewModel() {
    /**
     * Set this before calling checkPTModule, since the default ignores the result; it can also
     * receive null because that flow has no filterNotNull.
     */
    var saveLatestClockedHistory: (TAEmployeeLatestClockedHistory?) -> Unit = {}
    val isNetWorkErrorVisible = MutableLiveData(false)

    fun checkPTModule() {
        val module = TubeApp.preferencesHelper.myData?.userInfo?.userModule
        module?.let {
            // Substring match, so any module string containing "TA" counts; a null userInfo or
            // module skips all three requests.
            val hasModuleTA =  module.contains("TA")
            if(hasModuleTA){
                this.getLatestClockedHistory()
                this.getTimeScales()
                this.fetchCompanyParameters()
            }
        }
    }

    private fun getLatestClockedHistory() {
        ptApiService
            .fetchLatestClockedHistory()
            .onApiFailed {
            }
            .map { it.body()?.data }
            .onEach { saveLatestClockedHistory(it) }
            .launchInWithDefaultErrorHandler(viewModelScope){
            }
    }

    fun getTimeScales() {
        ptApiService
            .fetchTimescales()
            .onApiFailed {
            }
            .map { it.body()?.data }
            .filterNotNull()
            .map { it.map { item -> item.type to item.scale }.toMap() }
            .onEach {
                TubeApp.preferencesHelper.timescale = it
            }
            .launchInWithDefaultErrorHandler(viewModelScope){

            }
    }

    fun refreshToken(onResponse: (String?) -> Unit, onFailed: () -> Unit) {
        TokenUtil.refreshToken(this, onResponse, onFailed)
    }

    /**
     * Requests only the "DeptLevel" parameter; null data is filtered out, so a stored list is
     * never replaced by null.
     */
    private fun fetchCompanyParameters() {
        apolloApiService
            .fetchCompanyParameters(CompanyParametersRequest(listOf("DeptLevel")))
            .onApiFailed {
            }
            .map { it.body()?.data }
            .filterNotNull()
            .onEach {
                TubeApp.preferencesHelper.companyParametersList = it
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
            }
    }
}
