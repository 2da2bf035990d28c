/*
 * Holds one employee's profile as Gson maps it from JSON keys, and adjusts the army-service fields
 * to the person's situation. The nested enum classifies the person from gender and the armyStatus
 * code. The init block uses that class to overwrite the mutable army text fields, and private
 * copies of the start and end dates, with a hidden marker. getArmyDuration reads those copies to
 * return a date range, "N/A", or null.
 */
package com.bramelor.tube.data.model.profile

import com.google.gson.annotations.SerializedName

data class BasicInfo(
    @SerializedName("ArmyEnd")
    val armyEnd: String,
    @SerializedName("ArmyExemptReason")
    var armyExemptReason: String,
    @SerializedName("ArmyStart")
    val armyStart: String,
    @SerializedName("ArmyStatus")
    val armyStatus: String,
    @SerializedName("ArmyStatusText")
    var armyStatusText: String,
    @SerializedName("ArmyTypeText")
    var armyTypeText: String,
    @SerializedName("BirthDay")
    val birthDay: String,
    @SerializedName("Contents")
    val contents: String,
    @SerializedName("DepartmentId")
    val departmentId: String,
    @SerializedName("DeptName")
    val deptName: String,
    @SerializedName("EmployeeId")
    val employeeId: String,
    @SerializedName("EmployeeNumber")
    val employeeNumber: String,
    @SerializedName("EmployeeStatus")
    val employeeStatus: String,
    @SerializedName("EnglishName")
    val englishName: String,
    @SerializedName("EntryTime")
    val entryTime: String,
    @SerializedName("FirstName")
    val firstName: String,
    @SerializedName("Gender")
    val gender: Int,
    @SerializedName("GenderText")
    val genderText: String,
    @SerializedName("IDExpiryDate")
    val idExpiryDate: String,
    @SerializedName("IDExpiryDate2")
    val idExpiryDate2: String,
    @SerializedName("IDExpiryDate3")
    val idExpiryDate3: String,
    @SerializedName("IDNumber")
    val idNumber: String,
    @SerializedName("IDNumber2")
    val idNumber2: String,
    @SerializedName("IDNumber3")
    val idNumber3: String,
    @SerializedName("IDType2")
    val idType2: String,
    @SerializedName("IDType3")
    val idType3: String,
    @SerializedName("IDTypeText")
    val idTypeText: String,
    @SerializedName("IsSupervisor")
    val isSupervisor: String,
    @SerializedName("JobTitle")
    val jobTitle: String,
    @SerializedName("LastName")
    val lastName: String,
    @SerializedName("MaritalStatusText")
    val maritalStatusText: String,
    @SerializedName("NationText")
    val nationText: String,
    @SerializedName("PersonalPictureUrl")
    var personalPictureUrl: String,
    @SerializedName("UpperDirector")
    val upperDirector: String?,
    @SerializedName("WorkLocation")
    val workLocation: String
) {
    // These must stay declared above the init block: property initializers and init blocks run in
    // source order, so declaring them below it would undo the hidden markers.
    private var armyStartText = armyStart
    // armyStart and armyEnd are read-only, so hiding changes only these copies and the public
    // start and end values keep what was parsed.
    private var armyEndText = armyEnd

    private enum class ServiceState {
        FEMALE, MALE_SERVICED, MALE_UNSERVICED, MALE_EXEMPT;

        companion object {

            private const val MALE = 1

            /**
             * Gender is checked first, so any gender other than 1 counts as FEMALE whatever
             * armyStatus says. For example, gender 1 with status "3" gives MALE_EXEMPT, and gender
             * 1 with status "4" gives MALE_UNSERVICED.
             */
            fun getServiceState(basicInfo: BasicInfo): ServiceState {
                if (MALE != basicInfo.gender) return FEMALE
                if (isExempt(basicInfo.armyStatus)) return MALE_EXEMPT
                if (isServiced(basicInfo.armyStatus)) return MALE_SERVICED
                return MALE_UNSERVICED
            }

            fun isServiced(armyStatus: String): Boolean {
                // Any code not listed here or in isExempt, including an empty string, falls
                // through to MALE_UNSERVICED.
                return "1" == armyStatus || "5" == armyStatus
            }

            fun isExempt(armyStatus: String): Boolean {
                return "2" == armyStatus || "3" == armyStatus
            }
        }
    }

    // Hide the army fields that don't apply to this person's service state
    init {
        // FEMALE hides every army field. MALE_SERVICED keeps everything but the exempt reason.
        // MALE_UNSERVICED keeps only the status text. MALE_EXEMPT keeps the status text and the
        // exempt reason.
        when (ServiceState.getServiceState(this)) {
            ServiceState.FEMALE -> {
                armyStatusText = NOT_SHOW
                armyTypeText = NOT_SHOW
                armyStartText = NOT_SHOW
                armyEndText = NOT_SHOW
                armyExemptReason = NOT_SHOW
            }
            ServiceState.MALE_SERVICED -> {
                armyExemptReason = NOT_SHOW
            }
            ServiceState.MALE_UNSERVICED -> {
                armyTypeText = NOT_SHOW
                armyStartText = NOT_SHOW
                armyEndText = NOT_SHOW
                armyExemptReason = NOT_SHOW
            }
            ServiceState.MALE_EXEMPT -> {
                armyTypeText = NOT_SHOW
                armyStartText = NOT_SHOW
                armyEndText = NOT_SHOW
            }
        }
    }

    // Returns null when the dates are hidden, so callers can drop the row. It returns
    // NOT_APPLICABLE when either date is the placeholder or empty, and otherwise joins the dates,
    // e.g. "2010/03/01" and "2012/02/28" give "2010/03/01~2012/02/28".
    fun getArmyDuration(): String? {
        // The init block hides both copies together, so in practice the two checks here agree.
        if (armyStartText == NOT_SHOW || armyEndText == NOT_SHOW) return null
        if (armyStartText == INVALID_DATE || armyEndText == INVALID_DATE || armyStartText.isEmpty() || armyEndText.isEmpty())
            return NOT_APPLICABLE
        return armyStartText + "~" + armyEndText
    }

    companion object {
        /**
         * Marker for army fields that should not be shown.
         */
        private const val NOT_SHOW = "notShow__~__notShow__~__notShow"
        /**
         * A date equal to this placeholder is treated as having no value and makes getArmyDuration
         * return NOT_APPLICABLE.
         */
        private const val INVALID_DATE = "0001/01/01"
        /**
         * The text shown when a service period exists but one of its dates is missing.
         */
        private const val NOT_APPLICABLE = "N/A"
    }

}
