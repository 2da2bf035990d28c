/*
 * Orders company parameters by their sort value, ascending, using compareValues, which ranks null
 * below any value.
 */
package com.bramelor.tube.ui.login

import com.bramelor.tube.model.CompanyParametersDataList

class CompanyParametersSortComparator : Comparator<CompanyParametersDataList.CompanyParameters> {
    override fun compare(a: CompanyParametersDataList.CompanyParameters, b: CompanyParametersDataList.CompanyParameters): Int {
        return compareValues(a.sort, b.sort)
    }

}
