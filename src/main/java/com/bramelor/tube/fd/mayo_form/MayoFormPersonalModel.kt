/*
 * Fetches a form URL through the API service and passes it on through a callback. loadDetail
 * cancels any earlier request and posts the action type, type code and form number. It skips
 * responses without a body, stores the returned URL in urlString and then invokes callback.
 * Callers should set callback before calling and read urlString inside it.
 */
package com.bramelor.tube.fd.mayo_form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.api.GeneralSuccessResponse
import com.bramelor.tube.data.model.mayo_form.MayoFormListURL
import com.bramelor.tube.data.model.mayo_form.MayoFormPostBody
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MayoFormPersonalModel : ViewModel() {
    var urlString: String = ""
    var callback: (() -> Unit)? = null
    // The request of the last loadDetail; a new one cancels it, so only the latest answer runs the callback.
    private var loading: Job? = null

    fun loadDetail(actionType: String, typeCode: String?, formNo: String?) {
        loading?.cancel()
        loading = apolloApiService
            .postMayoFormFormActionList(
                Authorizations.MAYO_FORM_PERSONAL.authorizationName,
                null,
                MayoFormPostBody(actionType, typeCode, formNo)
            )
            .onApiFailed { System.out.print("Failed to post MayoFormFormActionList") }
            .map {
                it.body()
            }
            .filterNotNull()
            .onEach {
                // If url is null, the template stores the text "null" instead of failing.
                urlString = "${it.data.url}"
                callback?.invoke()
            }
            .launchInWithDefaultErrorHandler(viewModelScope)
    }
}
