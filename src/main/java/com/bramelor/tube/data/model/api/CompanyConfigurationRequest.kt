/*
 * Request body whose Code array lists the configuration entries to fetch.
 */
package com.bramelor.tube.data.model.api

import com.google.gson.annotations.SerializedName

data class CompanyConfigurationRequest(
    @SerializedName("Code") val code: List<String>
) {
    /**
     * Known values to place in code; each becomes one element of the serialized Code array.
     */
    companion object {
        const val CODE_TAB_BUTTON_COLOR = "APPIconColor"
        const val CODE_HEADER_COLOR = "APPHeaderColor"
        const val CODE_COMPANY_LOGO = "APPCompanyLogo"
        const val CODE_SHOW_PRIVACY = "ShowPrivacy"
    }
}
