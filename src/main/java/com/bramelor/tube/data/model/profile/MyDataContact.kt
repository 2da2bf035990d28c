/*
 * Wraps a contact record, an emergency note and an optional member list, and flattens them into
 * expandable-list rows. toExpandableChildList emits address, phone and email rows, then a footer,
 * then a category group holding one child group per member, then another footer. Address strings
 * join the country, county and address parts, and each null part adds nothing.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R
import com.bramelor.tube.ui.profile.MyDataFieldType

data class MyDataContact(
    @SerializedName("Contact")
    val contact: Contact,
    @SerializedName("EmergencyNote")
    val emergencyNote: String,
    @SerializedName("Members")
    val members: List<Member>?
) {
    /**
     * Most typed rows take their label from the MyDataFieldType's nameResourceId. The business
     * email row uses SH_CompanyMail instead, while still tagging the row as BUSINESS_EMAIL.
     */
    fun toExpandableChildList(getString: (id: Int) -> String): List<ExpandableItem> {
        return listOf(
            expandableChildWithNullDash(permanentAddress, getString(R.string.SH_PermanentAddress)),
            expandableChildWithNullDash(contactAddress, getString(R.string.SH_PresentAddress)),
            expandableChildWithNullDash(contact.contactNumber, getString(R.string.SH_ContactPhoneNumber)),
            expandableChildWithNullDash(
                contact.alternatePhoneNumber,
                getString(MyDataFieldType.PHONE.nameResourceId),
                MyDataFieldType.PHONE
            ),
            expandableChildWithNullDash(
                contact.businessEmail,
                getString(R.string.SH_CompanyMail),
                MyDataFieldType.BUSINESS_EMAIL
            ),
            expandableChildWithNullDash(
                contact.personalEmail,
                getString(MyDataFieldType.PERSONAL_EMAIL.nameResourceId),
                MyDataFieldType.PERSONAL_EMAIL
            ),
            expandableChildWithNullDash(
                contact.extensionNumber,
                getString(MyDataFieldType.EXT_NUMBER.nameResourceId),
                MyDataFieldType.EXT_NUMBER
            ),
            expandableChildWithNullDash(
                contact.businessMobileNumber,
                getString(MyDataFieldType.BUSINESS_PHONE.nameResourceId),
                MyDataFieldType.BUSINESS_PHONE
            ),
            ExpandableFooter("footer"),
            ExpandableGroup(
                isCategory = true,
                title = getString(R.string.FD_FamilyMember),
                hasArrow = true,
                isExpand = true
            ).apply {
                // When members is null, the group gets no children. Otherwise each member becomes
                // a group titled relationship/full name, with the contact number as its subtitle.
                // An empty relationship or the literal text "null" shows as "-", so an empty
                // relationship with full name X gives "-/X".
                members?.map { member ->
                    ExpandableGroup(
                        isCategory = false,
                        title = "${member.relationshipIdName.takeIf { it.isNullOrEmpty().not() && it != "null" } ?: "-"}/${member.fullName}",
                        subTitle = member.contactNumber
                    )
                }?.let { addChildren(this, it) }
            },
            ExpandableFooter("footer")
        )
    }

    /**
     * Parts are joined with no separator, so if every part is null the result is an empty string.
     */
    val permanentAddress: String
        get() = "${contact.permanentCountryName ?: ""}${contact.permanentCountyName ?: ""}${contact.permanentAddress ?: ""}"
    val contactAddress: String
        get() = "${contact.contactCountryName ?: ""}${contact.contactCountyName ?: ""}${contact.contactAddress ?: ""}"
}
