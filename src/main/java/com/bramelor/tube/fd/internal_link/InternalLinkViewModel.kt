/*
 * Fetches the link list once when constructed and publishes it through LiveData. It then fires an
 * optional callback so a listener can redraw.
 */
package com.bramelor.tube.fd.internal_link

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.internallink.InternalLinkData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class InternalLinkViewModel : ViewModel() {
    var internalLinkList: MutableLiveData<List<InternalLinkData>> = MutableLiveData()
    var callback: (() -> Unit)? = null

    init {
        getInternalLink()
    }

    fun getInternalLink() {
        apolloApiService.getInternalLinks()
            .onApiFailed { System.out.print("Failed to get internal links") }
            .map { it.body() }
            .filterNotNull()
            .onEach {
                internalLinkList.setValue(it.data)
                // Runs after setValue, so a listener that reads the LiveData sees the new list.
                callback?.invoke()
            }
            .launchInWithDefaultErrorHandler(viewModelScope)
    }

}
