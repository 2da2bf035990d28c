/*
 * Holds the personal and HR action lists for the form screens: loadData requests them from the API
 * service, keeps the response body only when it is present, sorts each list by its sort field and
 * stores it in the two list fields, then notifies callback.
 */
package com.bramelor.tube.fd.mayo_form

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.mayo_form.MayoFormListData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MayoFormModel: ViewModel() {

        /**
         * Invoked after each successful load, once both lists have been replaced; if it is null,
         * the load still updates the lists silently.
         */
        var callback: (() -> Unit)? = null
        var callbackDetail: (() -> Unit)? = null
        var ctx: Context? = null

        /**
         * Starts empty; becomes null when the response has no personal section.
         */
        var personalList: List<MayoFormListData>? = listOf()

        var hrList: List<MayoFormListData>? = listOf()

        var urlString: String = ""

        fun loadData() {
                apolloApiService.getMayoFormFormActionList()
                        .onApiFailed {
                                print("Failed to get MayoFormFormActionList")
                        }
                        .map { it.body() }
                        .filterNotNull()
                        .onEach {
                                // Sorting is ascending by sort; the inner it is each list item and
                                // the outer it is the response body.
                                personalList = it.data.personal?.sortedBy { it.sort }
                                hrList = it.data.hr?.sortedBy { it.sort }
                                callback?.let {
                                        it()
                                }
                        }
                        .launchInWithDefaultErrorHandler(viewModelScope)
        }
}
