/*
 * Loads the news center list and marks all news read through apolloApiService, publishing results
 * as LiveData. Each call builds a flow, maps responses to their bodies, drops null bodies and
 * launches the flow in viewModelScope, so collection stops when the ViewModel is cleared.
 * fetchNewsCenterList sets isRefreshing to true first, and its success step and both failure
 * handlers set it back to false.
 */
package com.bramelor.tube.ui.newsCenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.news.News
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class NewsCenterViewModel : ViewModel() {

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    /**
     * Public and mutable so callers can write it; this class only gives it the initial false.
     */
    val hasNewData = MutableLiveData(false)

    private val _newsList = MutableLiveData<List<News>>()
    val newsList: LiveData<List<News>> = _newsList

    fun setAllNewsRead(
        readAllSuccess: () -> Unit,
        readAllResponseFail: () -> Unit,
        readAllFailure: () -> Unit,
    ) {
        val readAllNewsFlow = apolloApiService.readAllNews()
            .onApiFailed { readAllResponseFail() }
        // A null body is filtered out, so readAllSuccess runs only for a response with a body.
        readAllNewsFlow.map { it.body() }
            .filterNotNull()
            .onEach { readAllSuccess() }
            .launchInWithDefaultErrorHandler(viewModelScope) { readAllFailure() }
    }

    fun fetchNewsCenterList() {
        _isRefreshing.value = true

        val newsCenterListFlow =
            apolloApiService
                .fetchNewsCenterList()
                .onApiFailed { _isRefreshing.value = false }

        newsCenterListFlow
            .map { it.body() }
            .filterNotNull()
            .onEach { response ->
                _isRefreshing.value = false
                // Newest news first
                _newsList.value = response.data.sortedByDescending { it.startDate }
            }
            .launchInWithDefaultErrorHandler(viewModelScope) { _isRefreshing.value = false }
    }
}
