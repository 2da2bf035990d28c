/*
 * Form type strings that are matched against TripSheet.formType to choose a label resource.
 */
package com.bramelor.tube.data.model.schedulingCalendar

enum class TripType(val type: String) {
    OFFICIAL("OfficialTrip"),
    BUSINESS("BusinessTrip"),
    SMART_WORKING("SmartWorking")
}
