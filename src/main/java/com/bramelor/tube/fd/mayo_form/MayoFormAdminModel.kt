/*
 * Fetches the web address for a MAYO form action and hands it back through a callback. A caller
 * assigns callback, then calls loadDetail. The reply is read from urlString when the callback
 * runs.
 */
package com.bramelor.tube.fd.mayo_form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.Authorizations
import com.bramelor.tube.data.model.mayo_form.MayoFormPostBody
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MayoFormAdminModel : ViewModel() {

    var callback: (() -> Unit)? = null
    /**
     * Stays empty until a reply with a non-null body arrives.
     */
    var urlString: String = ""
    // The request of the last loadDetail; a new one cancels it, so only the latest answer runs the callback.
    private var loading: Job? = null

    fun loadDetail(actionType: String, typeCode: String?, formNo: String?) {
        // Cancelling first means a slow earlier reply cannot overwrite urlString after a newer
        // request has started.
        loading?.cancel()
        loading = apolloApiService.postMayoFormFormActionList(Authorizations.MAYO_FORM_HR.authorizationName, body = MayoFormPostBody(actionType, typeCode, formNo))
            .onApiFailed { print("Failed to post MayoFormFormActionList") }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                // Written before the callback fires, so the callback can read the new address.
                urlString = it.data.url.toString()
                callback?.invoke()
            }
            .launchInWithDefaultErrorHandler(viewModelScope)
    }
}
