/*
 * Fetches a salary detail for one salary summary once a non-empty password is confirmed, and
 * reports loading, success and failure through callbacks. The host must assign all four lambdas
 * before calling onConfirmClick, because an unset lateinit throws when it is first invoked. The
 * request runs as a flow in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.bramelor.tube.ui.salary

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.payrollApiService
import com.bramelor.tube.data.model.api.AppError
import com.bramelor.tube.data.model.api.SalaryDetailRequest
import com.bramelor.tube.data.model.salary.SalaryDetail
import com.bramelor.tube.data.model.salary.SalarySummary
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SalaryViewModel(val salarySummary: SalarySummary) : ViewModel() {
    /**
     * Starts empty; onConfirmClick takes its password as an argument instead of reading this
     * field.
     */
    val password = MutableLiveData("")

    lateinit var onFetchSalarySuccess: (SalaryDetail) -> Unit
    lateinit var onFetchSalaryFail: (AppError) -> Unit
    lateinit var showLoadDialog: () -> Unit
    lateinit var showPasswordWrongDialog: () -> Unit

    private fun fetchSalaryDetail(
        password: String,
        salaryId: String?,
        bonusId: String?, leaveRetroPayId: String?
    ) {
        showLoadDialog()
        payrollApiService.fetchSalaryDetail(
            SalaryDetailRequest(password, salaryId, bonusId, leaveRetroPayId)
        ).onApiFailed {
            onFetchSalaryFail(it.error)
        }.map {
            // A null body is dropped by filterNotNull, so neither callback runs for it.
            it.body()
        }.filterNotNull().onEach { it ->
            onFetchSalarySuccess(it.data)
        }.launchInWithDefaultErrorHandler(viewModelScope) {
            // Errors caught by this handler are passed on as a default AppError.
            onFetchSalaryFail(AppError())
        }
    }

    fun onConfirmClick(password: String) {
        // Only an empty string is rejected; a password of only spaces is still sent.
        if (password.isEmpty()) {
            showPasswordWrongDialog()
            return
        }
        fetchSalaryDetail(
            password,
            salarySummary.operationFinalResultSalaryId,
            salarySummary.bonusFinalResultId,
            salarySummary.leaveRetroPayFinalResultId
        )
    }

}
