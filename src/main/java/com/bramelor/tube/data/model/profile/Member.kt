/*
 * Holds one relationship member record that Gson fills from the JSON keys named in the
 * annotations, and turns it into labelled rows for an expandable list. The caller passes a string
 * lookup, so the labels and the yes/no text come from resources without this class holding a
 * context.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R
import com.bramelor.tube.ui.profile.toFormatField

data class Member(
    @SerializedName("Birthday")
    val birthday: String,
    @SerializedName("Company")
    val company: String,
    @SerializedName("ContactNumber")
    val contactNumber: String,
    @SerializedName("FullName")
    val fullName: String,
    @SerializedName("IsEmergency")
    val isEmergency: Boolean,
    @SerializedName("JobTitle")
    val jobTitle: String,
    @SerializedName("RelationshipIdName")
    val relationshipIdName: String,
    @SerializedName("CreateOn")
    val createOn: String,
    @SerializedName("Personal_PersonalId")
    val personalPersonalId: String,
    @SerializedName("RelationshipId")
    val relationshipId: String
) {
    /**
     * Each row pairs a value passed through toFormatField with a resource label. isEmergency is
     * instead mapped to the Yes or No string, so true puts the Yes text beside the
     * emergency-contact label.
     */
    fun toExpandableChildList(getString: (id: Int) -> String): List<ExpandableItem> {
        // Returns seven rows in a fixed order: name, relationship, birthday, phone, emergency
        // flag, company, job title. createOn and both ID fields get no row.
        return listOf(
            ExpandableChild(fullName.toFormatField, getString(R.string.SH_Name)),
            ExpandableChild(relationshipIdName.toFormatField, getString(R.string.SH_Relationship)),
            ExpandableChild(birthday.toFormatField, getString(R.string.SH_DateOfBirth)),
            ExpandableChild(contactNumber.toFormatField, getString(R.string.SH_ContactPhoneNumber)),
            ExpandableChild(getString(if (isEmergency) R.string.SH_Yes else R.string.SH_No), getString(R.string.SH_EmergencyContact)),
            ExpandableChild(company.toFormatField, getString(R.string.SH_Company02)),
            ExpandableChild(jobTitle.toFormatField, getString(R.string.SH_JobTitle))
        )
    }
}
