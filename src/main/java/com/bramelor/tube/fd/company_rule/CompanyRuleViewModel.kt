/*
 * Keeps company rule lists and one regulation's detail for a screen, and fills them from
 * apolloApiService flows collected in viewModelScope. When the rule fetch started at construction
 * emits, allList and companyRuleList get the data, companyRegualtionsList is emptied, and callback
 * runs. setList replaces only the displayed lists. A detail request clears the old detail, stores
 * the new one, then calls gotoDetail.
 */
package com.bramelor.tube.fd.company_rule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramelor.tube.api.apolloApiService
import com.bramelor.tube.data.model.company_rule.CompanyRegualtions
import com.bramelor.tube.data.model.company_rule.CompanyRegulationData
import com.bramelor.tube.data.model.company_rule.CompanyRegulationDetailData
import com.bramelor.tube.extention.launchInWithDefaultErrorHandler
import com.bramelor.tube.extention.onApiFailed
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class CompanyRuleViewModel : ViewModel() {

    /**
     * Only getCompanyRule rewrites this list, so it keeps the full fetched rules while setList
     * narrows companyRuleList.
     */
    val allList = mutableListOf<CompanyRegulationData>()
    var companyRuleList = mutableListOf<CompanyRegulationData>()
    var companyRegualtionsList = mutableListOf<CompanyRegualtions>()
    var callback: (() -> Unit)? = null
    var companyRegulationDetailData: CompanyRegulationDetailData? = null

    fun setList(rules: List<CompanyRegulationData>, regulations: List<CompanyRegualtions>) {
        companyRuleList.clear()
        companyRuleList.addAll(rules)
        companyRegualtionsList.clear()
        companyRegualtionsList.addAll(regulations)
    }

    fun getCompanyRule() {
        // Failures are only logged; filterNotNull then drops null bodies, so onEach runs only when
        // a body is present.
        val list = apolloApiService.getCompanyRule().onApiFailed {
            System.out.print("Failed to get internal links")
        }.map { response -> response.body() }.filterNotNull().onEach {
            allList.clear()
            allList.addAll(it.data)

            companyRuleList.clear()
            companyRuleList.addAll(it.data)

            companyRegualtionsList.clear()
            callback?.invoke()

        }
        list.launchInWithDefaultErrorHandler(viewModelScope)
    }

    fun getCompanyRegulation(companyRegulationsId: String, gotoDetail: (() -> Unit)? = null) {
        // Cleared first so that a detail from an earlier id is not read while this request is
        // still pending.
        companyRegulationDetailData = null
        val flow =
            apolloApiService.getCompanyRegulation(id = companyRegulationsId)
                .onApiFailed {
                    System.out.print("Failed to get internal links")
                }.map { response ->
                    response.body()
                }
                .filterNotNull()
                .onEach {
                    companyRegulationDetailData = it.data
                    gotoDetail?.invoke()

                }
        flow.launchInWithDefaultErrorHandler(viewModelScope)
    }

    init {
        getCompanyRule()
    }
}
