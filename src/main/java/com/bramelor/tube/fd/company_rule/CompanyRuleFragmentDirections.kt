/*
 * Builds the NavDirections that take the regulation list to the detail screen. It puts the JSON
 * string under "detail", the key CompanyRuleDetailFragmentArgs reads. The private constructor
 * leaves the companion factory as the only way to build it.
 */
package com.bramelor.tube.fd.company_rule

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bramelor.tube.R

class CompanyRuleFragmentDirections private constructor() {
    private data class ActionFragmentCompanyToDetail(
        val detail: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_FragmentCompany_to_Detail

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("detail", this.detail)
                return result
            }
    }

    companion object {
        fun actionFragmentCompanyToDetail(detail: String): NavDirections =
                ActionFragmentCompanyToDetail(detail)
    }
}
