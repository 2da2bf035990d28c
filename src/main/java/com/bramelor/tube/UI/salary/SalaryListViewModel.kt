/*
 * Loads salary summaries from the payroll API into LiveData alongside a refreshing flag, and
 * reports each outcome through the two callback properties, which must be assigned before either
 * method runs. Each fetch path that ends (API failure, non-null body or caught error) clears the
 * flag, and readAll refetches on success.
 */
package com.bramelor.tube.ui.salary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramelor.tube.api.payrollApiService
import com.bramelor.tube.data.model.salary.SalarySummary
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class SalaryListViewModel : ViewModel() {

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _salarySummaryList = MutableLiveData<List<SalarySummary>>()
    val salarySummaryList: LiveData<List<SalarySummary>> = _salarySummaryList

    fun fetchSalarySummaryList() {
        _isRefreshing.value = true
        payrollApiService.fetchSalarySummaryList()
            .onApiFailed { errorResponse ->
                _isRefreshing.value = false
                onFetchSalaryFail(errorResponse.error.title)
            }
            .map { response ->
                response.body()
            }
            .filterNotNull()
            .onEach {
                _isRefreshing.value = false
                _salarySummaryList.value = it.data
                // True when at least one summary has isViewed == false: for items viewed true and
                // false it is true, and for true and true it is false.
                val isViewdAll = it.data.any { data -> data.isViewed == false }
                onFetchSalarySuccess(isViewdAll, it.data)
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                _isRefreshing.value = false
                onFetchSalaryFail(it)
            }
    }

    fun readAll(onSuccess: () -> Unit, onFailed: () -> Unit) {
        payrollApiService.readAll()
            .onApiFailed {
                onFailed()
            }
            .onEach {
                onSuccess()
                // Reloads the list so that observers receive the updated isViewed values.
                fetchSalarySummaryList()
            }
            .launchInWithDefaultErrorHandler(viewModelScope) {
                onFailed()
            }
    }

    /**
     * Reading an unassigned lateinit throws, so this must be set before any fetch completes.
     */
    lateinit var onFetchSalarySuccess: (Boolean, List<SalarySummary>) -> Unit
    lateinit var onFetchSalaryFail: (String) -> Unit
}
