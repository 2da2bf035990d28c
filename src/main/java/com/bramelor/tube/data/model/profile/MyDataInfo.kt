/*
 * Holds one person's profile record as read from JSON under the Gson field names, and turns it
 * into the ordered rows of an expandable list. toExpandableChildList builds fixed rows for names,
 * up to three identity documents, entry date, gender, birth date, nationality and birthplace. It
 * then adds ethnicity, marital status and religion depending on the group, appends group- or
 * nationality-specific rows from getAppendGroupList, and ends with a footer. Labels come from the
 * caller's getString lookup, so the model holds no resources itself. getIdExpireDate and
 * getArmyDuration each derive one display value from several fields.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName
import com.bramelor.tube.R
import com.bramelor.tube.ui.profile.MyDataFieldType

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * and keys absent from the JSON keep their defaults. Non-nullable fields go straight into
 * ExpandableChild, while the nullable ones go through expandableChildWithNullDash.
 */
data class MyDataInfo(
    @SerializedName("GroupId") val groupId: String = "",
    @SerializedName("LastName") val lastName: String = "",
    @SerializedName("MiddleName") val middleName: String? = "",
    @SerializedName("FirstName") val firstName: String = "",
    @SerializedName("EnglishName") val englishName: String? = "",
    @SerializedName("IDNumber") val idNumber: String? = "",
    @SerializedName("IDNumber2") val idNumber2: String? = "",
    @SerializedName("Birthday") val birthday: String = "",
    @SerializedName("EntryTime") val entryTime: String? = "",
    @SerializedName("ExemptReason") val exemptReason: String? = "",
    @SerializedName("GenderName") val genderName: String = "",
    @SerializedName("IDExpiryDate") val idExpiryDate: String? = "",
    @SerializedName("IDTypeName") val idTypeName: String? = "",
    @SerializedName("IDTypeName2") val idTypeName2: String? = "",
    @SerializedName("IDExpiryDate2") val idExpiryDate2: String? = "",
    @SerializedName("IDNumber3") val idNumber3: String? = "",
    @SerializedName("IDTypeName3") val idTypeName3: String? = "",
    @SerializedName("IDExpiryDate3") val idExpiryDate3: String? = "",
    @SerializedName("MaritalStatusName") val maritalStatusName: String? = "",
    @SerializedName("MilitaryServiceName") val militaryServiceName: String? = "",
    @SerializedName("NationName") val nationName: String? = "",
    @SerializedName("ArmTypeName") val armTypeName: String? = "",
    @SerializedName("ArmyEnd") val armyEnd: String? = "",
    @SerializedName("ArmyStart") val armyStart: String? = "",
    @SerializedName("ArmyStatus") val armyStatus: String? = "",
    @SerializedName("EthnicGroupName") val ethnicGroupName: String? = "",
    @SerializedName("Gender") val gender: String = "",
    @SerializedName("NationCode") val nationCode: String? = "",
    @SerializedName("NativePlaceName") val nativePlaceName: String? = "",
    @SerializedName("OnBoardingTypeName") val onBoardingTypeName: String? = "",
    @SerializedName("PoliticsName") val politicsName: String? = "",
    @SerializedName("ReligionName") val religionName: String? = "",
) {
    // Builds the rows in display order, using getString to map a string resource id to text, so
    // any Context or test stub can supply the labels. The result is the non-null rows, then
    // getAppendGroupList's rows, then one ExpandableFooter tagged "footer", which is always last.
    fun toExpandableChildList(getString: (Int) -> String): List<ExpandableItem> {
        // listOfNotNull drops each conditional row that evaluated to null, such as an empty ID
        // slot or a group-only field, so absent rows leave no gap in the list.
        return listOfNotNull(
            // 姓
            ExpandableChild(
                data = lastName,
                key = getString(R.string.SH_LastName)
            ),
            // 中(名)
            expandableChildWithNullDash(
                data = middleName,
                key = getString(R.string.FD_MiddleName)
            ),
            // 名字
            ExpandableChild(
                data = firstName,
                key = getString(R.string.SH_FirstName)
            ),
            // 英文名
            expandableChildWithNullDash(
                data = englishName,
                key = getString(R.string.SH_EnglishName)
            ),
            // 證件類型 #1
            idTypeName?.takeIf { it.isNotEmpty() }?.let { name ->
                ExpandableChild(
                    data = name,
                    key = String.format(getString(R.string.FD_IDDocType), "")
                )
            },
            // 證件號碼 #1
            idNumber?.takeIf { it.isNotEmpty() }?.let { number ->
                ExpandableChild(
                    data = number,
                    key = String.format(getString(R.string.FD_IDDocNumber), "")
                )
            },
            // 證件有效期 #1
            getIdExpireDate(
                idTypeName = idTypeName,
                idNumber = idNumber,
                idExpiryDate = idExpiryDate,
                defaultExpireDate = "-"
            )?.let {
                // Each ID slot shows its type and number rows only when that value is non-empty,
                // but its expiry row appears when either one is present. For example, type null,
                // number "A1" and expiry null give a number row plus an expiry row reading "-".
                // Slots 2 and 3 fill the label format argument with "2" and "3", and the first
                // slot passes an empty argument.
                ExpandableChild(
                    data = it,
                    key = getString(R.string.SH_IdentificationDocumentExpiryDate)
                )
            },
            // 證件類型 #2
            idTypeName2?.takeIf { it.isNotEmpty() }?.let { name ->
                ExpandableChild(
                    data = name,
                    key = String.format(getString(R.string.FD_IDDocType), "2")
                )
            },
            // 證件號碼 #2
            idNumber2?.takeIf { it.isNotEmpty() }?.let { number ->
                ExpandableChild(
                    data = number,
                    key = String.format(getString(R.string.FD_IDDocNumber), "2")
                )
            },
            // 證件有效期 #2
            getIdExpireDate(
                idTypeName = idTypeName2,
                idNumber = idNumber2,
                idExpiryDate = idExpiryDate2,
                defaultExpireDate = "-"
            )?.let {
                // All three slots use the same expiry label, unlike the type and number labels,
                // which carry the slot index.
                ExpandableChild(
                    data = it,
                    key = getString(R.string.SH_IdentificationDocumentExpiryDate)
                )
            },
            // 證件類型 #3
            idTypeName3?.takeIf { it.isNotEmpty() }?.let { name ->
                ExpandableChild(
                    data = name,
                    key = String.format(getString(R.string.FD_IDDocType), "3")
                )
            },
            // 證件號碼 #3
            idNumber3?.takeIf { it.isNotEmpty() }?.let { number ->
                ExpandableChild(
                    data = number,
                    key = String.format(getString(R.string.FD_IDDocNumber), "3")
                )
            },
            // 證件有效期 #3
            getIdExpireDate(
                idTypeName = idTypeName3,
                idNumber = idNumber3,
                idExpiryDate = idExpiryDate3,
                defaultExpireDate = "-"
            )?.let {
                // An empty third document, with neither type nor number, adds no rows at all.
                ExpandableChild(
                    data = it,
                    key = getString(R.string.SH_IdentificationDocumentExpiryDate)
                )
            },
            // 到職日
            expandableChildWithNullDash(
                data = entryTime,
                key = getString(R.string.SH_DateOfEntry)
            ),
            // 性別
            ExpandableChild(
                data = genderName,
                key = getString(R.string.SH_Gender)
            ),
            // 出生日期
            ExpandableChild(
                data = birthday,
                key = getString(R.string.SH_DateOfBirth)
            ),
            // 國籍
            expandableChildWithNullDash(
                data = nationName,
                key = getString(R.string.SH_Nationality)
            ),
            // 出生地
            expandableChildWithNullDash(
                data = nativePlaceName,
                key = getString(R.string.FD_Birthplace)
            ),
            // 民族
            if (groupId == GROUP_ID_TYPE_CN || groupId == GROUP_ID_TYPE_VN) {
                // Ethnicity is listed only for the CN and VN groups, and groupId is compared
                // exactly, so other values or other letter cases fall to the null branch, which
                // listOfNotNull then drops.
                expandableChildWithNullDash(
                    data = ethnicGroupName,
                    key = getString(R.string.FD_Ethnicity),
                )
            } else {
                null
            },
            // 婚姻狀況
            expandableChildWithNullDash(
                data = maritalStatusName,
                key = getString(MyDataFieldType.MARITAL_STATUS.nameResourceId),
                myDataField = MyDataFieldType.MARITAL_STATUS
            ),
            // 宗教信仰
            if (groupId == GROUP_ID_TYPE_VN) {
                // The Elvis fallback replaces only a null religionName with the SH_VNReligion08
                // text, while an empty string is passed on unchanged.
                expandableChildWithNullDash(
                    data = religionName ?: getString(R.string.SH_VNReligion08),
                    key = getString(R.string.SH_VNReligion),
                )
            } else {
                null
            }
        ) + getAppendGroupList(getString) + ExpandableFooter("footer")
    }

    // Chooses the extra rows by the first condition that matches: group CN gets political status
    // and employment type, otherwise a Taiwan nationality gets four military rows, and anything
    // else adds nothing.
    private fun getAppendGroupList(getString: (Int) -> String): List<ExpandableChild> {
        return when {
            // This branch is tested first, so a CN record whose nationName names Taiwan still gets
            // the CN rows and no military rows.
            groupId == GROUP_ID_TYPE_CN -> {
                listOf(
                    expandableChildWithNullDash(
                        data = politicsName,
                        key = getString(R.string.FD_PoliticalStatus),
                    ), expandableChildWithNullDash(
                        data = onBoardingTypeName,
                        key = getString(R.string.FD_EmploymentType),
                    )
                )
            }
            // The two Chinese spellings must match exactly, but the English name matches in any
            // letter case, so "TAIWAN" counts while " Taiwan" with a leading space does not. A
            // null nationName makes all three tests false.
            nationName == "台灣" || nationName == "臺灣" || nationName?.lowercase() == "taiwan" -> {
                listOfNotNull(
                    expandableChildWithNullDash(
                        data = militaryServiceName,
                        key = getString(MyDataFieldType.MILITARY_STATUS.nameResourceId),
                        myDataField = MyDataFieldType.MILITARY_STATUS
                    ),
                    expandableChildWithNullDash(
                        data = armTypeName,
                        key = getString(MyDataFieldType.MILITARY_TYPE.nameResourceId),
                        myDataField = MyDataFieldType.MILITARY_STATUS
                    ),
                    expandableChildWithNullDash(
                        data = getArmyDuration(),
                        key = getString(MyDataFieldType.MILITARY_DURATION.nameResourceId),
                        myDataField = MyDataFieldType.MILITARY_STATUS
                    ),
                    expandableChildWithNullDash(
                        data = exemptReason,
                        key = getString(MyDataFieldType.MILITARY_EXEMPT_REASON.nameResourceId),
                        myDataField = MyDataFieldType.MILITARY_STATUS
                    )
                )
            }
            else -> emptyList()
        }
    }

    // Returns null when the slot has neither a type nor a number, so the caller leaves out its
    // expiry row. Otherwise it returns the stored expiry, or defaultExpireDate when that is null
    // or empty. For example, type "X", number null and expiry "" give "-".
    private fun getIdExpireDate(
        idTypeName: String?,
        idNumber: String?,
        idExpiryDate: String?,
        defaultExpireDate: String
    ): String? {
        return when {
            idTypeName.isNullOrEmpty() && idNumber.isNullOrEmpty() -> null
            // The expiry date is read only after the slot is known to hold a document, so an
            // expiry date with no type or number is never shown.
            !idExpiryDate.isNullOrEmpty() -> idExpiryDate
            else -> defaultExpireDate
        }
    }

    // The duration is "-" only when both ends are null or empty. If only one end is set, the
    // other is left blank. For example, start "2010/01/01" with end "" or null gives "2010/01/01~".
    fun getArmyDuration(): String {
        return if (armyStart.isNullOrEmpty() && armyEnd.isNullOrEmpty()) {
            "-"
        } else {
            "${armyStart.orEmpty()}~${armyEnd.orEmpty()}"
        }
    }

    // These are the values compared against groupId when choosing the group-specific rows.
    companion object {
        private const val GROUP_ID_TYPE_TW = "TW"
        private const val GROUP_ID_TYPE_CN = "CN"
        private const val GROUP_ID_TYPE_VN = "VN"
    }
}
