/*
 * Maps a Gson-parsed certificate record to a fixed sequence of labelled rows for an expandable
 * list. Labels come from the caller's resource lookup, and the order is set here: name, level,
 * issuing unit, issue date, expiry date, then a footer.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R

// 證照
data class Certificate(
    @SerializedName("CertificateIssuingDate")
    val certificateIssuingDate: String?,
    @SerializedName("CertificateIssuingUnit")
    val certificateIssuingUnit: String,
    @SerializedName("CertificateLevel")
    val certificateLevel: String,
    @SerializedName("CertificateName")
    val certificateName: String,
    @SerializedName("ExpirationDate")
    val expirationDate: String?,
    @SerializedName("Personal_PersonalId")
    val personalId: String
) {
    /**
     * The issue and expiration dates are the only nullable fields, so those two rows depend on
     * expandableChildWithNullDash accepting a null value.
     */
    fun toExpandableChildList(getString: (Int) -> String): List<ExpandableItem> {
        return listOf(
            expandableChildWithNullDash(certificateName, getString(R.string.SH_LicenseName)),
            expandableChildWithNullDash(certificateLevel, getString(R.string.FD_Level)),
            expandableChildWithNullDash(
                certificateIssuingUnit,
                getString(R.string.SH_IssuingAuthority)
            ),
            expandableChildWithNullDash(
                certificateIssuingDate,
                getString(R.string.SH_EffectiveDate)
            ),
            expandableChildWithNullDash(expirationDate, getString(R.string.SH_ExpirationDate)),
            ExpandableFooter("footer"),
        )
    }
}
